/*
 * Robolectric tests of the video-rotation flow: the home screen opens the video picker, a picked
 * row opens the rotate screen, and that screen's angle and flip choices give a preview that is
 * played and then saved to the gallery. A further test checks that the editor's rotate writes a
 * rotated copy or reports failure. The helpers copy the bundled tiny.mp4 into the cache, read a
 * file's track-header matrix with mp4parser, click views by id and check which activity started
 * next.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.stark.ve.core.OnEditorListener;
import com.stark.ve.core.epeditor.EpEditorImpl;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoRotateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.support.Matrix;
import org.mp4parser.tools.Path;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import jianx.ugjhf.jdh.R;

@RunWith(RobolectricTestRunner.class)
public class VideoRotateTest {

    /**
     * Collects what the editor reports: the last success path in out and a count of failures. The
     * asserts read these fields as soon as rotate returns, so they rely on the callbacks arriving
     * before it returns.
     */
    static class Result implements OnEditorListener {
        String out;
        int fails;

        @Override
        public void onSuccess(String path) {
            out = path;
        }

        @Override
        public void onFailure(String msg) {
            fails++;
        }

        @Override
        public void onProgress(int percent) {
        }
    }

    private static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    private static String tiny() throws Exception {
        // Files.copy without REPLACE_EXISTING throws if in.mp4 already exists, so a test can call
        // this only once per cache directory.
        Files.copy(VideoRotateTest.class.getResourceAsStream("/tiny.mp4"), file("in.mp4").toPath());
        return file("in.mp4").getPath();
    }

    private static Matrix matrix(String path) throws Exception {
        try (IsoFile iso = new IsoFile(path)) {
            return Path.<TrackHeaderBox>getPath(iso, "moov/trak/tkhd").getMatrix();
        }
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private static void next(Activity activity, Class<?> cls) {
        // getNextStartedActivity gives null when nothing was started, and then this throws instead
        // of failing the assert.
        assertEquals(cls.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsVideosAndPickOpensRotate() {
        Robolectric.setupContentProvider(Host.MediaProvider.class, "media");
        // The 65000 is read as milliseconds: 65 s is 1 min 5 s, which is the 01:05 label asserted
        // below.
        Host.MediaProvider.ROWS.put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new Object[]{"/sdcard/a.mp4", 65000});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, R.id.tvVideo);
        next(home, SelVideoActivity.class);
        Activity sel = Robolectric.setupActivity(SelVideoActivity.class);
        View item = Host.row(sel, R.id.rvList, 0);
        assertEquals("01:05", ((TextView) item.findViewById(R.id.tvAlbumChildTime)).getText().toString());
        item.performClick();
        // The pick is handed over through this static field, which the next test sets directly
        // instead.
        assertEquals("/sdcard/a.mp4", VideoRotateActivity.sVideoPath);
        next(sel, VideoRotateActivity.class);
    }

    @Test
    public void rotatesFlipsPlaysAndSaves() throws Exception {
        Robolectric.setupContentProvider(Host.MediaProvider.class, "media");
        VideoRotateActivity.sVideoPath = tiny();
        Activity sel = Robolectric.setupActivity(SelVideoActivity.class);
        VideoRotateActivity activity = Robolectric.setupActivity(VideoRotateActivity.class);
        VideoView video = activity.findViewById(R.id.videoView);
        // With no angle or flip chosen yet, play and save each only show a tip.
        click(activity, R.id.ivStart);
        assertEquals(activity.getString(R.string.ve_sel_angle_flip_tip), Host.toast());
        click(activity, R.id.ivSave);
        assertEquals(activity.getString(R.string.ve_edit_first_tip), Host.toast());
        // After 270, 90 and flip, only 90 and flip stay marked: the angle choices replace each
        // other, while the flip is added to them.
        click(activity, R.id.iv270, R.id.iv90, R.id.ivFlip);
        assertTrue(!activity.findViewById(R.id.sel270).isShown() && activity.findViewById(R.id.sel90).isShown() && activity.findViewById(R.id.selFlip).isShown());
        click(activity, R.id.ivStart);
        String out = shadowOf(video).getVideoPath();
        assertTrue(video.isPlaying());
        // Against Matrix.ROTATE_90 (0, 1, −1, 0), the c entry is negated, which mirrors one axis,
        // and tx is −32 rather than 0. So the preview carries 90, the angle clicked last, plus the
        // flip.
        assertEquals(new Matrix(0, 1, 1, 0, 0, 0, 1, -32, 0), matrix(out));
        click(activity, R.id.ivSave);
        // Saving does not finish the screen at once, so the checks below wait until isFinishing is
        // true.
        Host.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.save_sys_gallery_tip), Host.toast());
        assertTrue(activity.isFinishing() && sel.isFinishing());
        // The gallery copy must be as long as the preview file that was played above.
        assertEquals(new File(out).length(), Host.MediaProvider.INSERTED.get(0).length());
    }

    @Test
    public void editorRotatesOrFails() throws Exception {
        Result result = new Result();
        new EpEditorImpl().rotate(tiny(), 270, false, result);
        assertEquals(Matrix.ROTATE_270, matrix(result.out));
        Result bad = new Result();
        // A file holding text and a file that does not exist must each give exactly one onFailure
        // call and no success path.
        Files.write(file("no.mp4").toPath(), "not a video".getBytes());
        new EpEditorImpl().rotate(file("no.mp4").getPath(), 90, false, bad);
        new EpEditorImpl().rotate(file("none.mp4").getPath(), 90, false, bad);
        assertEquals(2, bad.fails);
        assertNull(bad.out);
    }
}
