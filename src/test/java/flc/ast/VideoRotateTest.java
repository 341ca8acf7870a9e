package flc.ast;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import jianx.ugjhf.jdh.R;

@RunWith(RobolectricTestRunner.class)
public class VideoRotateTest {

    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "duration"});
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{"/sdcard/a.mp4", 65000});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file("public.mp4"), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    static class Rec implements OnEditorListener {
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
        assertEquals(cls.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String toast() {
        idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeListsVideosAndPickOpensRotate() {
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, R.id.tvVideo);
        next(home, SelVideoActivity.class);
        Activity sel = Robolectric.setupActivity(SelVideoActivity.class);
        idleMainLooper();
        View item = ((RecyclerView) sel.findViewById(R.id.rvList)).getChildAt(0);
        assertEquals("01:05", ((TextView) item.findViewById(R.id.tvAlbumChildTime)).getText().toString());
        item.performClick();
        assertEquals("/sdcard/a.mp4", VideoRotateActivity.sVideoPath);
        next(sel, VideoRotateActivity.class);
    }

    @Test
    public void rotatesFlipsPlaysAndSaves() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        VideoRotateActivity.sVideoPath = tiny();
        Activity sel = Robolectric.setupActivity(SelVideoActivity.class);
        VideoRotateActivity ac = Robolectric.setupActivity(VideoRotateActivity.class);
        VideoView video = ac.findViewById(R.id.videoView);
        click(ac, R.id.ivStart);
        assertEquals(ac.getString(R.string.ve_sel_angle_flip_tip), toast());
        click(ac, R.id.ivSave);
        assertEquals(ac.getString(R.string.ve_edit_first_tip), toast());
        click(ac, R.id.iv270, R.id.iv90, R.id.ivFlip);
        assertTrue(!ac.findViewById(R.id.sel270).isShown() && ac.findViewById(R.id.sel90).isShown() && ac.findViewById(R.id.selFlip).isShown());
        click(ac, R.id.ivStart);
        String out = shadowOf(video).getVideoPath();
        assertTrue(video.isPlaying());
        assertEquals(new Matrix(0, 1, 1, 0, 0, 0, 1, -32, 0), matrix(out));
        click(ac, R.id.ivSave);
        for (int i = 0; i < 100 && !ac.isFinishing(); i++) {
            Thread.sleep(50);
            idleMainLooper();
        }
        assertEquals(ac.getString(R.string.save_sys_gallery_tip), toast());
        assertTrue(ac.isFinishing() && sel.isFinishing());
        assertEquals(new File(out).length(), file("public.mp4").length());
    }

    @Test
    public void editorRotatesOrFails() throws Exception {
        Rec rec = new Rec();
        new EpEditorImpl().rotate(tiny(), 270, false, rec);
        assertEquals(Matrix.ROTATE_270, matrix(rec.out));
        Rec bad = new Rec();
        Files.write(file("no.mp4").toPath(), "not a video".getBytes());
        new EpEditorImpl().rotate(file("no.mp4").getPath(), 90, false, bad);
        new EpEditorImpl().rotate(file("none.mp4").getPath(), 90, false, bad);
        assertTrue(bad.fails == 2 && bad.out == null);
    }
}
