/*
 * Binding for the file information dialog. It holds four text views for name, path, size and time,
 * resolved from the root in the constructor. Callers set their text directly, since the binding
 * has no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class DialogFileInformationBinding extends BaseBinding {
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvSize;
    public final TextView tvTime;

    public DialogFileInformationBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvName = root.findViewById(R.id.tvName);
        tvPath = root.findViewById(R.id.tvPath);
        tvSize = root.findViewById(R.id.tvSize);
        tvTime = root.findViewById(R.id.tvTime);
    }
}
