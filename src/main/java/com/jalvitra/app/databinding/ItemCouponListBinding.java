/*
 * Wraps a coupon list item: the root LinearLayout of item_coupon_list and its five TextViews,
 * found once so callers use fields instead of searching the tree. Both inflate overloads build the
 * tree and pass it to bind, the only caller of the private constructor. bind either returns a
 * binding with every view present or throws naming the first missing one.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponToUse;

  @NonNull
  public final TextView tvCourseName;

  private ItemCouponListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponDate,
      @NonNull TextView tvCouponInfo, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponToUse, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponToUse = tvCouponToUse;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item root instead of parent; the root is then
    // added by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first null ends the block, so if both tv_coupon_info and
    // tv_course_name are absent, only tv_coupon_info is reported.
    missingId: {
      id = R.id.tv_coupon_date;
      TextView tvCouponDate = rootView.findViewById(id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_info;
      TextView tvCouponInfo = rootView.findViewById(id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_to_use;
      TextView tvCouponToUse = rootView.findViewById(id);
      if (tvCouponToUse == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, since findViewById also searched from it; any other view
      // type throws ClassCastException here.
      return new ItemCouponListBinding((LinearLayout) rootView, tvCouponDate, tvCouponInfo,
          tvCouponPrice, tvCouponToUse, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
