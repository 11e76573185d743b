/*
 * Binds the activit_h5 layout, a LinearLayout root holding a WebView and a ProgressBar, to typed
 * fields. Both inflate overloads inflate the layout without attaching it, optionally add the root
 * to the parent, and then hand it to bind. bind resolves each view by ID and throws as soon as one
 * is absent.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivitH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView h5Webview;

  @NonNull
  public final ProgressBar webviewProgress;

  private ActivitH5Binding(@NonNull LinearLayout rootView, @NonNull WebView h5Webview,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.h5Webview = h5Webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activit_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitH5Binding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in order, and id holds the last ID tried, so a break reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.h5_webview;
      WebView h5Webview = rootView.findViewById(id);
      if (h5Webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivitH5Binding((LinearLayout) rootView, h5Webview, webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
