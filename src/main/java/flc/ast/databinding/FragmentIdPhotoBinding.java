/*
 * Binding for the ID photo page layout. It holds two frame containers, a list and the photograph
 * view, each found by id from the root once, when constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

public class FragmentIdPhotoBinding extends BaseBinding {
    /**
     * tvStatTop and tvStatBottom are typed FrameLayout, so those layout elements must be
     * FrameLayouts or subclasses.
     */
    public final FrameLayout tvStatTop;
    public final FrameLayout tvStatBottom;
    public final RecyclerView rvIdPhoto;
    public final TextView ivPhotograph;

    public FragmentIdPhotoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvStatTop = root.findViewById(R.id.tvStatTop);
        tvStatBottom = root.findViewById(R.id.tvStatBottom);
        rvIdPhoto = root.findViewById(R.id.rvIdPhoto);
        ivPhotograph = root.findViewById(R.id.ivPhotograph);
    }
}
