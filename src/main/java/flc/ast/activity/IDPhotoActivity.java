/*
 * Lets the user edit a photo into an ID picture. Setup and the first action run in this order: the
 * static sBitmap goes to a human-body segmentation API, and the cut-out figure is added to a
 * sticker view inside flContainer. Two tabs switch one horizontal list between background
 * drawables and clothing stickers, and two option buttons pick which set each tab shows. Saving
 * captures flContainer as a bitmap, scales it to the pixel size in the static sSize when one is
 * set, and writes a PNG into the DCIM album. The activity then finishes.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.adapter.ClothesAdapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.databinding.ActivityIdPhotoBinding;
import flc.ast.dialog.ErrorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import jianx.ugjhf.jdh.R;

import stark.common.apis.ApiManager;
import stark.common.base.AFunc;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class IDPhotoActivity extends BaseAc<ActivityIdPhotoBinding> {

    /**
     * Input photo, read in initData as the source image for body segmentation; it is shared
     * statically rather than passed in the intent.
     */
    public static Bitmap sBitmap;
    /**
     * The size tapped before the camera opened, or null for none. The container takes its
     * proportions, and the saved snapshot is scaled to its pixels.
     */
    public static IdPhotosBean sSize;

    private BgColorAdapter mBgColorAdapter;
    /**
     * Four solid background drawables, listed when the background tab and option 1 are both
     * selected.
     */
    private final Integer[] mSolidColor = new Integer[]{R.drawable.shape_bg1, R.drawable.shape_bg2, R.drawable.shape_bg3, R.drawable.shape_bg4};
    /**
     * Three gradient backgrounds for the background tab with option 2; both arrays hold drawable
     * resource ids that are later passed straight to setBackgroundResource.
     */
    private final Integer[] mGradientColor = new Integer[]{R.drawable.shape_bg1_jb, R.drawable.shape_bg2_jb, R.drawable.shape_bg3_jb};
    private ClothesAdapter mClothesAdapter;
    /**
     * Ten clothing sticker drawables for the clothing tab with option 1, decoded to bitmaps only
     * when tapped.
     */
    private final Integer[] man = new Integer[]{
            R.drawable.man_1, R.drawable.man_2, R.drawable.man_3, R.drawable.man_4, R.drawable.man_5,
            R.drawable.man_6, R.drawable.man_7, R.drawable.man_8, R.drawable.man_9, R.drawable.man_10
    };
    /**
     * Ten clothing drawables for option 2 of the clothing tab.
     */
    private final Integer[] woman = new Integer[]{
            R.drawable.woman_1, R.drawable.woman_2, R.drawable.woman_3, R.drawable.woman_4, R.drawable.woman_5,
            R.drawable.woman_6, R.drawable.woman_7, R.drawable.woman_8, R.drawable.woman_9, R.drawable.woman_10
    };

    /**
     * Shown when segmentation returns no bitmap. Confirming only closes it.
     */
    private void showErrorDialog() {
        ErrorDialog dialog = new ErrorDialog(mContext);
        dialog.setListener(new ErrorDialog.ErrorListener() {
            @Override
            public void onBackListener() {
            }
        });
        dialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_id_photo;
    }

    @Override
    public void initData() {
        // The progress dialog stays up until segmentation answers; both branches below dismiss it.
        showDialog(getString(R.string.photo_edit_hint));
        // The callback's result is cast to Bitmap without checking isSuc, so only a null result
        // counts as failure.
        ApiManager.humanApi().hmBodySegBmp(this, sBitmap, new AFunc() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                Bitmap data = (Bitmap) result;
                if (data != null) {
                    // The bitmap is only re-emitted through RxUtil, so the sticker is added inside
                    // accept rather than directly in the API callback.
                    RxUtil.create(new RxUtil.Callback<Bitmap>() {
                        @Override
                        public void doBackground(ObservableEmitter<Bitmap> emitter) {
                            emitter.onNext(data);
                        }

                        @Override
                        public void accept(Bitmap bitmap) {
                            dismissDialog();
                            mDataBinding.stickerView.addBitmap(bitmap);
                        }
                    });
                } else {
                    dismissDialog();
                    showErrorDialog();
                }
                // Runs after either branch so the background tab is selected and its list filled
                // once the photo result is known.
                mDataBinding.tvBc.performClick();
            }
        });
    }

    @Override
    public void initView() {
        if (sSize != null) {
            ViewGroup.LayoutParams params = mDataBinding.flContainer.getLayoutParams();
            // Keeps the container's width and sets its height in the size's proportions,
            // multiplying before the integer division; e.g. width 600 with 295×413 pixels gives
            // 600*413/295 = 840.
            params.height = params.width * sSize.getPixelH() / sSize.getPixelW();
        }
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvBc.setOnClickListener(this);
        mDataBinding.tvReplacement.setOnClickListener(this);
        mDataBinding.tvOption1.setOnClickListener(this);
        mDataBinding.tvOption2.setOnClickListener(this);
        // Option 1 starts selected, so the first list shown is the solid colours, or men's
        // clothing on the other tab.
        mDataBinding.tvOption1.setSelected(true);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBgColorAdapter = new BgColorAdapter();
        // Both adapters report taps to onItemClickCallback, which tells them apart by type.
        mBgColorAdapter.setOnItemClickListener(this);
        mClothesAdapter = new ClothesAdapter();
        mClothesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps counted as fast clicks are dropped before any handling, including the back button.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // Storage access is requested first; all saving work runs only in onGranted.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.obtain_storage_permissions))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                showDialog(getString(R.string.saving));
                                // Turned off before the container is captured, so the snapshot is
                                // taken without the sticker view's help tool.
                                mDataBinding.stickerView.setShowHelpToolFlag(false);
                                RxUtil.create(new RxUtil.Callback<File>() {
                                    // Saves a snapshot of the photo container to the system album
                                    @Override
                                    public void doBackground(ObservableEmitter<File> emitter) {
                                        // The capture has the container's on-screen pixel size;
                                        // e.g. a 600×840 view is then scaled to 295×413 when sSize
                                        // gives those pixels.
                                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                                        if (sSize != null) {
                                            bitmap = ImageUtils.scale(bitmap, sSize.getPixelW(), sSize.getPixelH());
                                        }
                                        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                                        // The album folder is named after the package.
                                        String dirName = Utils.getApp().getPackageName();
                                        // Format is fixed to PNG, so the suffix is its enum name
                                        // and the file is named "<millis>_100.PNG".
                                        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                                        String fileName = System.currentTimeMillis() + "_100." + suffix;
                                        File result = null;
                                        // Below API 29 the file is written directly under the
                                        // public DCIM folder; from 29 on it goes through
                                        // MediaStore with a relative path instead.
                                        if (Build.VERSION.SDK_INT < 29) {
                                            if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                Log.e("ImageUtils", "save to album need storage permission");
                                            } else {
                                                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                                // The file sits in a DCIM subfolder named after the
                                                // package.
                                                File file = new File(dcimDir, dirName + "/" + fileName);
                                                if (ImageUtils.save(bitmap, file, format, 100, false)) {
                                                    if (file.exists()) {
                                                        // Let the media scanner index the new file
                                                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                                        intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                                                        Utils.getApp().sendBroadcast(intent);
                                                    }
                                                    // result is set only when ImageUtils.save reports
                                                    // success; otherwise it stays null.
                                                    result = file;
                                                }
                                            }
                                        } else {
                                            ContentValues values = new ContentValues();
                                            values.put("_display_name", fileName);
                                            values.put("mime_type", "image/*");
                                            // Uses the external images collection when external
                                            // storage is mounted, else the internal one.
                                            Uri contentUri = Environment.getExternalStorageState().equals("mounted")
                                                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                                            values.put("relative_path", Environment.DIRECTORY_DCIM + "/" + dirName);
                                            // The row is marked pending while the bytes are
                                            // written and cleared to 0 after compress, so the
                                            // entry is published only once complete.
                                            values.put("is_pending", 1);
                                            // insert can return null, in which case nothing is
                                            // written and result stays null.
                                            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                                            if (uri != null) {
                                                OutputStream stream = null;
                                                try {
                                                    stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                                                    bitmap.compress(format, 100, stream);
                                                    values.clear();
                                                    values.put("is_pending", 0);
                                                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                                                    // Converts the content uri back to a File so both
                                                    // branches hand the same type to accept.
                                                    result = UriUtils.uri2File(uri);
                                                } catch (Exception e) {
                                                    // On any failure while writing, the half-made
                                                    // MediaStore row is deleted and result stays null.
                                                    Utils.getApp().getContentResolver().delete(uri, null, null);
                                                    e.printStackTrace();
                                                } finally {
                                                    if (stream != null) {
                                                        try {
                                                            stream.close();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        emitter.onNext(result);
                                    }

                                    @Override
                                    public void accept(File file) {
                                        dismissDialog();
                                        // The toast depends on whether a file came back, and the
                                        // activity closes after either outcome.
                                        ToastUtils.showShort(file != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                                        finish();
                                    }
                                });
                            }
                        }).request();
                break;
            // Option buttons reload whichever adapter the selected tab uses: tvBc selected means
            // backgrounds, otherwise clothes.
            case R.id.tvOption1:
                mDataBinding.tvOption1.setSelected(true);
                mDataBinding.tvOption2.setSelected(false);
                if (mDataBinding.tvBc.isSelected()) {
                    mBgColorAdapter.setList(Arrays.asList(mSolidColor));
                } else {
                    mClothesAdapter.setList(Arrays.asList(man));
                }
                break;
            case R.id.tvOption2:
                mDataBinding.tvOption1.setSelected(false);
                mDataBinding.tvOption2.setSelected(true);
                if (mDataBinding.tvBc.isSelected()) {
                    mBgColorAdapter.setList(Arrays.asList(mGradientColor));
                } else {
                    mClothesAdapter.setList(Arrays.asList(woman));
                }
                break;
            case R.id.tvBc:
                // Switching to backgrounds relabels the options and swaps the RecyclerView adapter
                // but keeps the current option selection, e.g. option 2 selected shows the
                // gradients.
                mDataBinding.tvBc.setSelected(true);
                mDataBinding.tvReplacement.setSelected(false);
                mDataBinding.tvOption1.setText(R.string.solid_color);
                mDataBinding.tvOption2.setText(R.string.gradient);
                mDataBinding.rvList.setAdapter(mBgColorAdapter);
                mBgColorAdapter.setList(Arrays.asList(mDataBinding.tvOption1.isSelected() ? mSolidColor : mGradientColor));
                break;
            case R.id.tvReplacement:
                mDataBinding.tvBc.setSelected(false);
                // Same swap for clothing; with option 2 selected the women's list appears.
                mDataBinding.tvReplacement.setSelected(true);
                mDataBinding.tvOption1.setText(R.string.men_s_clothing);
                mDataBinding.tvOption2.setText(R.string.women_s_clothing);
                mDataBinding.rvList.setAdapter(mClothesAdapter);
                mClothesAdapter.setList(Arrays.asList(mDataBinding.tvOption1.isSelected() ? man : woman));
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof BgColorAdapter) {
            // selectedPosition is kept in the adapter; the old and new rows are both redrawn so
            // only one shows as selected, and a repeat tap skips the redraw.
            int oldPosition = mBgColorAdapter.selectedPosition;
            if (oldPosition != position) {
                mBgColorAdapter.notifyItemChanged(oldPosition);
                mBgColorAdapter.selectedPosition = position;
                mBgColorAdapter.notifyItemChanged(position);
            }
            // The tapped item is a drawable id, applied to the container so it becomes part of the
            // saved snapshot.
            mDataBinding.flContainer.setBackgroundResource(mBgColorAdapter.getItem(position));
        } else if (adapter instanceof ClothesAdapter) {
            // Every tap decodes the drawable again and adds it as a further sticker; earlier
            // clothing stickers are not removed.
            Bitmap clothes = BitmapFactory.decodeResource(getResources(), mClothesAdapter.getItem(position));
            mDataBinding.stickerView.addBitmap(clothes);
        }
    }
}
