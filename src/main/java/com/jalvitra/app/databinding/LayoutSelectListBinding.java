/*
 * Binds a layout whose root is a LinearLayout and which holds one WheelView. inflate builds the
 * view tree from R.layout.layout_select_list, adds it to a parent if asked, then passes it to
 * bind. bind finds the wheel by id and keeps both views in a holder with final fields.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jalvitra.app.R;

public final class LayoutSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelList;

  private LayoutSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelList) {
    this.rootView = rootView;
    this.wheelList = wheelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, so bind gets the LinearLayout it casts; parent still supplies layout params, and the
    // addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.layout_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Unlike the other bindings, id is set only on the failure path, just before leaving the block
    // for the error code below.
    missingId: {
      WheelView wheelList = rootView.findViewById(R.id.wheel_list);
      if (wheelList == null) {
        id = R.id.wheel_list;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout, before any holder is
      // built.
      return new LayoutSelectListBinding((LinearLayout) rootView, wheelList);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/wheel_list when the wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
