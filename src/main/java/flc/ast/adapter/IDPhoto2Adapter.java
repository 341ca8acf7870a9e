/*
 * Lists ID photo sizes through one anonymous item provider, showing a name and a pixel size in
 * each row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdPhotosBean;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IDPhoto2Adapter extends StkProviderMultiAdapter<IdPhotosBean> {

    public IDPhoto2Adapter() {
        addItemProvider(new BaseItemProvider<IdPhotosBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_id_photo2;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, IdPhotosBean item) {
                helper.setText(R.id.tvName, item.getName());
                // Pixel size is shown as width*height with a px suffix, so 295 by 413 gives
                // "295*413px".
                helper.setText(R.id.tvPx, item.getPixelW() + "*" + item.getPixelH() + "px");
            }
        });
    }
}
