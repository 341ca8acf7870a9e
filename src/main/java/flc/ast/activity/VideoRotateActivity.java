/*
 * Plays a chosen video, lets the user pick a rotation of 90, 180 or 270 degrees and toggle a flip,
 * runs the rotation through the video editor, previews the result, and copies it to public
 * storage. The static sVideoPath must be set before the screen opens, because initView loads it
 * and every rotation reads it. The selection buttons only change mAngle and isFlip. The start
 * button passes those values to setRotate, whose success callback stores mSavePath and swaps the
 * preview. Saving is refused until mSavePath is non-empty.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.OnEditorListener;
import com.stark.ve.core.epeditor.EpEditorImpl;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jianx.ugjhf.jdh.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {
    /**
     * Source video path. Each rotation starts again from this file, not from an earlier output.
     */
    public static String sVideoPath;
    /**
     * Stays empty until a rotation succeeds, and the save button checks it.
     */
    private String mSavePath = "";
    /**
     * 0 means no angle is chosen; selItem sets it to 90, 180 or 270.
     */
    private int mAngle = 0;
    private boolean isFlip = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms puts the player at the first frame before playback starts.
        mDataBinding.videoView.seekTo(1);
        startTime();

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the video rewinds to the first frame and the play button shows
                // again, so tapping it replays from the start.
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.iv90.setOnClickListener(this);
        mDataBinding.iv180.setOnClickListener(this);
        mDataBinding.iv270.setOnClickListener(this);
        mDataBinding.ivFlip.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Back is handled here at once; every other click is handed to the base class.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.videoView:
                stopTime();
                break;
            case R.id.ivPlay:
                startTime();
                break;
            case R.id.ivSave:
                // Playback is paused before any save attempt, even when the save is then refused.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                // With no rotation done yet there is no output file to copy.
                if (TextUtils.isEmpty(mSavePath)) {
                    ToastUtils.showShort(R.string.ve_edit_first_tip);
                    return;
                }
                save();
                break;
            case R.id.ivStart:
                setRotate();
                break;
            case R.id.iv90:
                selItem(0);
                break;
            case R.id.iv180:
                selItem(1);
                break;
            case R.id.iv270:
                selItem(2);
                break;
            case R.id.ivFlip:
                // Each tap inverts the flag, so two taps return to no flip and hide the marker.
                isFlip = !isFlip;
                mDataBinding.selFlip.setVisibility(isFlip ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    private void initSel() {
        mDataBinding.sel90.setVisibility(View.INVISIBLE);
        mDataBinding.sel180.setVisibility(View.INVISIBLE);
        mDataBinding.sel270.setVisibility(View.INVISIBLE);
    }

    private void selItem(int pos) {
        // Hiding all three markers first leaves at most one visible, which getRotateAngle relies
        // on.
        initSel();
        switch (pos) {
            case 0:
                mDataBinding.sel90.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.sel180.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.sel270.setVisibility(View.VISIBLE);
                break;
        }
        // The angle is read back from the markers: iv180 calls selItem(1), sel180 becomes visible,
        // and mAngle becomes 180.
        mAngle = getRotateAngle();
    }

    private int getRotateAngle() {
        if (mDataBinding.sel90.getVisibility() == View.VISIBLE) {
            return 90;
        }
        if (mDataBinding.sel180.getVisibility() == View.VISIBLE) {
            return 180;
        }
        if (mDataBinding.sel270.getVisibility() == View.VISIBLE) {
            return 270;
        }
        return 0;
    }

    /**
     * 设置旋转
     */
    private void setRotate() {
        // A rotation needs a nonzero angle or a flip; with neither, the user is told to choose
        // one.
        if (mAngle == 0 && !isFlip) {
            ToastUtils.showShort(R.string.ve_sel_angle_flip_tip);
            return;
        }
        // The dialog starts at 0%, and onProgress shows it again with each new percent.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        OnEditorListener listener = new OnEditorListener() {
            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                // Storing the output enables saving, and the preview switches to the rotated file
                // and plays it.
                mSavePath = outputPath;
                mDataBinding.videoView.setVideoPath(outputPath);
                mDataBinding.videoView.seekTo(1);
                startTime();
            }

            @Override
            public void onFailure(String message) {
                dismissDialog();
                // An empty failure message falls back to the generic rotate-failure text.
                ToastUtils.showShort(TextUtils.isEmpty(message) ? getString(R.string.ve_video_rotate_fail_tip) : message);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }
        };
        ((EpEditorImpl) VideoEditor.editor).rotate(sVideoPath, mAngle, isFlip, listener);
    }

    /**
     * Starts playback and hides the play button; stopTime reverses both, so the button shows only
     * while paused.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setVisibility(View.GONE);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {

            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // Runs off the main thread and copies the private output file into public media
                // storage.
                Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // After saving, the video picker screen and this screen are both closed.
                ActivityUtils.finishActivity(SelVideoActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }
}
