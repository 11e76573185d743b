/*
 * Binds the activity_vip_user layout. inflate builds the tree from R.layout.activity_vip_user and
 * passes its root to bind. bind requires a SlidingTabLayout and a ViewPager under that root and
 * stores both, with the LinearLayout root, in one instance.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalvitra.app.R;

public final class ActivityVipUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVipUserBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_vip_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tablayout;
      // If this id is absent, viewPager is never looked up and only tablayout is named in the
      // error.
      SlidingTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views exist here; the cast still needs the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityVipUserBinding((LinearLayout) rootView, tablayout, viewPager);
    }
    // Maps the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
