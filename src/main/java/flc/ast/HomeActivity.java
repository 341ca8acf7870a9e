/*
 * Hosts two fragments in one container and switches between them from two tab views. A third view
 * asks for media permission before opening the video picker. A fourth view is shown or hidden
 * through controlDelBtn, and its click goes to whatever callback was registered with setCallBack2.
 * showPage keeps mCurrent pointing at the visible fragment and marks the matching tab as selected.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IDPhotoFragment;
import flc.ast.fragment.IdentifyingObjFragment;

import jianx.ugjhf.jdh.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Main window: the ID-photo page and the identification page under two tabs, and the entry of the
 * video tool. Each page is added once, then shown or hidden.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Index 0 is the tvTab1 page and index 1 is the tvTab2 page. showPage indexes this array
     * directly, so any other index throws.
     */
    private final Fragment[] mFragments = {new IDPhotoFragment(), new IdentifyingObjFragment()};
    /**
     * Null until the first showPage call; after that, the fragment on screen.
     */
    private Fragment mCurrent;
    /**
     * Null until set. A click on tvDel with no callback does nothing.
     */
    private HomeActivityCallBack mCallBack2;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTab1.setOnClickListener(this);
        mDataBinding.tvTab2.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvDel.setOnClickListener(this);
        // initView shows the first page, so mCurrent is set before any click arrives.
        showPage(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTab1:
                showPage(0);
                break;
            case R.id.tvTab2:
                showPage(1);
                break;
            case R.id.tvVideo:
                // The picker opens only from onGranted. If the permission is refused, nothing
                // further happens here.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.req_storage_permission))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(SelVideoActivity.class);
                            }
                        }).request();
                break;
            case R.id.tvDel:
                if (mCallBack2 != null) {
                    mCallBack2.del();
                }
                break;
        }
    }

    private void showPage(int index) {
        Fragment target = mFragments[index];
        // Choosing the tab that is already shown runs no transaction.
        if (target == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            // The previous page is hidden rather than removed, so it keeps its views and state.
            transaction.hide(mCurrent);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.flFragment, target);
        }
        // commitNow applies the transaction at once, so mCurrent and the tab state match the
        // screen when showPage returns.
        transaction.commitNow();
        mCurrent = target;
        // Example: showPage(1) selects tvTab2 and clears tvTab1.
        mDataBinding.tvTab1.setSelected(index == 0);
        mDataBinding.tvTab2.setSelected(index == 1);
    }

    /**
     * With show false, tvDel becomes GONE, so it also gives up its layout space.
     */
    public void controlDelBtn(boolean show, int page) {
        mDataBinding.tvDel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCallBack2(HomeActivityCallBack callBack) {
        mCallBack2 = callBack;
    }

    public interface HomeActivityCallBack {
        void del();
    }
}
