/*
 * Lists ID photo sizes, each with a description taken from the id_photo string array at the same
 * position. The last row becomes an entry for other sizes.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdPhotosBean;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IDPhotoAdapter extends StkProviderMultiAdapter<IdPhotosBean> {

    public IDPhotoAdapter() {
        addItemProvider(new BaseItemProvider<IdPhotosBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_id_photo;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, IdPhotosBean item) {
                int position = helper.getLayoutPosition();
                // The array is indexed by row position, so it needs at least as many entries as
                // the data list. A shorter array throws ArrayIndexOutOfBoundsException.
                String[] descriptions = getContext().getResources().getStringArray(R.array.id_photo);
                // The last row ignores its item's name and pixels and shows the other-sizes and
                // view-more texts; with 5 items, row 4 becomes that entry.
                if (position == IDPhotoAdapter.this.getData().size() - 1) {
                    helper.setText(R.id.tvName, R.string.other_sizes);
                    helper.setText(R.id.tvPx, R.string.view_more);
                    helper.setText(R.id.tvDesc, descriptions[position]);
                } else {
                    helper.setText(R.id.tvName, item.getName());
                    helper.setText(R.id.tvPx, item.getPixelW() + "*" + item.getPixelH() + "px");
                    helper.setText(R.id.tvDesc, descriptions[position]);
                }
            }
        });
    }


}
