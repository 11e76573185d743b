/*
 * Wraps a layout whose only view is an ImageView, so the root and the image field both refer to
 * that same view. inflate creates it and passes it to bind, which does no child lookups and only
 * checks and casts the root.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemVipCourseImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, because the layout's root is the image itself.
   */
  @NonNull
  public final ImageView image;

  private ItemVipCourseImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCourseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_vip_course_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCourseImageBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails with a message naming the parameter before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not an ImageView.
    ImageView view = (ImageView) rootView;

    return new ItemVipCourseImageBinding((ImageView) rootView, view);
  }
}
