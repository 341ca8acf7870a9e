/*
 * Exercises identification under Robolectric with native graphics: the result screen for a
 * picture, the text result screen, the record list on the home screen's second tab, and the
 * picture picker that leads to both result screens. Records go through IdentifyingRecordManager,
 * whose preferences are cleared before each test, and screens are fed through their static fields.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.activity.IdentifyResActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.TextIdentifyResActivity;
import flc.ast.adapter.IdentifyResAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.utils.IdentifyingRecordManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import jianx.ugjhf.jdh.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentifyTest {
    /**
     * One shared instance; it holds no list in memory, so clearing SPUtils in setUp empties it.
     */
    private final IdentifyingRecordManager mRecords = IdentifyingRecordManager.getInstance();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        SPUtils.getInstance().clear();
    }

    /**
     * A 60x60 picture in the given colour, with its left half, x 0 to 30, painted black by a
     * default Paint.
     */
    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new Canvas(bitmap).drawRect(0, 0, 30, 60, new Paint());
        return bitmap;
    }

    /**
     * Sets the static inputs of both result screens, since each reads its own, then starts the
     * screen and runs posted work so results are shown before the asserts.
     */
    private static <T extends Activity> T identify(Class<T> cls, Bitmap bitmap, int type) {
        IdentifyResActivity.sBitmap = bitmap;
        IdentifyResActivity.sType = type;
        TextIdentifyResActivity.sBitmap = bitmap;
        T activity = Robolectric.setupActivity(cls);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void plantIsShownAndRecordedOnce() throws ReflectiveOperationException {
        // Four results come back ordered by score, the top one fills the name and description, and
        // one record of type 0 is kept with its picture saved to a file.
        IdentifyResActivity activity = identify(IdentifyResActivity.class, picture(Color.GREEN), 0);
        IdentifyResAdapter adapter = (IdentifyResAdapter) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.getItem(0).score >= adapter.getItem(3).score);
        assertEquals(adapter.getItem(0).name, ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(adapter.getItem(0).baike_info.description, ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
        List<IdentifyingRecordBean> records = mRecords.getCollectList();
        assertEquals(1, records.size());
        assertEquals(0, records.get(0).getType());
        assertTrue(new File(records.get(0).getPath()).exists());
        // Identifying the same picture again, then dropping the singleton so a new instance reads
        // the list from preferences, still gives one record.
        identify(IdentifyResActivity.class, picture(Color.GREEN), 0);
        Field instance = IdentifyingRecordManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(1, IdentifyingRecordManager.getInstance().getCollectList().size());
    }

    @Test
    public void noDetailAndNoPictureClose() {
        Bitmap plain = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A blank transparent picture yields no detail, so the screen toasts scan_plant_fail and
        // finishes; a null picture also finishes it, and neither leaves a record.
        assertTrue(identify(IdentifyResActivity.class, plain, 1).isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.scan_plant_fail), Host.toast());
        assertTrue(identify(IdentifyResActivity.class, null, 2).isFinishing());
        assertEquals(0, mRecords.getCollectList().size());
    }

    @Test
    public void textIsReadAndRecorded() {
        // Black text at 48 px on a white 400x100 bitmap; the result must contain the word, and the
        // newest record has type 3.
        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        new Canvas(bitmap).drawText("HELLO 2026", 20, 70, paint);
        TextIdentifyResActivity activity = identify(TextIdentifyResActivity.class, bitmap, 0);
        assertTrue(((TextView) activity.findViewById(R.id.tvResult)).getText().toString().contains("HELLO"));
        assertEquals(3, mRecords.getCollectList().get(0).getType());
    }

    /**
     * Builds a record whose path is a PNG named after it in the cache directory, saving a blue
     * picture there so the file exists.
     */
    private static IdentifyingRecordBean record(String name, int type) {
        IdentifyingRecordBean bean = new IdentifyingRecordBean();
        bean.setName(name);
        bean.setType(type);
        bean.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png").getPath());
        ImageUtils.save(picture(Color.BLUE), bean.getPath(), Bitmap.CompressFormat.PNG);
        return bean;
    }

    @Test
    public void recordsOpenAndDeleteFromHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvTab2).performClick();
        // With no records, managing only toasts no_data.
        home.findViewById(R.id.tvManage).performClick();
        assertEquals(home.getString(R.string.no_data), Host.toast());
        mRecords.add(record("猫", 1));
        mRecords.add(record("车", 2));
        // Switching tabs away and back reloads the list; records are newest first, so row 1 is the
        // type-1 record added first.
        home.findViewById(R.id.tvTab1).performClick();
        home.findViewById(R.id.tvTab2).performClick();
        Host.row(home, R.id.rvRecord, 1).performClick();
        assertEquals(IdentifyResActivity.class.getName(), started(home));
        assertEquals(1, IdentifyResActivity.sType);

        home.findViewById(R.id.tvManage).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvDel).getVisibility());
        // In manage mode clicking row 0, the newest record, marks it for tvDel, which removes it
        // and its file and restores the normal buttons.
        Host.row(home, R.id.rvRecord, 0).performClick();
        String deleted = mRecords.getCollectList().get(0).getPath();
        home.findViewById(R.id.tvDel).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertEquals(1, mRecords.getCollectList().size());
        assertFalse(new File(deleted).exists());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvManage).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvDel).getVisibility());
    }

    @Test
    public void tabsOpenPickerAndPickIsIdentified() {
        Robolectric.setupContentProvider(Host.MediaProvider.class, "media");
        // The fake provider answers the external images query with one row holding a saved
        // picture's path and a zero duration.
        Host.MediaProvider.ROWS.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Object[]{record("图", 0).getPath(), 0});
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvTab2).performClick();
        home.findViewById(R.id.ivTab4).performClick();
        assertEquals(SelPicActivity.class.getName(), started(home));
        // The fourth tab button opens the picker with type 3; the picker is then started directly
        // with type 1 to reach the other result screen.
        assertEquals(3, SelPicActivity.sType);
        SelPicActivity.sType = 1;
        SelPicActivity picker = Robolectric.setupActivity(SelPicActivity.class);
        Host.row(picker, R.id.rvList, 0).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(IdentifyResActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, IdentifyResActivity.sType);
        assertNotNull(IdentifyResActivity.sBitmap);
        // With type 3 the same pick goes to the text result screen instead.
        SelPicActivity.sType = 3;
        Host.row(picker, R.id.rvList, 0).performClick();
        assertEquals(TextIdentifyResActivity.class.getName(), started(picker));
    }
}
