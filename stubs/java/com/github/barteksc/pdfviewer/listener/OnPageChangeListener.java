// Stand-in for the barteksc PDF viewer (no renderer behind it): told which page is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page counts from 0; pageCount is the number of pages in the document. */
    void onPageChanged(int page, int pageCount);
}
