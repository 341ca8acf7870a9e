/*
 * Binding for a clothes list item. It holds one ImageView found by id when the binding is created;
 * a missing id leaves it null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ItemClothesBinding extends BaseBinding {
    public final ImageView ivClothes;

    public ItemClothesBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivClothes = root.findViewById(R.id.ivClothes);
    }
}
