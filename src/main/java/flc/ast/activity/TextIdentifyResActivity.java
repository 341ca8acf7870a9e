/*
 * Shows the given picture, sends it to the text recognition API behind a progress dialog, and
 * displays the returned text. On success the text is also stored as a record, along with a PNG
 * copy of the picture written to a new file. On failure the message is toasted and the screen
 * closes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.ActivityTextIdentifyResBinding;
import flc.ast.utils.IdentifyingRecordManager;

import jianx.ugjhf.jdh.R;

import stark.common.apis.ApiManager;
import stark.common.base.AFunc;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Reads the text of sBitmap, which must be set before launch, and keeps it as a type 3 record.
 */
public class TextIdentifyResActivity extends BaseAc<ActivityTextIdentifyResBinding> {
    /**
     * A static handoff from the picker. It stays referenced after this screen closes.
     */
    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_text_identify_res;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivImg.setImageBitmap(sBitmap);
        showDialog(getString(R.string.identifying));
        ApiManager.textApi().ocr(this, sBitmap, new AFunc() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                // The dialog is dismissed first on both outcomes, because the user cannot cancel
                // it.
                dismissDialog();
                // Failure is judged by a null result, not by isSuc.
                if (result == null) {
                    ToastUtils.showShort(msg);
                    finish();
                    return;
                }
                // The cast assumes that the text API delivers a String.
                String text = (String) result;
                mDataBinding.tvResult.setText(text);
                IdentifyingRecordManager recordManager = IdentifyingRecordManager.getInstance();
                IdentifyingRecordBean recordBean = new IdentifyingRecordBean();
                recordBean.setName(text);
                // Only a record the manager does not already have is saved. At this point the
                // check can see only the name, which is set to the recognised text.
                if (!recordManager.isCollect(recordBean)) {
                    String path = WorkPathUtil.generatePngFilePath();
                    // PNG at quality 100. The final false leaves sBitmap unrecycled, since ivImg
                    // still shows it.
                    ImageUtils.save(sBitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG, 100, false);
                    recordBean.setPath(path);
                    recordBean.setResult(text);
                    // Type 3 marks a text record.
                    recordBean.setType(3);
                    recordManager.add(recordBean);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
