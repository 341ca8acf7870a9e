/*
 * Lists every item of a media collection, newest first, in a three-column grid, and hands the
 * tapped item to a result screen. getMediaUri chooses the collection, so a subclass can list
 * another media type with the same query and adapter. initData runs the query once, on the calling
 * thread, after initView has created the adapter.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.databinding.ActivitySelPicBinding;

import java.util.ArrayList;
import java.util.List;

import jianx.ugjhf.jdh.R;

/**
 * Grid of the device's pictures. A pick is identified as sType says: 0 plant, 1 animal, 2 car,
 * 3 text.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    /**
     * Read when an item is tapped, not at launch. Value 3 goes to the text screen; any other value
     * is copied on to IdentifyResActivity.
     */
    public static int sType;
    /**
     * Protected so that a subclass's click handler can read the tapped item's path.
     */
    protected AlbumChildAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new AlbumChildAdapter();
        mAdapter.selectionMode = 1;
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    protected Uri getMediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void initData() {
        List<PhoneAlbumBean.ClassBean> list = new ArrayList<>();
        // Sorting by DATE_ADDED DESC puts the newest item first. try-with-resources closes the
        // cursor even if reading a row throws.
        try (Cursor cursor = getContentResolver().query(getMediaUri(), null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty, and the grid then shows nothing.
            while (cursor != null && cursor.moveToNext()) {
                // When the collection has no DURATION column, getColumnIndex gives -1 and the
                // entry's duration is stored as 0.
                int durationIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
                list.add(new PhoneAlbumBean.ClassBean(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                        durationIndex < 0 ? 0 : cursor.getLong(durationIndex)));
            }
        }
        mAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The file is decoded down-sampled toward 1024 by 1024. This keeps the bitmap handed over
        // through a static field from growing to full size.
        Bitmap bitmap = ImageUtils.getBitmap(mAdapter.getItem(position).getPath(), 1024, 1024);
        // Type 3 goes to the text reader. Every other value goes to IdentifyResActivity together
        // with the type.
        if (sType == 3) {
            TextIdentifyResActivity.sBitmap = bitmap;
            startActivity(TextIdentifyResActivity.class);
        } else {
            IdentifyResActivity.sBitmap = bitmap;
            IdentifyResActivity.sType = sType;
            startActivity(IdentifyResActivity.class);
        }
    }
}
