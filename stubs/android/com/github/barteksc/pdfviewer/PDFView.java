// Stand-in for the barteksc PDF viewer's PDFView (com.github.barteksc:android-pdf-viewer, not served
// by Maven): renders every page of a PDF file with android.graphics.pdf.PdfRenderer into a scrolling
// column (or row) of images; double tap toggles 2x zoom. Only the members the learning SDK calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

/**
 * Renders every page at once, on the thread that calls load, each as a bitmap as wide as the view.
 * As a result, loadComplete is heard before load returns, where the library decodes in the
 * background and draws pages as they are needed. A file that cannot be opened is reported through
 * onPageError at the default page, where the library uses onError. Pinch zoom is absent.
 */
public class PDFView extends FrameLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe = true, horizontal, doubletap = true;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;

        Configurator(File file) {
            this.file = file;
        }

        /** PdfRenderer opens no encrypted file, so a password cannot be used; a document that needs one fails as page errors. */
        public Configurator password(String password) { return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator enableSwipe(boolean enable) { swipe = enable; return this; }
        public Configurator swipeHorizontal(boolean enable) { horizontal = enable; return this; }
        public Configurator enableDoubletap(boolean enable) { doubletap = enable; return this; }
        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }
        public Configurator onPageError(OnPageErrorListener listener) { onPageError = listener; return this; }

        public void load() {
            removeAllViews();
            LinearLayout pages = new LinearLayout(getContext());
            pages.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            ViewGroup scroller = horizontal ? new HorizontalScrollView(getContext()) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent e) { return swipe && super.onInterceptTouchEvent(e); }
            } : new ScrollView(getContext()) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent e) { return swipe && super.onInterceptTouchEvent(e); }
            };
            scroller.addView(pages);
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int count = 0;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                count = renderer.getPageCount();
                for (int i = 0; i < count; i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView view = new ImageView(getContext());
                        view.setAdjustViewBounds(true);
                        view.setImageBitmap(bitmap);
                        pages.addView(view);
                    } catch (RuntimeException e) {
                        if (onPageError != null) onPageError.onPageError(i, e);
                    }
                }
            } catch (Exception | LinkageError e) {
                // LinkageError: Robolectric's PdfRenderer of API 35 cannot take a file descriptor
                if (onPageError != null) onPageError.onPageError(defaultPage, e);
                return;
            }
            GestureDetector zoom = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    float scale = pages.getScaleX() > 1f ? 1f : 2f;
                    pages.setPivotX(e.getX());
                    pages.setPivotY(e.getY());
                    pages.setScaleX(scale);
                    pages.setScaleY(scale);
                    return true;
                }
            });
            if (doubletap) pages.setOnTouchListener((v, e) -> zoom.onTouchEvent(e));
            scroller.post(() -> {
                if (defaultPage > 0 && defaultPage < pages.getChildCount())
                    scroller.scrollTo(pages.getChildAt(defaultPage).getLeft(), pages.getChildAt(defaultPage).getTop());
            });
            if (onLoad != null) onLoad.loadComplete(count);
        }
    }
}
