/*
 * Binding for the identification page layout. It resolves a container, the record list, the
 * manage, delete and cancel views, and four tab views. One method wires a single listener to six
 * of them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

public class FragmentIdentifyingObjBinding extends BaseBinding {
    public final FrameLayout tvStatTop;
    public final RecyclerView rvRecord;
    public final TextView tvManage;
    public final FrameLayout tvDelete;
    public final TextView tvCancel;
    public final TextView ivTab1;
    public final TextView ivTab2;
    public final TextView ivTab3;
    public final TextView ivTab4;

    public FragmentIdentifyingObjBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvStatTop = root.findViewById(R.id.tvStatTop);
        rvRecord = root.findViewById(R.id.rvRecord);
        tvManage = root.findViewById(R.id.tvManage);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvCancel = root.findViewById(R.id.tvCancel);
        ivTab1 = root.findViewById(R.id.ivTab1);
        ivTab2 = root.findViewById(R.id.ivTab2);
        ivTab3 = root.findViewById(R.id.ivTab3);
        ivTab4 = root.findViewById(R.id.ivTab4);
    }

    /**
     * tvDelete and tvStatTop are left out, so tvDelete needs its own listener if its clicks
     * matter. All six views share the one listener, which has to tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tvManage.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        ivTab1.setOnClickListener(listener);
        ivTab2.setOnClickListener(listener);
        ivTab3.setOnClickListener(listener);
        ivTab4.setOnClickListener(listener);
    }
}
