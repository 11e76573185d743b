/*
 * Wraps the pdf_rendererview layout: a FrameLayout with a page-number label, a pinch-zoom
 * RecyclerView and a WebView. bind checks these in that order and breaks to a shared error path at
 * the first absent id. The page-number view is wrapped in its own PdfViewPageNoBinding, so one
 * binding nests inside another.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.rajat.pdfviewer.PinchZoomRecyclerView;

public final class PdfRendererviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the view with id pageNumber.
   */
  @NonNull
  public final PdfViewPageNoBinding pageNumber;

  @NonNull
  public final PinchZoomRecyclerView recyclerView;

  @NonNull
  public final WebView webView;

  private PdfRendererviewBinding(@NonNull FrameLayout rootView,
      @NonNull PdfViewPageNoBinding pageNumber, @NonNull PinchZoomRecyclerView recyclerView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRendererviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRendererviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-derived layout params. addView
    // below attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pdf_rendererview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRendererviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageNumber;
      View pageNumber = rootView.findViewById(id);
      if (pageNumber == null) {
        break missingId;
      }
      // PdfViewPageNoBinding.bind casts this view to TextView, so the pageNumber view must be a
      // TextView or this throws ClassCastException before the remaining lookups.
      PdfViewPageNoBinding binding_pageNumber = PdfViewPageNoBinding.bind(pageNumber);

      id = R.id.recyclerView;
      PinchZoomRecyclerView recyclerView = (PinchZoomRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PdfRendererviewBinding((FrameLayout) rootView, binding_pageNumber, recyclerView,
          webView);
    }
    // id holds the lookup that failed, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
