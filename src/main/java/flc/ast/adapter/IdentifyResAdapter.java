/*
 * Shows recognition results as rows with a shared category icon, a match percentage and a name.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianx.ugjhf.jdh.R;

import stark.common.apis.base.IcrDataRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IdentifyResAdapter extends StkProviderMultiAdapter<IcrDataRet> {

    /**
     * Candidate icons, of which iconIndex picks one, so it must be 0, 1 or 2.
     */
    public int[] icons={
            R.drawable.zhiwu00,
            R.drawable.dongwu01,
            R.drawable.dongwu00,
    };

    /**
     * Applies to every row at once, so all results show the same icon.
     */
    public int iconIndex;

    public IdentifyResAdapter() {
        addItemProvider(new BaseItemProvider<IcrDataRet>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_identify_res;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, IcrDataRet item) {
                helper.setImageResource(R.id.ivImage, icons[iconIndex]);
                // The score fraction is scaled to a whole percent followed by a fixed text suffix,
                // so 0.876 gives "88" after String.format rounds it.
                helper.setText(R.id.tvScore, String.format("%.0f", item.score * 100.0) + "%相识");
                helper.setText(R.id.tvName, item.name);
            }
        });
    }
}
