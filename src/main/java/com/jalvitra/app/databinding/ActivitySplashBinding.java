/*
 * Binds the activity_splash layout's logo and splash images to typed fields under a FrameLayout
 * root. inflate creates the tree and hands it to bind, which requires both image IDs and throws,
 * naming the first one absent.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Unlike most roots here, this root is a FrameLayout; bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView splashImage;

  /**
   * Private; instances come only from bind, once both images have been found.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is a separate addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup, so the error below names the image that was missing; iv_logo is
    // checked before splash_image.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = (ImageView) rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, ivLogo, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
