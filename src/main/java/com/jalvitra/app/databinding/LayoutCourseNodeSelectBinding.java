/*
 * Binds layout_course_node_select under a LinearLayout root: a RelativeLayout, cancel and confirm
 * text views, and two WheelView widgets. inflate builds that tree and passes the root to bind.
 * bind looks up the five children by id and returns a binding with every field set, or throws
 * naming the first id it could not find. getRoot returns that same root.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jalvitra.app.R;

public final class LayoutCourseNodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutSelectArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelChild;

  @NonNull
  public final WheelView wheelParent;

  /**
   * Private and reached only from bind, after all five lookups have returned a view.
   */
  private LayoutCourseNodeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutSelectArea, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelChild, @NonNull WheelView wheelParent) {
    this.rootView = rootView;
    this.layoutSelectArea = layoutSelectArea;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelChild = wheelChild;
    this.wheelParent = wheelParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseNodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseNodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only to resolve the root's layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.layout_course_node_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseNodeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the first id that has no matching view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a check fails id names that view;
      // wheel_parent is checked last.
      id = R.id.layout_select_area;
      RelativeLayout layoutSelectArea = rootView.findViewById(id);
      if (layoutSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_child;
      WheelView wheelChild = rootView.findViewById(id);
      if (wheelChild == null) {
        break missingId;
      }

      id = R.id.wheel_parent;
      WheelView wheelParent = rootView.findViewById(id);
      if (wheelParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutCourseNodeSelectBinding((LinearLayout) rootView, layoutSelectArea, tvCancel,
          tvConfirm, wheelChild, wheelParent);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
