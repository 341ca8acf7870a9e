/*
 * Shows colour swatches parsed from colour strings and marks the swatch whose layout position
 * equals selectedPosition.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BgAdapter extends StkProviderMultiAdapter<String> {

    /**
     * -1 matches no row, so nothing is marked until a position is assigned and the list is
     * rebound.
     */
    public int selectedPosition=-1;

    public BgAdapter() {
        addItemProvider(new BgProvider());
    }

    public class BgProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bg;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a string it cannot parse.
            helper.setBackgroundColor(R.id.flBg, Color.parseColor(item));
            helper.setVisible(R.id.ivSel,helper.getLayoutPosition()==BgAdapter.this.selectedPosition);
        }
    }

}
