// Stand-in for the vendor video editor's progress and result listener.
package com.stark.ve.core;

public interface OnEditorListener {
    void onSuccess(String outputPath);

    void onFailure(String message);

    void onProgress(int percent);
}
