package flc.ast.activity;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Grid of the device's videos with their durations. A pick opens the rotation screen.
 */
public class SelVideoActivity extends SelPicActivity {

    @Override
    protected Uri getMediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VideoRotateActivity.sVideoPath = mAdapter.getItem(position).getPath();
        startActivity(VideoRotateActivity.class);
    }
}
