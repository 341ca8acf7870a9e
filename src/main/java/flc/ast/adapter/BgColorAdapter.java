/*
 * Shows background choices given as drawable resource ids and marks the one at selectedPosition.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemBgColorBinding;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BgColorAdapter extends BaseDBRVAdapter<Integer, ItemBgColorBinding> {

    /**
     * Defaults to 0, so the first swatch is marked until another position is set.
     */
    public int selectedPosition;

    public BgColorAdapter() {
        super(R.layout.item_bg_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBgColorBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemBgColorBinding dataBinding = holder.getDataBinding();
        // shape_bg2 is drawn with shape_bg22 in the swatch; every other id is used as given.
        if (item == R.drawable.shape_bg2) {
            dataBinding.ivColor.setBackgroundResource(R.drawable.shape_bg22);
        } else {
            dataBinding.ivColor.setBackgroundResource(item);
        }

        int position = holder.getBindingAdapterPosition();
        holder.setVisible(R.id.ivSelector, selectedPosition == position);
    }
}
