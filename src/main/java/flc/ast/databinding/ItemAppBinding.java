/*
 * Binding for the app list item. It exposes no views beyond the root held by the base binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemAppBinding extends BaseBinding {
    public ItemAppBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
