/*
 * Binding for the video rotation layout. The constructor resolves fourteen views by id: iv90,
 * iv180, iv270 and ivFlip; their plain View partners sel90, sel180, sel270 and selFlip; the play,
 * start, save and back controls; a container frame; and the VideoView.
 */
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
    public final FrameLayout event1Container;
    public final TextView iv180;
    public final TextView iv270;
    public final TextView iv90;
    public final TextView ivBack;
    public final TextView ivFlip;
    public final ImageView ivPlay;
    public final TextView ivSave;
    public final TextView ivStart;
    /**
     * sel180 through selFlip are typed as plain View, so any view class fits these ids in the
     * layout.
     */
    public final View sel180;
    public final View sel270;
    public final View sel90;
    public final View selFlip;
    /**
     * The layout element must be a VideoView or a subclass, or the assignment throws
     * ClassCastException.
     */
    public final VideoView videoView;

    public ActivityVideoRotateBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        event1Container = root.findViewById(R.id.event1Container);
        iv180 = root.findViewById(R.id.iv180);
        iv270 = root.findViewById(R.id.iv270);
        iv90 = root.findViewById(R.id.iv90);
        ivBack = root.findViewById(R.id.ivBack);
        ivFlip = root.findViewById(R.id.ivFlip);
        ivPlay = root.findViewById(R.id.ivPlay);
        ivSave = root.findViewById(R.id.ivSave);
        ivStart = root.findViewById(R.id.ivStart);
        sel180 = root.findViewById(R.id.sel180);
        sel270 = root.findViewById(R.id.sel270);
        sel90 = root.findViewById(R.id.sel90);
        selFlip = root.findViewById(R.id.selFlip);
        videoView = root.findViewById(R.id.videoView);
    }
}
