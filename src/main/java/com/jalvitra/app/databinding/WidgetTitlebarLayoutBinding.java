/*
 * Holds the views of a ConstraintLayout-rooted layout: an ImageView, two TextViews and the root
 * itself. inflate builds the tree from R.layout.widget_titlebar_layout and hands it to bind. bind
 * looks up three ids and reuses the root for the fourth field, so getRoot and
 * widgetTitlebarRootView return the same object.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class WidgetTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView widgetTitlebarBtnBack;

  /**
   * The same object as rootView; bind fills it from the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout widgetTitlebarRootView;

  @NonNull
  public final TextView widgetTitlebarTvRight;

  @NonNull
  public final TextView widgetTitlebarTvTitle;

  private WidgetTitlebarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView widgetTitlebarBtnBack, @NonNull ConstraintLayout widgetTitlebarRootView,
      @NonNull TextView widgetTitlebarTvRight, @NonNull TextView widgetTitlebarTvTitle) {
    this.rootView = rootView;
    this.widgetTitlebarBtnBack = widgetTitlebarBtnBack;
    this.widgetTitlebarRootView = widgetTitlebarRootView;
    this.widgetTitlebarTvRight = widgetTitlebarTvRight;
    this.widgetTitlebarTvTitle = widgetTitlebarTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ConstraintLayout root; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitlebarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.widget_titlebar_btn_back;
      ImageView widgetTitlebarBtnBack = rootView.findViewById(id);
      if (widgetTitlebarBtnBack == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it can never trigger the missing-view
      // branch; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout widgetTitlebarRootView = (ConstraintLayout) rootView;

      // Only the three looked-up ids, widget_titlebar_btn_back, widget_titlebar_tv_right and
      // widget_titlebar_tv_title, can ever be reported as missing.
      id = R.id.widget_titlebar_tv_right;
      TextView widgetTitlebarTvRight = rootView.findViewById(id);
      if (widgetTitlebarTvRight == null) {
        break missingId;
      }

      id = R.id.widget_titlebar_tv_title;
      TextView widgetTitlebarTvTitle = rootView.findViewById(id);
      if (widgetTitlebarTvTitle == null) {
        break missingId;
      }

      // The root is cast a second time, and both casts yield the same reference.
      return new WidgetTitlebarLayoutBinding((ConstraintLayout) rootView, widgetTitlebarBtnBack,
          widgetTitlebarRootView, widgetTitlebarTvRight, widgetTitlebarTvTitle);
    }
    // The message names the absent view, e.g. ending in id/widget_titlebar_tv_title when only that
    // TextView is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
