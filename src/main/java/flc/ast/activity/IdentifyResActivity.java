/*
 * Shows the recognition result for a photo and records it. The static sBitmap is displayed and,
 * according to the static sType, sent to the plant, animal or car recognition API. A null result,
 * or one whose first entry has the API's "not recognised" name, shows a toast and closes the
 * screen. Otherwise setViewData shows the best-scoring entry, lists all entries, and saves a PNG
 * copy plus a record through IdentifyingRecordManager unless a record with that name already
 * exists.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.IdentifyResAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.ActivityIdentifyResBinding;
import flc.ast.utils.IdentifyingRecordManager;

import java.util.ArrayList;
import java.util.List;

import jianx.ugjhf.jdh.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.IcrDataRet;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.base.AFunc;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.WorkPathUtil;

public class IdentifyResActivity extends BaseAc<ActivityIdentifyResBinding> {

    /**
     * Photo to recognise; it is both shown in ivImg and sent to the API.
     */
    public static Bitmap sBitmap;
    /**
     * Selects the API: 0 plant, 1 animal, 2 car; it also sets the adapter's iconIndex. Any other
     * value starts no request.
     */
    public static int sType;

    private IdentifyResAdapter mAdapter;
    private IdentifyingRecordManager mRecordManager;

    @Override
    public int onCreate() {
        return R.layout.activity_identify_res;
    }

    @Override
    public void initData() {
        mDataBinding.ivImg.setImageBitmap(sBitmap);
        // The dialog and request are deferred with post, so they run on the main thread after the
        // current setup pass.
        mDataBinding.ivImg.post(new Runnable() {
            @Override
            public void run() {
                showDialog(getString(R.string.identifying));
                switch (sType) {
                    case 0:
                        identifyPlant();
                        break;
                    case 1:
                        identifyAnimal();
                        break;
                    case 2:
                        identifyCar();
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mRecordManager = IdentifyingRecordManager.getInstance();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new IdentifyResAdapter();
        // Set before any list is given, so every row is drawn with the icon for this recognition
        // type.
        mAdapter.iconIndex = sType;
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Expects a non-empty list; the best entry is the first one with the highest score, so ties
     * keep the earlier index, e.g. scores 0.4, 0.9, 0.9 pick index 1.
     */
    private void setViewData(List<IcrDataRet> data) {
        dismissDialog();
        double maxScore = data.get(0).score;
        int maxIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).score > maxScore) {
                maxScore = data.get(i).score;
                maxIndex = i;
            }
        }
        IcrDataRet dataRet = data.get(maxIndex);
        mDataBinding.tvName.setText(dataRet.name);
        mDataBinding.tvResult.setText(dataRet.baike_info.description);
        mAdapter.setList(data);
        // The bean carries only the name when checked, so a match by name alone skips saving; a
        // new name saves the photo as a PNG at a fresh work path and adds the record.
        IdentifyingRecordBean recordBean = new IdentifyingRecordBean();
        recordBean.setName(dataRet.name);
        if (!mRecordManager.isCollect(recordBean)) {
            String path = WorkPathUtil.generatePngFilePath();
            ImageUtils.save(sBitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG, 100, false);
            recordBean.setPath(path);
            recordBean.setResult(dataRet.baike_info.description);
            recordBean.setType(sType);
            mRecordManager.add(recordBean);
        }
    }

    private void identifyPlant() {
        ApiManager.imgApi().identifyPlant(this, sBitmap, new AFunc() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                // The result is an untyped list, cast below to the API's own entry type only to
                // read the first name.
                List data = (List) result;
                if (data == null) {
                    ToastUtils.showShort(msg);
                    finish();
                } else {
                    // A first entry named like the non-plant string resource means nothing was
                    // recognised, so the screen closes without a record.
                    if (((ImgPlantRet) data.get(0)).name.equals(getString(R.string.non_plant_name))) {
                        ToastUtils.showShort(R.string.scan_plant_fail);
                        finish();
                    } else {
                        // Copied into a new ArrayList and passed on as IcrDataRet entries.
                        setViewData(new ArrayList<>(data));
                    }
                }
            }
        });
    }

    private void identifyCar() {
        ApiManager.imgApi().identifyCar(this, sBitmap, new AFunc() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                List data = (List) result;
                if (data == null) {
                    ToastUtils.showShort(msg);
                    finish();
                } else {
                    // Same check as for plants, against the non-car string resource.
                    if (((ImgCarRet) data.get(0)).name.equals(getString(R.string.non_car))) {
                        ToastUtils.showShort(R.string.scan_plant_fail);
                        finish();
                    } else {
                        setViewData(new ArrayList<>(data));
                    }
                }
            }
        });
    }

    private void identifyAnimal() {
        ApiManager.imgApi().identifyAnimal(this, sBitmap, new AFunc() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                List data = (List) result;
                if (data == null) {
                    ToastUtils.showShort(msg);
                    finish();
                } else {
                    // Same check against the non-animal string resource.
                    if (((ImgAnimalRet) data.get(0)).name.equals(getString(R.string.non_animal_name))) {
                        ToastUtils.showShort(R.string.scan_plant_fail);
                        finish();
                    } else {
                        setViewData(new ArrayList<>(data));
                    }
                }
            }
        });
    }
}
