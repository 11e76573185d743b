// Stand-in for Pdf-Viewer (com.rajat.pdfviewer.PdfRendererView), whose served version has another API.
// initWithUrl downloads the file with OkHttp to the cache, reporting start, progress, success or
// error; initWithFile opens a local file. The pages are drawn by PDFBox (org.apache.pdfbox), as this
// host has no android.graphics.pdf.PdfRenderer: each page is rendered at the list's width and its
// pixels are copied into the Bitmap of its item in the list of the pdf_rendererview layout.
// Callbacks run on the main thread.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitra.app.databinding.ListItemPdfPageBinding;
import com.jalvitra.app.databinding.PdfRendererviewBinding;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each page is drawn on the main thread while its list item is bound. The quality and engine
 * arguments are never read.
 */
public class PdfRendererView extends FrameLayout {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final PdfRendererviewBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StatusCallBack statusListener;
    private Call download;
    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    private int currentPage = -1;
    private boolean closed;

    public interface StatusCallBack {
        void onDownloadStart();

        /** progress in percent (0 while the size is unknown); totalBytes is null while unknown. */
        void onDownloadProgress(int progress, long downloadedBytes, Long totalBytes);

        void onDownloadSuccess();

        void onError(Throwable error);

        /** currentPage counts from 1. */
        void onPageChanged(int currentPage, int totalPage);
    }

    public PdfRendererView(Context context) {
        this(context, null);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PdfRendererviewBinding.inflate(LayoutInflater.from(context), this, true);
        // The web view stays hidden for good, as INTERNAL is the only engine here and it never
        // uses the web view.
        binding.webView.setVisibility(GONE);
        binding.pageNumber.getRoot().setVisibility(GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                reportPage();
            }
        });
    }

    public StatusCallBack getStatusListener() {
        return statusListener;
    }

    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Here quality and engine do nothing, and every page is drawn at the list's width. In the
     * library, quality sets the resolution the page bitmaps are drawn at.
     */
    public void initWithUrl(String url, PdfQuality quality, PdfEngine engine) {
        closed = false;
        File file = new File(new File(getContext().getCacheDir(), "pdf"), "download_" + Integer.toHexString(url.hashCode()) + ".pdf");
        report(StatusCallBack::onDownloadStart);
        download = CLIENT.newCall(new Request.Builder().url(url).build());
        download.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(l -> l.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (total <= 0 || percent != lastPercent) {
                                lastPercent = percent;
                                long downloaded = done;
                                report(l -> l.onDownloadProgress(percent, downloaded, total > 0 ? total : null));
                            }
                        }
                    }
                    report(StatusCallBack::onDownloadSuccess);
                    mainHandler.post(() -> {
                        if (!closed) {
                            open(file);
                        }
                    });
                } catch (IOException e) {
                    report(l -> l.onError(e));
                }
            }
        });
    }

    public void initWithFile(File file, PdfQuality quality) {
        closed = false;
        open(file);
    }

    /** Stops a running download and releases the renderer and its file. */
    public void closePdfRender() {
        closed = true;
        if (download != null) {
            download.cancel();
        }
        binding.recyclerView.setAdapter(null);
        closeRenderer();
    }

    private void report(Consumer<StatusCallBack> event) {
        mainHandler.post(() -> {
            if (!closed && statusListener != null) {
                event.accept(statusListener);
            }
        });
    }

    private void open(File file) {
        closeRenderer();
        try {
            document = Loader.loadPDF(file);
        } catch (IOException e) {
            // The file is missing or is not a PDF.
            report(l -> l.onError(e));
            return;
        }
        renderer = new PDFRenderer(document);
        pageCount = document.getNumberOfPages();
        currentPage = -1;
        binding.recyclerView.setAdapter(new PageAdapter());
    }

    private void closeRenderer() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
        document = null;
        renderer = null;
    }

    private void reportPage() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int first = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
        if (renderer == null || first == RecyclerView.NO_POSITION || first == currentPage) {
            return;
        }
        currentPage = first;
        binding.pageNumber.pageNo.setText((first + 1) + "/" + pageCount);
        binding.pageNumber.getRoot().setVisibility(VISIBLE);
        int total = pageCount;
        report(l -> l.onPageChanged(first + 1, total));
    }

    /** Draws page index at the list's width; null once the renderer is closed or the page cannot be drawn. */
    private Bitmap renderPage(int index) {
        if (renderer == null) {
            return null;
        }
        int width = binding.recyclerView.getWidth() > 0 ? binding.recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        PDPage page = document.getPage(index);
        float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
        BufferedImage image;
        try {
            // half a pixel more, as PDFBox rounds the scaled page size down
            image = renderer.renderImage(index, (width + 0.5f) / pageWidth);
        } catch (IOException e) {
            report(l -> l.onError(e));
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageAdapter.Holder> {
        final class Holder extends RecyclerView.ViewHolder {
            final ListItemPdfPageBinding page;

            Holder(ListItemPdfPageBinding page) {
                super(page.getRoot());
                this.page = page;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ListItemPdfPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // A page that fails to draw, or is bound after closePdfRender, gets a null bitmap and
            // so shows an empty item.
            holder.page.pageView.setImageBitmap(renderPage(position));
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
