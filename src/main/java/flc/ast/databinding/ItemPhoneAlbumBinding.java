/*
 * Gives adapter code typed access to the item_phone_album row: a selector image, a nested
 * RecyclerView for the row's child items and a time label.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPhoneAlbumBinding extends ViewDataBinding {
    public final ImageView ivPhoneAlbumSelector;
    public final RecyclerView rvPhoneAlbumChild;
    public final TextView tvPhoneAlbumTime;

    /**
     * bindingComponent and localFieldCount go straight to ViewDataBinding; the views come from the
     * inflated layout, and each field's name matches its view's id.
     */
    protected ItemPhoneAlbumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView ivPhoneAlbumSelector, RecyclerView rvPhoneAlbumChild, TextView tvPhoneAlbumTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivPhoneAlbumSelector = ivPhoneAlbumSelector;
        this.rvPhoneAlbumChild = rvPhoneAlbumChild;
        this.tvPhoneAlbumTime = tvPhoneAlbumTime;
    }
}
