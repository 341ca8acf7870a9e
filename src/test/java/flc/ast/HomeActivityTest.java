/*
 * Starts HomeActivity under Robolectric and checks the first tab's ID-photo size list, then checks
 * that the second tab hides the ID-photo fragment and shows the record list of the identifying
 * fragment.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.fragment.IDPhotoFragment;
import flc.ast.fragment.IdentifyingObjFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jianx.ugjhf.jdh.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnIdPhotoPageAndSwitchesTabs() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Runs posted main-thread work so the size list is filled before it is counted.
        shadowOf(activity.getMainLooper()).idle();
        RecyclerView sizes = activity.findViewById(R.id.rvIdPhoto);
        assertEquals(6, sizes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvVideo).getVisibility());
        assertTrue(activity.findViewById(R.id.tvTab1).isSelected());

        activity.findViewById(R.id.tvTab2).performClick();
        // Switching tabs hides the first fragment rather than removing it, so it stays at index 0
        // and the second is added after it.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IDPhotoFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof IdentifyingObjFragment);
        assertTrue(activity.findViewById(R.id.rvRecord).isShown());
    }
}
