/*
 * Binding for the picker layout used by SelPicActivity and its video subclass. It holds the back
 * view and the grid, found by id when the binding is made.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

public class ActivitySelPicBinding extends BaseBinding {
    public final TextView ivBack;
    public final RecyclerView rvList;

    public ActivitySelPicBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        rvList = root.findViewById(R.id.rvList);
    }
}
