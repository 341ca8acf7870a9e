/*
 * Persists identification records as one JSON array in SharedPreferences. Each change reads the
 * whole list, edits it and writes it back, and every read parses the stored string again, so each
 * list handed out is a fresh object.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.IdentifyingRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the identification records, newest first, as JSON in the app's preferences so they
 * survive a restart. Records are told apart by name.
 */
public class IdentifyingRecordManager {
    private static final String KEY = "identifying_records";
    private static IdentifyingRecordManager sInstance;

    /**
     * Created lazily; synchronized so two threads cannot build separate instances.
     */
    public static synchronized IdentifyingRecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new IdentifyingRecordManager();
        }
        return sInstance;
    }

    /**
     * Returns an empty mutable list when nothing parses from the stored value, so callers can add
     * to it.
     */
    public List<IdentifyingRecordBean> getCollectList() {
        List<IdentifyingRecordBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY),
                new TypeToken<List<IdentifyingRecordBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isCollect(IdentifyingRecordBean bean) {
        for (IdentifyingRecordBean record : getCollectList()) {
            if (record.getName().equals(bean.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts at index 0 to keep the newest first, without checking for a record of the same name.
     */
    public void add(IdentifyingRecordBean bean) {
        List<IdentifyingRecordBean> list = getCollectList();
        list.add(0, bean);
        save(list);
    }

    public void del(IdentifyingRecordBean bean) {
        List<IdentifyingRecordBean> list = getCollectList();
        // Removes every record whose name matches, not only the first.
        list.removeIf(record -> record.getName().equals(bean.getName()));
        save(list);
    }

    private void save(List<IdentifyingRecordBean> list) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(list));
    }
}
