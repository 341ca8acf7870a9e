/*
 * Exposes the four views of the item_video_edit_record row, two images and two labels, to adapter
 * code as final fields named after their view ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.AdaptionSizeTextView;

public abstract class ItemVideoEditRecordBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final ImageView ivSel;
    public final AdaptionSizeTextView tvInfo;
    public final TextView tvName;

    /**
     * Only the generated Impl subclass calls this, after inflation; tvInfo keeps the library's
     * AdaptionSizeTextView type, so code using it gets that type without a cast.
     */
    protected ItemVideoEditRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ImageView ivImage, ImageView ivSel, AdaptionSizeTextView tvInfo, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivSel = ivSel;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }
}
