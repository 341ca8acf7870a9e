/*
 * Binding for the error dialog layout. It holds only the confirm view, found by id once when the
 * binding is constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class DialogErrorBinding extends BaseBinding {
    public final TextView tvConfirm;

    public DialogErrorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
