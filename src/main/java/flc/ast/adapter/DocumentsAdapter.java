/*
 * Lists media and document files as rows with a type icon, name, modified date, size and a
 * selection marker controlled by selectionMode. The icon is chosen by testing the path in a fixed
 * order and taking the first match. Directories come first, then image, video and audio MIME
 * types, then file extensions, then a generic icon.
 */
package flc.ast.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianx.ugjhf.jdh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

public class DocumentsAdapter extends StkProviderMultiAdapter<MediaInfo> {
    /**
     * 1 hides every selection marker; any other value shows each marker with its item's selected
     * state.
     */
    public int selectionMode;

    public DocumentsAdapter() {
        addItemProvider(new DocumentsProvider());
    }

    public class DocumentsProvider extends BaseItemProvider<MediaInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_documents;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaInfo item) {
            ImageView ivDocumentsIcon = helper.getView(R.id.ivDocumentsIcon);
            // The directory check comes first, so a folder named "x.pdf" still gets the folder
            // icon.
            if (FileUtils.isDir(FileUtils.getFileByPath(item.getPath()))) {
                ivDocumentsIcon.setImageResource(R.drawable.jieyabao00);
            } else if (MimeUtils.isImgMimeType(item.getPath())) {
                ivDocumentsIcon.setImageResource(R.drawable.atupian);
            } else if (MimeUtils.isVideoMimeType(item.getPath())) {
                ivDocumentsIcon.setImageResource(R.drawable.aship);
            } else if (MimeUtils.isAudioMimeType(item.getPath())) {
                ivDocumentsIcon.setImageResource(R.drawable.yp00);
            } else if (item.getPath().endsWith(".doc") || item.getPath().endsWith(".docx")) {
                ivDocumentsIcon.setImageResource(R.drawable.doc00);
            } else if (item.getPath().endsWith(".xls") || item.getPath().endsWith(".xlsx")) {
                ivDocumentsIcon.setImageResource(R.drawable.xls00);
            } else if (item.getPath().endsWith(".ppt") || item.getPath().endsWith(".pptx")) {
                ivDocumentsIcon.setImageResource(R.drawable.ppt00);
            } else if (item.getPath().endsWith(".zip")) {
                ivDocumentsIcon.setImageResource(R.drawable.yasuo00);
            } else if (item.getPath().endsWith(".pdf")) {
                ivDocumentsIcon.setImageResource(R.drawable.pdf00);
            } else if (item.getPath().endsWith(".txt")) {
                ivDocumentsIcon.setImageResource(R.drawable.txt00);
            } else {
                ivDocumentsIcon.setImageResource(R.drawable.aweizhwenj);
            }
            helper.setText(R.id.tvDocumentsName, item.getName());
            // Modified time is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000.
            helper.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(item.getDateModified() * 1000L, "yyyy/MM/dd"));
            // Formatter picks a readable unit for the byte count, so 1,500,000 bytes shows in
            // megabytes.
            helper.setText(R.id.tvDocumentsSize, Formatter.formatFileSize(getContext(), item.getSize()));
            int selectionMode = DocumentsAdapter.this.selectionMode;
            if (selectionMode == 1) {
                helper.setGone(R.id.ivDocumentsSelector, true);
            } else {
                helper.setGone(R.id.ivDocumentsSelector, false);
                helper.getView(R.id.ivDocumentsSelector).setSelected(item.isSelected());
            }
        }
    }
}
