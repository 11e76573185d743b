/*
 * Binds the activity_main layout, giving typed access to a CommonTabLayout and a ViewPager2 under
 * a LinearLayout root. inflate builds the tree, and bind finds both children by id. It returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.jalvitra.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout mainTabLayout, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.mainTabLayout = mainTabLayout;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only informs its layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even though both children were found.
      return new ActivityMainBinding((LinearLayout) rootView, mainTabLayout, mainViewpager);
    }
    // If main_tab_layout is missing, main_viewpager is never looked up and only main_tab_layout is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
