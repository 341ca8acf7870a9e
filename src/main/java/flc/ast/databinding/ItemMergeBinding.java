/*
 * Holds the three views of the item_merge row as final fields, so adapter code reads them without
 * lookups; the generated Impl subclass that inflation returns supplies them, and each field is
 * named after its view's id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemMergeBinding extends ViewDataBinding {
    public final ImageView ivDel;
    public final RoundImageView ivImage;
    public final ImageView ivSwap;

    protected ItemMergeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ImageView ivDel, RoundImageView ivImage, ImageView ivSwap) {
        super(bindingComponent, root, localFieldCount);
        this.ivDel = ivDel;
        this.ivImage = ivImage;
        this.ivSwap = ivSwap;
    }
}
