/*
 * Wraps pdf_view_tool_bar, an AppBarLayout that holds a Toolbar and a title TextView. inflate
 * builds the tree and hands it to bind, which looks up the toolbar and then the title by id and
 * stops at the first absent one. Otherwise it returns the holder with the root cast to
 * AppBarLayout.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvitra.app.R;

public final class PdfViewToolBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppBarTitle;

  private PdfViewToolBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppBarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAppBarTitle = tvAppBarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. addView below attaches when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_view_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the absent view, which
    // getResourceName turns into text for the exception. A root that is not an AppBarLayout fails
    // instead with ClassCastException when the holder is built.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppBarTitle;
      TextView tvAppBarTitle = (TextView) rootView.findViewById(id);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      return new PdfViewToolBarBinding((AppBarLayout) rootView, toolbar, tvAppBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
