/*
 * Binding for the other-size layout. It resolves one container frame, the back view and a list
 * from the root in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

public class ActivityOtherSizeBinding extends BaseBinding {
    public final FrameLayout event5Container;
    /**
     * Typed TextView, so the layout's ivBack element must be a TextView or a subclass.
     */
    public final TextView ivBack;
    public final RecyclerView rvList;

    public ActivityOtherSizeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        event5Container = root.findViewById(R.id.event5Container);
        ivBack = root.findViewById(R.id.ivBack);
        rvList = root.findViewById(R.id.rvList);
    }
}
