// Stand-in for the barteksc PDF viewer (no renderer behind it): opens a PDF from the app assets,
// counts its pages from the file's page objects, draws a plain placeholder for the current page
// and turns pages on a swipe along the scroll axis, reporting each page to the listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    // A page object is "/Type /Page"; the name must end there, so the "/Pages" tree is not counted.
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String assetName;
    private int pageCount;
    private int currentPage;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Collects the settings of one document load; load() opens it. */
    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private boolean swipeHorizontal;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** Page shown first, counting from 0. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** true turns pages with horizontal swipes, false with vertical ones. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public void load() {
            PDFView.this.load(assetName, defaultPage, onPageChangeListener, swipeHorizontal);
        }
    }

    private void load(String name, int defaultPage, OnPageChangeListener listener, boolean horizontal) {
        assetName = name;
        onPageChangeListener = listener;
        swipeHorizontal = horizontal;
        pageCount = 0;
        currentPage = 0;
        try (InputStream in = getContext().getAssets().open(name)) {
            pageCount = countPages(readAll(in));
        } catch (IOException e) {
            Log.e(TAG, "cannot open asset " + name, e);
        }
        if (pageCount > 0) {
            showPage(Math.max(0, Math.min(defaultPage, pageCount - 1)));
        } else {
            invalidate();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int countPages(byte[] pdf) {
        Matcher matcher = PAGE_OBJECT.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private void showPage(int page) {
        currentPage = page;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A swipe towards the start of the axis (up, or left) moves to the next page.
                float delta = swipeHorizontal ? downX - event.getX() : downY - event.getY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (delta > slop && currentPage < pageCount - 1) {
                    showPage(currentPage + 1);
                } else if (delta < -slop && currentPage > 0) {
                    showPage(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pageCount == 0) {
            return;
        }
        // A white sheet with a margin, labelled with the document and page number.
        float margin = Math.min(getWidth(), getHeight()) * 0.05f;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12f, getHeight() / 20f));
        canvas.drawText(assetName, getWidth() / 2f, getHeight() / 2f, paint);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f,
                getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
    }

    // Read-back for the stand-in.

    /** Shown page, counting from 0. */
    public int getCurrentPage() {
        return currentPage;
    }

    /** Pages of the loaded document; 0 before a load or when the asset could not be read. */
    public int getPageCount() {
        return pageCount;
    }

    /** Asset name of the last load, or null before the first load. */
    public String getAssetName() {
        return assetName;
    }

    public boolean isSwipeHorizontal() {
        return swipeHorizontal;
    }
}
