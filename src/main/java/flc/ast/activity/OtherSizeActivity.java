/*
 * Loads a list of ID photo sizes from an asset file and passes a tapped size, through static
 * fields, to the camera and later to the ID photo editor.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.IDPhoto2Adapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.databinding.ActivityOtherSizeBinding;

import java.io.IOException;
import java.util.List;

import jianx.ugjhf.jdh.R;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists ID photo sizes read from the asset idPhoto1.json. Tapping an item opens the camera for that
 * size.
 */
public class OtherSizeActivity extends BaseAc<ActivityOtherSizeBinding> {

    private IDPhoto2Adapter mIDPhoto2Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_other_size;
    }

    @Override
    public void initData() {
        try {
            // The asset text is parsed as a JSON array of IdPhotosBean; initView must already have
            // created the adapter, since the list goes straight into it.
            List<IdPhotosBean> idPhotosBeans = GsonUtils.fromJson(IOUtil.readStream2Str(mContext.getAssets().open("idPhoto1.json")),
                    new TypeToken<List<IdPhotosBean>>() {
                    }.getType());
            mIDPhoto2Adapter.setList(idPhotosBeans);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the screen cannot open
            // without it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mIDPhoto2Adapter = new IDPhoto2Adapter();
        mDataBinding.rvList.setAdapter(mIDPhoto2Adapter);
        mIDPhoto2Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every item opens the camera once camera permission is granted, and the tapped size goes
        // on to the editor.
        StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.camera_per)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // These statics are read later: CamerakitActivity gets mode 4, and IDPhotoActivity
                // uses sSize for its container's proportions and the saved pixel size.
                CamerakitActivity.sType = 4;
                IDPhotoActivity.sSize = mIDPhoto2Adapter.getItem(position);
                startActivity(CamerakitActivity.class);
            }
        }).request();
    }
}
