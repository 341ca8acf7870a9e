// Stand-in for the vendor video editor: rotates/mirrors an MP4 by rewriting the video track's
// display matrix with isoparser (no re-encoding).
package com.stark.ve.core.epeditor;

import com.blankj.utilcode.util.Utils;
import com.stark.ve.core.IEpEditor;
import com.stark.ve.core.OnEditorListener;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.support.Matrix;
import org.mp4parser.tools.Path;

import java.io.File;
import java.io.FileOutputStream;

public class EpEditorImpl implements IEpEditor {

    public void rotate(String src, int angle, boolean flip, OnEditorListener listener) {
        listener.onProgress(0);
        File dir = new File(Utils.getApp().getFilesDir(), "ve");
        dir.mkdirs();
        String out = new File(dir, System.currentTimeMillis() + ".mp4").getPath();
        try (IsoFile isoFile = new IsoFile(src)) {
            TrackHeaderBox header = null;
            for (TrackBox track : Path.<TrackBox>getPaths(isoFile, "moov/trak")) {
                if ("vide".equals(track.getMediaBox().getHandlerBox().getHandlerType())) {
                    header = track.getTrackHeaderBox();
                }
            }
            if (header == null) {
                listener.onFailure("未找到视频轨道");
                return;
            }
            double radians = Math.toRadians(angle);
            int cos = (int) Math.round(Math.cos(radians));
            int sin = (int) Math.round(Math.sin(radians));
            // The mirror is applied after the rotation, about the centre of the rotated picture.
            header.setMatrix(flip
                    ? new Matrix(-cos, sin, sin, cos, 0, 0, 1, cos * header.getWidth() - sin * header.getHeight(), 0)
                    : new Matrix(cos, sin, -sin, cos, 0, 0, 1, 0, 0));
            listener.onProgress(50);
            try (FileOutputStream fos = new FileOutputStream(out)) {
                isoFile.getBox(fos.getChannel());
            }
        } catch (Exception e) {
            new File(out).delete();
            listener.onFailure("视频读取失败");
            return;
        }
        listener.onProgress(100);
        listener.onSuccess(out);
    }
}
