/*
 * Drives the ID-photo flow under Robolectric with native graphics: picking a size on the home or
 * other-sizes screen, taking a photo through the camera screen, cutting out and restyling the
 * figure in the editor, and saving the result. Screens pass data to each other through static
 * fields, so @Before resets them and each test sets what the next screen reads before starting it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.CamerakitActivity;
import flc.ast.activity.IDPhotoActivity;
import flc.ast.activity.OtherSizeActivity;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.adapter.ClothesAdapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.dialog.ErrorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import jianx.ugjhf.jdh.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoTest {

    /**
     * Clears the last-click time a former test left and the chosen size, then grants the camera
     * and media permissions so no prompt blocks a screen.
     */
    @Before
    public void grant() throws ReflectiveOperationException {
        Host.resetFastClick();
        IDPhotoActivity.sSize = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Moves the clock one second ahead before clicking, so clicks guarded by FastClickUtil are
     * spaced apart in time.
     */
    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void sizesOpenOtherSizesAndCamera() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Row 5's description comes from the id_photo string array at the same index; clicking
        // that row opens the other-sizes screen, while row 0 goes to the camera.
        TextView desc = Host.row(home, R.id.rvIdPhoto, 5).findViewById(R.id.tvDesc);
        assertEquals(home.getResources().getStringArray(R.array.id_photo)[5], desc.getText().toString());
        Host.row(home, R.id.rvIdPhoto, 5).performClick();
        assertEquals(OtherSizeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Host.row(home, R.id.rvIdPhoto, 0).performClick();
        assertEquals(CamerakitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Clicking a size stores it in IDPhotoActivity.sSize before the camera starts; row 0's
        // size is 295 px wide.
        assertEquals(295, IDPhotoActivity.sSize.getPixelW());

        OtherSizeActivity other = Robolectric.setupActivity(OtherSizeActivity.class);
        assertEquals("358*441px", ((TextView) Host.row(other, R.id.rvList, 0).findViewById(R.id.tvPx)).getText().toString());
        // Set to 0 first, so the next check shows that clicking row 2 sets the camera type to 4.
        CamerakitActivity.sType = 0;
        Host.row(other, R.id.rvList, 2).performClick();
        assertEquals(4, CamerakitActivity.sType);
        assertEquals(378, IDPhotoActivity.sSize.getPixelH());
        assertEquals(CamerakitActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraHandsThePhotoToTheEditor() {
        CamerakitActivity.sType = 4;
        CamerakitActivity camera = Robolectric.setupActivity(CamerakitActivity.class);
        ShadowActivity shadow = shadowOf(camera);
        // The camera screen starts the system capture intent for a result as soon as it is
        // created.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A RESULT_OK reply with a bitmap in the "data" extra is passed on as the same instance,
        // then the editor opens and the camera screen finishes.
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, IDPhotoActivity.sBitmap);
        assertEquals(IDPhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(camera.isFinishing());

        // Cleared so the null check below shows that a cancelled capture stores nothing; the
        // camera screen still finishes.
        IDPhotoActivity.sBitmap = null;
        CamerakitActivity cancelled = Robolectric.setupActivity(CamerakitActivity.class);
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(IDPhotoActivity.sBitmap);
        assertTrue(cancelled.isFinishing());
    }

    /**
     * Hands the photo to the editor through sBitmap, starts it, and waits, up to about 10 s (500
     * rounds of 20 ms), until the latest dialog is no longer showing.
     */
    private static IDPhotoActivity editor(Bitmap photo) throws InterruptedException {
        IDPhotoActivity.sBitmap = photo;
        IDPhotoActivity activity = Robolectric.setupActivity(IDPhotoActivity.class);
        Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void editorCutsOutBodyAndPaintsBackgroundAndClothes() throws Exception {
        // A white 60x80 photo with a black band from x 20 to 39 and from y 20 down to the bottom
        // gives the cut-out a figure against a plain background.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 20; x < 40; x++) {
            for (int y = 20; y < 80; y++) {
                photo.setPixel(x, y, Color.BLACK);
            }
        }
        IDPhotoActivity activity = editor(photo);
        View container = activity.findViewById(R.id.flContainer);
        Bitmap shot = ImageUtils.view2Bitmap(container);
        // In the container snapshot the lower middle lies inside the figure and stays black, while
        // the corner takes the container's gradient colour, so the white around the figure is not
        // kept.
        assertEquals(Color.BLACK, shot.getPixel(shot.getWidth() / 2, shot.getHeight() * 3 / 4));
        assertEquals(((GradientDrawable) container.getBackground()).getColor().getDefaultColor(), shot.getPixel(2, 2));

        RecyclerView list = activity.findViewById(R.id.rvList);
        // The background-colour tab starts selected with 4 swatches; option 2 switches to a set of
        // 3, and picking swatch 1 marks it and sets the container's gradient.
        assertTrue(activity.findViewById(R.id.tvBc).isSelected());
        assertEquals(4, list.getAdapter().getItemCount());
        click(activity.findViewById(R.id.tvOption2));
        assertEquals(3, list.getAdapter().getItemCount());
        Host.row(activity, R.id.rvList, 1).performClick();
        assertEquals(1, ((BgColorAdapter) list.getAdapter()).selectedPosition);
        assertEquals(0xFFD9262E, ((GradientDrawable) container.getBackground()).getColors()[0]);

        // Replacement swaps the list to clothes: the first item is woman_1 until option 1 switches
        // to the man set.
        click(activity.findViewById(R.id.tvReplacement));
        assertTrue(list.getAdapter() instanceof ClothesAdapter);
        assertEquals(R.drawable.woman_1, ((ClothesAdapter) list.getAdapter()).getItem(0).intValue());
        click(activity.findViewById(R.id.tvOption1));
        assertEquals(R.drawable.man_1, ((ClothesAdapter) list.getAdapter()).getItem(0).intValue());
        // Picking garment 0 changes the snapshot at (130, 250), which shows the clothes are drawn
        // into the container.
        int before = ImageUtils.view2Bitmap(container).getPixel(130, 250);
        Host.row(activity, R.id.rvList, 0).performClick();
        assertFalse(before == ImageUtils.view2Bitmap(container).getPixel(130, 250));
    }

    @Test
    public void noCutOutShowsErrorDialog() throws Exception {
        // An all-white picture leaves nothing to cut out, so the editor shows ErrorDialog, whose
        // confirm button dismisses it.
        Bitmap plain = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        editor(plain);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog && dialog.isShowing());
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String save() throws Exception {
        // A 20x20 transparent photo with one red pixel; the helper clicks save, waits for the
        // editor to finish and returns the last toast.
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.setPixel(10, 10, Color.RED);
        IDPhotoActivity activity = editor(photo);
        click(activity.findViewById(R.id.ivSave));
        Host.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        return Host.toast();
    }

    @Test
    public void saveWritesSnapshotToAlbum() throws Exception {
        // Registering Host.MediaProvider under the media authority makes the gallery insert write
        // into a cache file listed in INSERTED.
        Robolectric.setupContentProvider(Host.MediaProvider.class, "media");
        // Size 295x413 px; the saved file is scaled to exactly these pixel dimensions.
        IDPhotoActivity.sSize = GsonUtils.fromJson("{\"pixelW\": 295, \"pixelH\": 413}", IdPhotosBean.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_sys_gallery_tip), save());
        Bitmap saved = ImageUtils.getBitmap(Host.MediaProvider.INSERTED.get(0));
        assertEquals(295, saved.getWidth());
        assertEquals(413, saved.getHeight());
    }

    @Test
    public void failedSaveShowsFailure() throws Exception {
        // With no media provider registered and sSize left null by grant, saving ends in the
        // failure toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_failure), save());
    }
}
