/*
 * Wraps list_item_pdf_page, a FrameLayout holding an ImageView for one page. bind treats the root
 * as the container, so containerView and rootView are the same object, and it looks up only the
 * image by id. An absent image raises a NullPointerException carrying its resource name.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ListItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ImageView pageView;

  private ListItemPdfPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull ImageView pageView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the addView below. attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPdfPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, where id still
    // holds the id that was not found.
    missingId: {
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.pageView;
      ImageView pageView = (ImageView) rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      return new ListItemPdfPageBinding((FrameLayout) rootView, containerView, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
