/*
 * Shows a bottom-anchored dialog with a file's name, folder, size and last-modified time, all read
 * from one stored path. setCurrentFile must be called before initView runs, since initView reads
 * the path when filling the views.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.databinding.DialogFileInformationBinding;

import java.io.File;

import jianx.ugjhf.jdh.R;

import stark.common.basic.base.BaseSmartDialog;

public class FileInformationDialog extends BaseSmartDialog<DialogFileInformationBinding> {
    private String fileInformationPath;

    public FileInformationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_information;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Tapping outside the dialog closes it.
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvName.setText(FileUtils.getFileName(fileInformationPath));
        // Directory part of the path, including the trailing separator
        String dirName = "";
        // A blank or space-only path leaves the folder text empty; for "/sdcard/a/b.jpg" the last
        // separator is at index 9, so the folder shown is "/sdcard/a/".
        if (!StringUtils.isSpace(fileInformationPath)) {
            int lastSep = fileInformationPath.lastIndexOf(File.separator);
            if (lastSep != -1) {
                dirName = fileInformationPath.substring(0, lastSep + 1);
            }
        }
        mDataBinding.tvPath.setText(dirName);
        mDataBinding.tvSize.setText(FileUtils.getSize(fileInformationPath));
        File file = FileUtils.getFileByPath(fileInformationPath);
        // With no File object, -1 is formatted as the time; a missing file's lastModified returns
        // 0.
        mDataBinding.tvTime.setText(TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy/MM/dd HH:mm"));
    }

    public void setCurrentFile(String path) {
        fileInformationPath = path;
    }
}
