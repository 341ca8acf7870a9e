package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ActivityVideoRotateBinding extends BaseBinding {
    public final FrameLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final ImageView g;
    public final TextView h;
    public final TextView i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final VideoView n;

    public ActivityVideoRotateBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.event1Container);
        b = root.findViewById(R.id.iv180);
        c = root.findViewById(R.id.iv270);
        d = root.findViewById(R.id.iv90);
        e = root.findViewById(R.id.ivBack);
        f = root.findViewById(R.id.ivFlip);
        g = root.findViewById(R.id.ivPlay);
        h = root.findViewById(R.id.ivSave);
        i = root.findViewById(R.id.ivStart);
        j = root.findViewById(R.id.sel180);
        k = root.findViewById(R.id.sel270);
        l = root.findViewById(R.id.sel90);
        m = root.findViewById(R.id.selFlip);
        n = root.findViewById(R.id.videoView);
    }
}
