package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ItemBgColorBinding extends BaseBinding {
    public final View a;

    public ItemBgColorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.ivColor);
    }
}
