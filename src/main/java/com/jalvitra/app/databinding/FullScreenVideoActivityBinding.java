/*
 * Wraps the full_screen_video_activity layout, whose root FrameLayout is itself the only exposed
 * view. bind needs no lookup: it checks for null and casts the root, so rootView and
 * fullScreenRoot hold the same object.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class FullScreenVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullScreenRoot;

  private FullScreenVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullScreenRoot) {
    this.rootView = rootView;
    this.fullScreenRoot = fullScreenRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenVideoActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts silently, since casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fullScreenRoot = (FrameLayout) rootView;

    return new FullScreenVideoActivityBinding((FrameLayout) rootView, fullScreenRoot);
  }
}
