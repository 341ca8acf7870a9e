/*
 * Shows one row per exported app record through a single item provider of view type 1. Each row
 * shows the icon looked up by package name, the name with its version, the package, the file size
 * and the export date.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

public class AeExportedAppAdapter extends StkProviderMultiAdapter<AeExportInfo> {

    public AeExportedAppAdapter() {
        super(1);
        addItemProvider(new AeExportedAppProvider());
    }

    public class AeExportedAppProvider extends BaseItemProvider<AeExportInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ae_exported;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AeExportInfo item) {
            helper.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item.packageName));
            // The version is appended in parentheses, so name "Notes" with version "2.1" shows as
            // "Notes (2.1)".
            String version = " (" + item.versionName + ")";
            helper.setText(R.id.tvName, item.appName + version);
            helper.setText(R.id.tvPackage, item.packageName);
            // Size is scaled to a fitting unit with two decimals; export time is shown as
            // year/month/day.
            helper.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(item.fileSize, 2));
            helper.setText(R.id.tvTime, TimeUtil.timeByPattern(item.exportTime, "yyyy/MM/dd"));
        }
    }

}
