/*
 * Exposes the image and selection-mark views of the item_sel_pic row to adapter code; the
 * generated Impl subclass fills these fields from the inflated layout, and each is named after its
 * view's id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelPicBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final ImageView ivSel;

    protected ItemSelPicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ImageView ivImage, ImageView ivSel) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivSel = ivSel;
    }
}
