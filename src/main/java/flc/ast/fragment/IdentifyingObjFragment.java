/*
 * Shows saved identification records in a list and lets the user open a record's result, select
 * records for deletion, or start a new identification of one of four types. Records are reloaded
 * from the shared record manager on resume and whenever the fragment is shown, but not while it is
 * hidden. Deletion is started by the host HomeActivity through a callback registered in initData,
 * which is ignored while this fragment is hidden. Edit mode is kept in the adapter's editMode flag
 * and in the visibility of the manage and delete views, which tvManage and tvCancel switch
 * together.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.HomeActivity;
import flc.ast.activity.IdentifyResActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.TextIdentifyResActivity;
import flc.ast.adapter.IdentifyingRecordAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.FragmentIdentifyingObjBinding;
import flc.ast.utils.IdentifyingRecordManager;

import java.util.List;

import jianx.ugjhf.jdh.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class IdentifyingObjFragment extends BaseNoModelFragment<FragmentIdentifyingObjBinding> {
    private IdentifyingRecordAdapter mAdapter;
    /**
     * Tracks the last value from onHiddenChanged, so reloads and delete requests are skipped while
     * another page is showing.
     */
    private boolean mHidden;
    private IdentifyingRecordManager mRecordManager;
    private HomeActivity mHomeActivity;

    @Override
    public int onCreate() {
        return R.layout.fragment_identifying_obj;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.tvStatTop);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IdentifyingRecordAdapter();
        mDataBinding.rvRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mDataBinding.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRecordManager = IdentifyingRecordManager.getInstance();
        // The host activity must be a HomeActivity; the cast fails otherwise.
        mHomeActivity = (HomeActivity) getActivity();
        // The host calls del when its delete button is pressed; the mHidden check keeps a hidden
        // fragment from deleting its own selected records.
        mHomeActivity.setCallBack2(new HomeActivity.HomeActivityCallBack() {
            @Override
            public void del() {
                if (mHidden) {
                    return;
                }
                delData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is not reloaded here; onHiddenChanged reloads it when it is shown
        // again.
        if (!mHidden) {
            getData();
        }
    }




    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        IdentifyingRecordBean bean = mAdapter.getItem(position);
        // Outside edit mode a tap opens the result screen, with the bitmap and type passed through
        // static fields set before startActivity.
        if (!mAdapter.editMode) {
            // Type 3 records go to the text result screen, which takes only the bitmap; all other
            // types also set IdentifyResActivity.sType.
            if (bean.getType() == 3) {
                TextIdentifyResActivity.sBitmap = ImageUtils.getBitmap(bean.getPath());
                startActivity(TextIdentifyResActivity.class);
            } else {
                IdentifyResActivity.sBitmap = ImageUtils.getBitmap(bean.getPath());
                IdentifyResActivity.sType = bean.getType();
                startActivity(IdentifyResActivity.class);
            }
        } else {
            // In edit mode a tap only flips the record's selection, and the whole list is redrawn
            // so the marker updates.
            bean.setSelected(!bean.isSelected());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvManage:
                // With no records there is nothing to manage, so edit mode is not entered.
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.no_data);
                    return;
                }
                mAdapter.editMode = true;
                mAdapter.notifyDataSetChanged();
                // The host is asked to show its delete button; the 4 matches this fragment's page
                // type.
                mHomeActivity.controlDelBtn(true, 4);
                mDataBinding.tvManage.setVisibility(View.INVISIBLE);
                mDataBinding.tvDelete.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                // Cancel undoes every step of entering edit mode, including hiding the host's
                // delete button.
                mAdapter.editMode = false;
                mAdapter.notifyDataSetChanged();
                mHomeActivity.controlDelBtn(false, 4);
                mDataBinding.tvManage.setVisibility(View.VISIBLE);
                mDataBinding.tvDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivTab1:
                // Each tab passes its index, 0 to 3, as the identification type for the picture
                // picker.
                startAct(0);
                break;
            case R.id.ivTab2:
                startAct(1);

                break;
            case R.id.ivTab3:
                startAct(2);
                break;
            case R.id.ivTab4:
                startAct(3);
                break;
        }
    }

    private void startAct(final int type) {
        // The picker opens only after the image and video access permission is granted, with its
        // static type set first.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.req_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelPicActivity.sType = type;
                        startActivity(SelPicActivity.class);
                    }
                }).request();
    }

    private void getData() {
        // The adapter's list is replaced with the manager's current record list, so edits made
        // elsewhere show up.
        List<IdentifyingRecordBean> list = mRecordManager.getCollectList();
        mAdapter.setList(list);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Records are reloaded on becoming visible, as onResume skips the reload while hidden.
        if (!hidden) {
            getData();
        }
    }

    public final void delData() {
        List<IdentifyingRecordBean> list = mAdapter.getData();
        // For each selected record, its image file is deleted first and then its entry is removed
        // from the manager.
        for (IdentifyingRecordBean recordBean : list) {
            if (recordBean.isSelected()) {
                FileUtils.delete(recordBean.getPath());
                mRecordManager.del(recordBean);
            }
        }
        // Reloading after the loop shows only the remaining records.
        getData();
        // Posted, not called inline, so edit mode is left as cancel does after the reloaded list has
        // been applied.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvCancel.performClick();
            }
        });
    }
}
