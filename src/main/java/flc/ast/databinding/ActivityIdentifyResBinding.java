/*
 * Binding for the identification result layout. The constructor looks up two container frames, the
 * back view, the picture, the name and result texts, and a list, once each.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jianx.ugjhf.jdh.R;

public class ActivityIdentifyResBinding extends BaseBinding {
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final TextView ivBack;
    public final ImageView ivImg;
    public final TextView tvName;
    public final TextView tvResult;
    public final RecyclerView rvList;

    public ActivityIdentifyResBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // If the layout has no view with such an id, the field stays null and the failure appears
        // only where the field is used.
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivBack = root.findViewById(R.id.ivBack);
        ivImg = root.findViewById(R.id.ivImg);
        tvName = root.findViewById(R.id.tvName);
        tvResult = root.findViewById(R.id.tvResult);
        rvList = root.findViewById(R.id.rvList);
    }
}
