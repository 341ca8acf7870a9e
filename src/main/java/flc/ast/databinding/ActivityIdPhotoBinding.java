/*
 * Binding for the ID photo editor layout. The constructor resolves each view by id from the root,
 * including a StickerView, a FrameLayout container and a RecyclerView list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

import stark.common.basic.view.sticker.StickerView;

public class ActivityIdPhotoBinding extends BaseBinding {
    /**
     * ivBack and ivSave are typed TextView, so the layout must use TextView or a subclass for
     * these ids.
     */
    public final TextView ivBack;
    public final TextView ivSave;
    public final FrameLayout flContainer;
    /**
     * If the layout element with this id is not a StickerView, the assignment throws
     * ClassCastException.
     */
    public final StickerView stickerView;
    public final TextView tvBc;
    public final TextView tvReplacement;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final RecyclerView rvList;

    public ActivityIdPhotoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivSave = root.findViewById(R.id.ivSave);
        flContainer = root.findViewById(R.id.flContainer);
        stickerView = root.findViewById(R.id.stickerView);
        tvBc = root.findViewById(R.id.tvBc);
        tvReplacement = root.findViewById(R.id.tvReplacement);
        tvOption1 = root.findViewById(R.id.tvOption1);
        tvOption2 = root.findViewById(R.id.tvOption2);
        rvList = root.findViewById(R.id.rvList);
    }
}
