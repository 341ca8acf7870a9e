/*
 * Binds rows of several adapters into a detached RecyclerView and reads the texts, icons and
 * selection marks they show, checks the content and placement of two dialogs, and inflates four
 * layouts to check that their binding classes match the views.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.adapter.AeExportedAppAdapter;
import flc.ast.adapter.AppAdapter;
import flc.ast.adapter.BgAdapter;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.dialog.ErrorDialog;
import flc.ast.dialog.FileInformationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.StringJoiner;

import jianx.ugjhf.jdh.R;
import stark.common.basic.media.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class RowsAndDialogsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity for context
     * and inflation.
     */
    private final Activity mActivity = Robolectric.setupActivity(Activity.class);

    private View[] rowsOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        // Measuring with two zero specs, which are UNSPECIFIED, makes the auto-measuring
        // LinearLayoutManager lay out every item, so child i is the row at adapter position i.
        list.measure(0, 0);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }

    /**
     * Joins the texts of the given views with '|', so several fields are checked in one assert.
     */
    private static String texts(View row, int... ids) {
        StringJoiner texts = new StringJoiner("|");
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private static Drawable image(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable();
    }

    @Test
    public void appRows() throws Exception {
        File apk = new File(mActivity.getCacheDir(), "a.apk");
        // A 2048-byte APK installed as my.app shows as 2.00KB (2048 / 1024 = 2.00), and a package
        // that is not installed shows 0.00B.
        Files.write(apk.toPath(), new byte[2048]);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "my.app";
        packageInfo.versionName = "1.2";
        ApplicationInfo appInfo = new ApplicationInfo();
        packageInfo.applicationInfo = appInfo;
        appInfo.nonLocalizedLabel = "Demo";
        appInfo.sourceDir = apk.getPath();
        shadowOf(mActivity.getPackageManager()).installPackage(packageInfo);
        AppAdapter appAdapter = new AppAdapter();
        appAdapter.setList(Arrays.asList("my.app", "no.app"));
        View[] appRows = rowsOf(appAdapter);
        assertNotNull(image(appRows[0], R.id.ivIcon));
        assertEquals("Demo (1.2)|my.app|2.00KB", texts(appRows[0], R.id.tvName, R.id.tvPackage, R.id.tvSize));
        assertEquals("0.00B", texts(appRows[1], R.id.tvSize));

        AeExportInfo exportRecord = new AeExportInfo();
        exportRecord.packageName = "my.app";
        exportRecord.appName = "Old";
        exportRecord.versionName = "1.0";
        // 3 << 20 is 3 x 1048576 bytes, shown as 3.00MB, and the export time is shown as
        // year/month/day.
        exportRecord.fileSize = 3 << 20;
        exportRecord.exportTime = 1700049600000L;
        AeExportedAppAdapter exportedAdapter = new AeExportedAppAdapter();
        exportedAdapter.addData(exportRecord);
        View[] exportedRows = rowsOf(exportedAdapter);
        assertNotNull(image(exportedRows[0], R.id.ivIcon));
        assertEquals("Old (1.0)|my.app|3.00MB|2023/11/15",
                texts(exportedRows[0], R.id.tvName, R.id.tvPackage, R.id.tvSize, R.id.tvTime));
    }

    @Test
    public void documentRows() {
        DocumentsAdapter adapter = new DocumentsAdapter();
        // The first path is a real directory from getDir whose name ends in .jpg; it gets its own
        // icon, not the picture one, so the adapter checks for a directory before looking at the
        // extension.
        for (String path : (mActivity.getDir("d.jpg", 0)
                + " a.jpg b.mp4 c.mp3 d.docx e.xls f.pptx g.zip h.pdf i.txt j.bin").split(" ")) {
            MediaInfo document = new MediaInfo();
            document.setPath(path);
            document.setName(path);
            // dateModified is given in seconds here, while exportTime above is in milliseconds,
            // and both rows show the same day.
            document.setDateModified(1700049600L);
            document.setSize(2048);
            // Only a.jpg, row 1, is selected, which its selector mark must reflect.
            document.setSelected(path.equals("a.jpg"));
            adapter.addData(document);
        }
        View[] rows = rowsOf(adapter);
        int[] icons = {R.drawable.jieyabao00, R.drawable.atupian, R.drawable.aship, R.drawable.yp00, R.drawable.doc00,
                R.drawable.xls00, R.drawable.ppt00, R.drawable.yasuo00, R.drawable.pdf00, R.drawable.txt00,
                R.drawable.aweizhwenj};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], shadowOf(image(rows[i], R.id.ivDocumentsIcon)).getCreatedFromResId());
            assertEquals(i == 1, rows[i].findViewById(R.id.ivDocumentsSelector).isSelected());
        }
        // The unknown .bin extension takes the last icon; 2048 bytes show as 2.05 kB, in units of
        // 1000, unlike the 1024-based app rows.
        assertEquals("j.bin|2023/11/15|2.05 kB",
                texts(rows[10], R.id.tvDocumentsName, R.id.tvDocumentsDate, R.id.tvDocumentsSize));
        // Selection mode 1 hides the selector marks, so the rows are bound again to check it.
        adapter.selectionMode = 1;
        rows = rowsOf(adapter);
        assertEquals(View.GONE, rows[1].findViewById(R.id.ivDocumentsSelector).getVisibility());
    }

    @Test
    public void bgRows() {
        BgAdapter adapter = new BgAdapter();
        // Set before the list, selected position 1 picks the second colour: its row background
        // parses "#00FF00" to 0xFF00FF00, and only that row shows ivSel.
        adapter.selectedPosition = 1;
        adapter.setList(Arrays.asList("#FF0000", "#00FF00"));
        View[] rows = rowsOf(adapter);
        assertEquals(0xFF00FF00, ((ColorDrawable) rows[1].getBackground()).getColor());
        for (View row : rows) {
            assertEquals(row == rows[1], row.findViewById(R.id.ivSel).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void dialogs() throws Exception {
        File file = new File(mActivity.getCacheDir(), "n.txt");
        Files.write(file.toPath(), new byte[3]);
        // A 3-byte file shows as 3.000B, its parent directory with a trailing slash and its time
        // in the yyyy/MM/dd HH:mm pattern; the dialog sits at the bottom of the window.
        file.setLastModified(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2024/03/05 10:20").getTime());
        FileInformationDialog infoDialog = new FileInformationDialog(mActivity);
        infoDialog.setCurrentFile(file.getPath());
        infoDialog.show();
        assertEquals("n.txt|" + mActivity.getCacheDir() + "/|3.000B|2024/03/05 10:20",
                texts(infoDialog.getWindow().getDecorView(), R.id.tvName, R.id.tvPath, R.id.tvSize, R.id.tvTime));
        assertEquals(Gravity.BOTTOM, infoDialog.getWindow().getAttributes().gravity);
        // A one-element array lets the lambda count calls. The listener is set only after the
        // first round, so the first confirm just dismisses and the second also calls it, giving 1.
        int[] calls = {0};
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        for (int i = 0; i < 2; i++) {
            errorDialog.show();
            errorDialog.findViewById(R.id.tvConfirm).performClick();
            assertFalse(errorDialog.isShowing());
            errorDialog.setListener(() -> calls[0]++);
        }
        assertEquals(1, calls[0]);
    }

    @Test
    public void committedBindings() throws Exception {
        int[] layouts = {R.layout.item_merge, R.layout.item_phone_album, R.layout.item_sel_pic,
                R.layout.item_video_edit_record};
        for (int layout : layouts) {
            // Each layout inflates to a generated Impl class, and every field declared on its
            // abstract parent holds the view whose id has the field's name.
            ViewDataBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), layout, null, false);
            assertTrue(DataBindingUtil.getBinding(binding.getRoot()).getClass().getName().endsWith("Impl"));
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                assertEquals(field.getName(),
                        mActivity.getResources().getResourceEntryName(((View) field.get(binding)).getId()));
            }
        }
    }
}
