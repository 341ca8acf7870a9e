/*
 * Launches the camera as soon as the screen starts, reads the image in onActivityResult, and
 * closes itself whatever the result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCamerakitBinding;

import jianx.ugjhf.jdh.R;

/**
 * Takes a photo through the system camera app. With sType 4 the photo goes to the ID photo editor.
 */
public class CamerakitActivity extends BaseAc<ActivityCamerakitBinding> {
    /**
     * Set by the caller before launch. Only the value 4 leads on to IDPhotoActivity.
     */
    public static int sType;
    private static final int REQ_CAPTURE = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_camerakit;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent carries no output uri, so the picture comes back as a bitmap in the
        // "data" extra. A cancelled capture or missing data gives null.
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (bitmap != null && sType == 4) {
            // The bitmap is handed over through a static field before IDPhotoActivity starts.
            IDPhotoActivity.sBitmap = bitmap;
            startActivity(IDPhotoActivity.class);
        }
        // finish runs on every path, so this screen never stays open after the camera returns.
        finish();
    }
}
