/*
 * Binds the activity_base_layout layout: a LinearLayout root with a body FrameLayout, an
 * empty-state FrameLayout and an included title bar that gets its own WidgetTitlebarLayoutBinding.
 * inflate creates the view detached, optionally adds it to the parent, and delegates to bind. bind
 * resolves the three IDs in order and throws a NullPointerException naming the first one missing.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseActivityBody;

  @NonNull
  public final FrameLayout baseActivityEmptyContainer;

  /**
   * Nested binding built from the included title bar view, rather than a raw View reference.
   */
  @NonNull
  public final WidgetTitlebarLayoutBinding baseTitleLayout;

  private ActivityBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseActivityBody, @NonNull FrameLayout baseActivityEmptyContainer,
      @NonNull WidgetTitlebarLayoutBinding baseTitleLayout) {
    this.rootView = rootView;
    this.baseActivityBody = baseActivityBody;
    this.baseActivityEmptyContainer = baseActivityEmptyContainer;
    this.baseTitleLayout = baseTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_activity_body;
      FrameLayout baseActivityBody = rootView.findViewById(id);
      if (baseActivityBody == null) {
        break missingId;
      }

      id = R.id.base_activity_empty_container;
      FrameLayout baseActivityEmptyContainer = rootView.findViewById(id);
      if (baseActivityEmptyContainer == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so a missing include is reported under
      // base_title_layout before any nested binding is attempted.
      id = R.id.base_title_layout;
      View baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The child binding gets the included view as its root, not this layout's root.
      WidgetTitlebarLayoutBinding binding_baseTitleLayout = WidgetTitlebarLayoutBinding.bind(baseTitleLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBaseLayoutBinding((LinearLayout) rootView, baseActivityBody,
          baseActivityEmptyContainer, binding_baseTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
