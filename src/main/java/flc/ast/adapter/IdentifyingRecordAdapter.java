/*
 * Lists saved recognition records with a Glide-loaded image, a name, a result text and a selection
 * marker that shows only in edit mode.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdentifyingRecordBean;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IdentifyingRecordAdapter extends StkProviderMultiAdapter<IdentifyingRecordBean> {

    /**
     * When true, every row shows its marker, but rows update only when they are rebound.
     */
    public boolean editMode = false;

    public IdentifyingRecordAdapter() {
        addItemProvider(new IdentifyingRecordProvider());
    }

    public class IdentifyingRecordProvider extends BaseItemProvider<IdentifyingRecordBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_identifying_record;
        }

        @Override
        public void convert(BaseViewHolder helper, IdentifyingRecordBean item) {
            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(getContext()).load(item.getPath()).into(ivImage);
            View ivSel = helper.getView(R.id.ivSel);
            ivSel.setSelected(item.isSelected());
            // setVisible hides with INVISIBLE, so the marker keeps its space when edit mode is
            // off, and its selected state is set either way.
            helper.setVisible(R.id.ivSel, IdentifyingRecordAdapter.this.editMode);
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvRes, item.getResult());
        }
    }
}
