/*
 * Lists preset ID photo sizes from an asset JSON in a two-column grid, plus an extra final entry
 * that leads to a custom size screen. Tapping a preset or the photograph button asks for camera
 * permission, then sets static fields on the camera and ID photo activities and starts the camera
 * activity. Those static fields are how the chosen mode and size reach the next screens, so they
 * are written before each launch.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.CamerakitActivity;
import flc.ast.activity.IDPhotoActivity;
import flc.ast.activity.OtherSizeActivity;
import flc.ast.adapter.IDPhotoAdapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.databinding.FragmentIdPhotoBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import jianx.ugjhf.jdh.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class IDPhotoFragment extends BaseNoModelFragment<FragmentIdPhotoBinding> {

    private IDPhotoAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_id_photo;
    }

    @Override
    public void initView() {
        // Statistic views at the top and bottom of the page are registered with the event proxy.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.tvStatTop);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.tvStatBottom);
        mDataBinding.rvIdPhoto.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new IDPhotoAdapter();
        mDataBinding.rvIdPhoto.setAdapter(mAdapter);
        // The fragment itself is passed as listener; the base class routes clicks to
        // onItemClickCallback and onClickCallback.
        mAdapter.setOnItemClickListener(this);
        mDataBinding.ivPhotograph.setOnClickListener(this);
    }

    @Override
    public void initData() {
        try {
            // The preset list is read from the bundled idPhoto0.json asset each time data is
            // initialised.
            String jsonString = IOUtil.readStream2Str(mContext.getAssets().open("idPhoto0.json"));
            Type type = new TypeToken<List<IdPhotosBean>>() {
            }.getType();
            List<IdPhotosBean> photosList = GsonUtils.fromJson(jsonString, type);
            // An empty bean is appended as the last row; onItemClickCallback treats the last
            // position as the custom size entry, so this add must stay at the end.
            photosList.add(new IdPhotosBean());
            mAdapter.setList(photosList);
        } catch (IOException e) {
            // A read or open failure is rethrown unchecked, so a missing asset stops the fragment
            // instead of showing an empty list.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPhotograph) {
            // The camera is opened only after the permission is granted, with the camera_per
            // string shown as the reason.
            StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.camera_per))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The static type must be set before startActivity, since the target
                            // activity reads it when it starts. The photograph button has no size.
                            CamerakitActivity.sType = 4;
                            IDPhotoActivity.sSize = null;
                            startActivity(CamerakitActivity.class);
                        }
                    }).request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The last position is the appended empty bean, which opens the custom size screen without
        // asking for camera permission.
        if (position == mAdapter.getItemCount() - 1) {
            startActivity(OtherSizeActivity.class);
        } else {
            // Every preset size launches the camera flow with type 4, and the tapped size goes on
            // to the editor.
            StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.camera_per)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    CamerakitActivity.sType = 4;
                    // The item is looked up by its position when permission is granted, not when
                    // the item was tapped.
                    IDPhotoActivity.sSize = mAdapter.getItem(position);
                    startActivity(CamerakitActivity.class);
                }
            }).request();
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
