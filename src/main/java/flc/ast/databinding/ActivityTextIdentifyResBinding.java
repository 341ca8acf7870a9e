/*
 * Binding for the text result layout. It holds the back view, the image that
 * TextIdentifyResActivity fills with the source picture, and the text view that receives the
 * recognised text, each looked up once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jianx.ugjhf.jdh.R;

public class ActivityTextIdentifyResBinding extends BaseBinding {
    public final TextView ivBack;
    public final ImageView ivImg;
    public final TextView tvResult;

    public ActivityTextIdentifyResBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivImg = root.findViewById(R.id.ivImg);
        tvResult = root.findViewById(R.id.tvResult);
    }
}
