package flc.ast;

import static jianx.ugjhf.jdh.R.drawable.*;
import static jianx.ugjhf.jdh.R.id.*;
import static jianx.ugjhf.jdh.R.layout.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;
import androidx.recyclerview.widget.*;

import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.adapter.*;
import flc.ast.dialog.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stark.common.basic.media.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class RowsAndDialogsTest {
    private final Activity a = Robolectric.setupActivity(Activity.class);

    private View[] rows(RecyclerView.Adapter<?> ad) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(ad);
        rv.measure(0, 0);
        View[] v = new View[rv.getChildCount()];
        for (int i = 0; i < v.length; i++) v[i] = rv.getChildAt(i);
        return v;
    }

    private static String t(View v, int... ids) {
        StringJoiner s = new StringJoiner("|");
        for (int id : ids) s.add(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }

    private static Drawable img(View v, int id) {
        return ((ImageView) v.findViewById(id)).getDrawable();
    }

    @Test
    public void appRows() throws Exception {
        File apk = new File(a.getCacheDir(), "a.apk");
        Files.write(apk.toPath(), new byte[2048]);
        PackageInfo p = new PackageInfo();
        p.packageName = "my.app";
        p.versionName = "1.2";
        ApplicationInfo ai = p.applicationInfo = new ApplicationInfo();
        ai.nonLocalizedLabel = "Demo";
        ai.sourceDir = apk.getPath();
        Shadows.shadowOf(a.getPackageManager()).installPackage(p);
        AppAdapter ad = new AppAdapter();
        ad.setList(Arrays.asList("my.app", "no.app"));
        View[] r = rows(ad);
        assertNotNull(img(r[0], ivIcon));
        assertEquals("Demo (1.2)|my.app|2.00KB", t(r[0], tvName, tvPackage, tvSize));
        assertEquals("0.00B", t(r[1], tvSize));
        AeExportInfo e = new AeExportInfo();
        e.packageName = "my.app";
        e.appName = "Old";
        e.versionName = "1.0";
        e.fileSize = 3 << 20;
        e.exportTime = 1700049600000L;
        AeExportedAppAdapter ex = new AeExportedAppAdapter();
        ex.addData(e);
        r = rows(ex);
        assertNotNull(img(r[0], ivIcon));
        assertEquals("Old (1.0)|my.app|3.00MB|2023/11/15",
                t(r[0], tvName, tvPackage, tvSize, tvTime));
    }

    @Test
    public void documentRows() {
        DocumentsAdapter ad = new DocumentsAdapter();
        for (String path : (a.getDir("d.jpg", 0)
                + " a.jpg b.mp4 c.mp3 d.docx e.xls f.pptx g.zip h.pdf i.txt j.bin").split(" ")) {
            MediaInfo m = new MediaInfo();
            m.setPath(path);
            m.setName(path);
            m.setDateModified(1700049600L);
            m.setSize(2048);
            m.setSelected(path.equals("a.jpg"));
            ad.addData(m);
        }
        View[] r = rows(ad);
        int[] icons = {jieyabao00, atupian, aship, yp00, doc00, xls00, ppt00, yasuo00, pdf00, txt00, aweizhwenj};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], Shadows.shadowOf(img(r[i], ivDocumentsIcon)).getCreatedFromResId());
            assertEquals(i == 1, r[i].findViewById(ivDocumentsSelector).isSelected());
        }
        assertEquals("j.bin|2023/11/15|2.05 kB",
                t(r[10], tvDocumentsName, tvDocumentsDate, tvDocumentsSize));
        ad.selectionMode = 1;
        r = rows(ad);
        assertEquals(View.GONE, r[1].findViewById(ivDocumentsSelector).getVisibility());
    }

    @Test
    public void bgRows() {
        BgAdapter ad = new BgAdapter();
        ad.selectedPosition = 1;
        ad.setList(Arrays.asList("#FF0000", "#00FF00"));
        View[] r = rows(ad);
        assertEquals(0xFF00FF00, ((ColorDrawable) r[1].getBackground()).getColor());
        for (View row : r) assertEquals(row == r[1], row.findViewById(ivSel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dialogs() throws Exception {
        File f = new File(a.getCacheDir(), "n.txt");
        Files.write(f.toPath(), new byte[3]);
        f.setLastModified(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2024/03/05 10:20").getTime());
        FileInformationDialog info = new FileInformationDialog(a);
        info.setCurrentFile(f.getPath());
        info.show();
        assertEquals("n.txt|" + a.getCacheDir() + "/|3.000B|2024/03/05 10:20",
                t(info.getWindow().getDecorView(), tvName, tvPath, tvSize, tvTime));
        assertEquals(Gravity.BOTTOM, info.getWindow().getAttributes().gravity);
        int[] calls = {0};
        ErrorDialog err = new ErrorDialog(a);
        for (int i = 0; i < 2; i++) {
            err.show();
            err.findViewById(tvConfirm).performClick();
            assertFalse(err.isShowing());
            err.setListener(() -> calls[0]++);
        }
        assertEquals(1, calls[0]);
    }

    @Test
    public void committedBindings() throws Exception {
        for (int layout : new int[]{item_merge, item_phone_album, item_sel_pic, item_video_edit_record}) {
            ViewDataBinding b = DataBindingUtil.inflate(a.getLayoutInflater(), layout, null, false);
            assertTrue(DataBindingUtil.getBinding(b.getRoot()).getClass().getName().endsWith("Impl"));
            for (java.lang.reflect.Field f : b.getClass().getSuperclass().getDeclaredFields()) {
                assertEquals(f.getName(), a.getResources().getResourceEntryName(((View) f.get(b)).getId()));
            }
        }
    }
}
