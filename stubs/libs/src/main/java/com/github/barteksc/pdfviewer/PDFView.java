// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer), which the registry doesn't serve.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a PDF's pages one below the other, as wide as the view, rendered with the platform's PdfRenderer when they
 * scroll into view. The document is read from a stream on a background thread into a cache file.
 */
public class PDFView extends RecyclerView {
    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public interface OnPageErrorListener {
        void onPageError(int page, Throwable t);
    }

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private float[] pageRatios = new float[0];
    private Configurator config;

    /**
     * The library's PDFView is a RelativeLayout that draws pages with Pdfium and supports zooming;
     * this stub is a RecyclerView of fixed-width page images drawn by the platform's PdfRenderer.
     */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private int spacing;
        private boolean swipeEnabled = true;
        private boolean antialiasing = true;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        /** Space between pages, in pixels. */
        public Configurator spacing(int pixels) {
            // The library takes this value in dp and converts it to pixels, while this stub uses
            // the number unchanged.
            spacing = pixels;
            return this;
        }

        /** Whether the pages can be scrolled by touch. */
        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        public void load() {
            config = this;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                    file.deleteOnExit();
                    try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[16384];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    main.post(() -> open(file, this));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        // With no error listener set, this stub drops the failure, while the
                        // library logs it.
                        if (onError != null) onError.onError(e);
                    });
                }
            }, "pdfview-load").start();
        }
    }

    private void open(File file, Configurator configurator) {
        if (config != configurator) return;
        try {
            recycle();
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageRatios = new float[renderer.getPageCount()];
            for (int i = 0; i < pageRatios.length; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    pageRatios[i] = page.getHeight() / (float) Math.max(1, page.getWidth());
                }
            }
        } catch (IOException | RuntimeException e) {
            recycle();
            if (configurator.onError != null) configurator.onError.onError(e);
            return;
        }
        setAdapter(new PageAdapter());
        if (configurator.onLoad != null) configurator.onLoad.loadComplete(pageRatios.length);
    }

    private void recycle() {
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException | RuntimeException ignored) {
            // already closed
        }
        renderer = null;
        descriptor = null;
        pageRatios = new float[0];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return (config == null || config.swipeEnabled) && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return (config == null || config.swipeEnabled) && super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAdapter(null);
        recycle();
    }

    private class PageAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setBackgroundColor(Color.WHITE);
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            int width = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
            int height = Math.max(1, (int) (width * pageRatios[position]));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            params.height = height;
            params.bottomMargin = position < pageRatios.length - 1 ? config.spacing : 0;
            image.setLayoutParams(params);
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);
                image.getDrawable().setFilterBitmap(config.antialiasing);
            } catch (RuntimeException e) {
                image.setImageDrawable(null);
                if (config.onPageError != null) config.onPageError.onPageError(position, e);
            }
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : pageRatios.length;
        }
    }
}
