/*
 * Lists installed apps keyed by package name. Icon, name with version and package come from
 * AppUtils, and the size is the length of the app's installed package file.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemAppBinding;

import java.io.File;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AppAdapter extends BaseDBRVAdapter<String, ItemAppBinding> {

    public AppAdapter() {
        super(R.layout.item_app, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAppBinding> holder, String item) {
        super.convert(holder, item);
        holder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item));

        String version = " (" + AppUtils.getAppVersionName(item) + ")";
        holder.setText(R.id.tvName, AppUtils.getAppName(item) + version);
        holder.setText(R.id.tvPackage, item);

        Context context = getContext();
        // Size stays 0 when the package is not found, so the row shows a zero size instead of
        // failing.
        long size = 0;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(item, 0);
            String sourceDir = appInfo.sourceDir;
            // sourceDir is the path of the installed APK, and its file length is the size shown.
            size = new File(sourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(size, 2));
    }
}
