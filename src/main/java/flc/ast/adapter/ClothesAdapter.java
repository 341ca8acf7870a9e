/*
 * Shows each clothing drawable resource id as an image in its own row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemClothesBinding;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClothesAdapter extends BaseDBRVAdapter<Integer, ItemClothesBinding> {

    public ClothesAdapter() {
        super(R.layout.item_clothes, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemClothesBinding> holder, Integer item) {
        super.convert(holder, item);
        // The item is the resource id itself, so the list holds drawable ids, not paths.
        holder.getDataBinding().ivClothes.setImageResource(item);
    }
}
