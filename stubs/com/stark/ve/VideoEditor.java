// Stand-in for the vendor video editor's entry point.
package com.stark.ve;

import com.stark.ve.core.IEpEditor;
import com.stark.ve.core.epeditor.EpEditorImpl;

public class VideoEditor {
    public static IEpEditor editor = new EpEditorImpl();
}
