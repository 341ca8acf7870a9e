/*
 * Renders album items as thumbnail tiles that Glide loads from each item's path. Each tile has an
 * optional selection marker and, for items with a duration, a length label.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AlbumChildAdapter extends StkProviderMultiAdapter<PhoneAlbumBean.ClassBean> {
    public PhoneAlbumBean album;
    /**
     * Set to 1 to hide the selection marker on every tile; any other value shows it with each
     * item's selected state. Tiles pick up a change only when they are rebound.
     */
    public int selectionMode;

    public AlbumChildAdapter() {
        super(3);
        addItemProvider(new AlbumChildProvider());
        notifyDataSetChanged();
    }

    public class AlbumChildProvider extends BaseItemProvider<PhoneAlbumBean.ClassBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_child;
        }

        @Override
        public void convert(BaseViewHolder helper, PhoneAlbumBean.ClassBean item) {
            ImageView ivAlbumChildImage = helper.getView(R.id.ivAlbumChildImage);
            Glide.with(getContext()).load(item.getPath()).into(ivAlbumChildImage);
            helper.getView(R.id.ivAlbumChildSelector).setSelected(item.isSelected());
            helper.setGone(R.id.ivAlbumChildSelector, AlbumChildAdapter.this.selectionMode == 1);
            // A duration of 0 hides the label. Any other value is shown in milliseconds as minutes
            // and seconds, so 75000 gives "01:15".
            if (item.getDuration() == 0) {
                helper.setGone(R.id.tvAlbumChildTime, true);
            } else {
                helper.setGone(R.id.tvAlbumChildTime, false);
                helper.setText(R.id.tvAlbumChildTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
            }
        }
    }
}
