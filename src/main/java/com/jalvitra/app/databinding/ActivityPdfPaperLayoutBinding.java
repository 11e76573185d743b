/*
 * Binds the views of the activity_pdf_paper_layout layout to typed fields, so callers can reach
 * the download button, PDF renderer, progress bar, share and back icons and title text without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required ID in turn and builds the holder only when all seven are found. Otherwise it
 * throws, naming the first ID it could not find.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfPaperLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView widgetTitlebarBtnBack;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityPdfPaperLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull FrameLayout mainLayout, @NonNull PdfRendererView pdfView,
      @NonNull ProgressBar progressBar, @NonNull ImageView shareIv, @NonNull TextView titleName,
      @NonNull ImageView widgetTitlebarBtnBack) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.mainLayout = mainLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.shareIv = shareIv;
    this.titleName = titleName;
    this.widgetTitlebarBtnBack = widgetTitlebarBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params, and
    // attaching happens through addView below. Passing true with a null parent makes that addView
    // call throw.
    View root = inflater.inflate(R.layout.activity_pdf_paper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPaperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path below. id always holds the last ID
    // tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnDownload;
      // findViewById searches rootView itself and its descendants; a view found under this ID but
      // of another type makes the cast throw ClassCastException instead.
      Button btnDownload = (Button) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfRendererView pdfView = (PdfRendererView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = (ImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = (TextView) rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.widget_titlebar_btn_back;
      ImageView widgetTitlebarBtnBack = (ImageView) rootView.findViewById(id);
      if (widgetTitlebarBtnBack == null) {
        break missingId;
      }

      return new ActivityPdfPaperLayoutBinding((LinearLayout) rootView, btnDownload, mainLayout,
          pdfView, progressBar, shareIv, titleName, widgetTitlebarBtnBack);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
