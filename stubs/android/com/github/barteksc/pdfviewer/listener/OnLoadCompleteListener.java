// Stand-in for the barteksc PDF viewer (com.github.barteksc:android-pdf-viewer, not served by Maven):
// told when a document is shown, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
