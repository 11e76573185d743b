/*
 * Holds typed references to the layout_coupon_buttons views: a button, an inner LinearLayout and
 * two text views under a LinearLayout root. Both inflate overloads end in bind. bind finds the
 * four children by id in a fixed order and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class LayoutCouponButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStudyCourse;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView tvCouponGet;

  @NonNull
  public final TextView tvCouponVip;

  private LayoutCouponButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStudyCourse, @NonNull LinearLayout layoutCoupon,
      @NonNull TextView tvCouponGet, @NonNull TextView tvCouponVip) {
    this.rootView = rootView;
    this.btnStudyCourse = btnStudyCourse;
    this.layoutCoupon = layoutCoupon;
    this.tvCouponGet = tvCouponGet;
    this.tvCouponVip = tvCouponVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is returned
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_buttons, parent, false);
    if (attachToParent) {
      // Done only on request; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the first id that has no matching view.
    int id;
    missingId: {
      // Checked first, so a layout missing both btn_study_course and tv_coupon_vip reports only
      // btn_study_course.
      id = R.id.btn_study_course;
      Button btnStudyCourse = rootView.findViewById(id);
      if (btnStudyCourse == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_get;
      TextView tvCouponGet = rootView.findViewById(id);
      if (tvCouponGet == null) {
        break missingId;
      }

      id = R.id.tv_coupon_vip;
      TextView tvCouponVip = rootView.findViewById(id);
      if (tvCouponVip == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new LayoutCouponButtonsBinding((LinearLayout) rootView, btnStudyCourse, layoutCoupon,
          tvCouponGet, tvCouponVip);
    }
    // Resolves the id from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
