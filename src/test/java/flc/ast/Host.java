package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stark.common.basic.utils.FastClickUtil;

/**
 * What the Android host does for the tests: the media provider, waiting for background work,
 * and reading utilcode's toasts.
 */
public class Host {
    /** Waits for Rx work on the io threads, running the main looper until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the last click, which a former test's clock set. */
    public static void resetFastClick() throws ReflectiveOperationException {
        Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The row at position of the list with that id, laid out first. */
    public static View row(Activity activity, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** utilcode shows its toasts in a view of its own. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Answers a collection with the row a test puts in for it and keeps inserted items as files.
     */
    public static class MediaProvider extends ContentProvider {
        public static final Map<Uri, Object[]> ROWS = new HashMap<>();
        public static final List<File> INSERTED = new ArrayList<>();

        @Override
        public boolean onCreate() {
            ROWS.clear();
            INSERTED.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "duration"});
            if (uri.getLastPathSegment().matches("\\d+")) {
                cursor.addRow(new Object[]{fileOf(uri).getPath(), 0});
            } else if (ROWS.containsKey(uri)) {
                cursor.addRow(ROWS.get(uri));
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            INSERTED.add(new File(getContext().getCacheDir(), values.getAsString("_display_name")));
            return uri.buildUpon().appendPath(String.valueOf(INSERTED.size() - 1)).build();
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
        }

        private File fileOf(Uri uri) {
            return INSERTED.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

    }
}
