// Stand-in for Pdf-Viewer (com.rajat.pdfviewer.PdfRendererView), whose served version has another API.
// initWithUrl downloads the file with OkHttp to the cache, reporting start, progress, success or
// error; initWithFile opens a local file. The pages are drawn by android.graphics.pdf.PdfRenderer into
// the list of the pdf_rendererview layout. A renderer is not rebuilt: where the host has no working
// PdfRenderer, the view says so in place of the pages, and the callbacks still report what happened.
// Callbacks run on the main thread.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitra.app.databinding.ListItemPdfPageBinding;
import com.jalvitra.app.databinding.PdfRendererviewBinding;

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

public class PdfRendererView extends FrameLayout {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final PdfRendererviewBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StatusCallBack statusListener;
    private Call download;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private TextView notice;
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
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (IOException | SecurityException e) {
            // The file is missing or is not a PDF that the renderer accepts.
            closeRenderer();
            report(l -> l.onError(e));
            return;
        } catch (RuntimeException | LinkageError e) {
            pageCount = 0;
        }
        if (pageCount <= 0) {
            // The host has no working PdfRenderer (or the file has no pages): nothing can be drawn.
            closeRenderer();
            showNotice();
            return;
        }
        currentPage = -1;
        binding.recyclerView.setVisibility(VISIBLE);
        binding.recyclerView.setAdapter(new PageAdapter());
    }

    private void closeRenderer() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException | LinkageError ignored) {
            // Already closed, or never opened by the host.
        }
        renderer = null;
        descriptor = null;
    }

    private void showNotice() {
        binding.recyclerView.setVisibility(GONE);
        if (notice == null) {
            notice = new TextView(getContext());
            notice.setGravity(Gravity.CENTER);
            notice.setText("The PDF's pages cannot be drawn on this device.");
            addView(notice, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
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

    /** Draws page index at the list's width; null once the renderer is closed. */
    private Bitmap renderPage(int index) {
        if (renderer == null) {
            return null;
        }
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = binding.recyclerView.getWidth() > 0 ? binding.recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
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
            holder.page.pageView.setImageBitmap(renderPage(position));
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
