/*
 * Binds layout_class_title_bar_light to typed fields under a ConstraintLayout root. It uses the
 * same four child ids and field names as the dark title bar binding, but its own layout resource.
 * inflate creates the tree from that resource and hands its root to bind. bind finds each child by
 * id and builds the instance through the private constructor, or throws if any id is absent.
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

public final class LayoutClassTitleBarLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookAddIv;

  @NonNull
  public final TextView bookAddTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView widgetTitlebarBtnBack;

  /**
   * Called only from bind once all four lookups have succeeded, so no field is ever null.
   */
  private LayoutClassTitleBarLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookAddIv, @NonNull TextView bookAddTv, @NonNull ImageView shareIv,
      @NonNull ImageView widgetTitlebarBtnBack) {
    this.rootView = rootView;
    this.bookAddIv = bookAddIv;
    this.bookAddTv = bookAddTv;
    this.shareIv = shareIv;
    this.widgetTitlebarBtnBack = widgetTitlebarBtnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassTitleBarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassTitleBarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only shapes the layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_class_title_bar_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassTitleBarLightBinding bind(@NonNull View rootView) {
    // Breaks out with the first id that has no matching view.
    int id;
    missingId: {
      // Searched in a fixed order; if book_add_tv were absent, the exception would name it and
      // share_iv would not be looked up.
      id = R.id.book_add_iv;
      ImageView bookAddIv = rootView.findViewById(id);
      if (bookAddIv == null) {
        break missingId;
      }

      id = R.id.book_add_tv;
      TextView bookAddTv = rootView.findViewById(id);
      if (bookAddTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.widget_titlebar_btn_back;
      ImageView widgetTitlebarBtnBack = rootView.findViewById(id);
      if (widgetTitlebarBtnBack == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutClassTitleBarLightBinding((ConstraintLayout) rootView, bookAddIv, bookAddTv,
          shareIv, widgetTitlebarBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
