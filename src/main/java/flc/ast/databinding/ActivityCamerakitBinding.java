/*
 * Binding for the camera screen's layout. It looks up no views, because that screen only launches
 * the camera.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCamerakitBinding extends BaseBinding {
    public ActivityCamerakitBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
