/*
 * Binding for the home layout. It finds the two tab views, the video entry and the delete view by
 * id once, in the constructor. They are exposed as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ActivityHomeBinding extends BaseBinding {
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvVideo;
    public final TextView tvDel;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTab1 = root.findViewById(R.id.tvTab1);
        tvTab2 = root.findViewById(R.id.tvTab2);
        tvVideo = root.findViewById(R.id.tvVideo);
        tvDel = root.findViewById(R.id.tvDel);
    }
}
