/*
 * Binding for a background colour item. It holds the single colour view, typed as plain View so
 * any view class fits.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ItemBgColorBinding extends BaseBinding {
    public final View ivColor;

    public ItemBgColorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivColor = root.findViewById(R.id.ivColor);
    }
}
