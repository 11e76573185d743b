/*
 * Binds the six views of the item_vip_list layout, whose root is a LinearLayout and whose children
 * include two nested LinearLayouts and four text views. inflate builds the tree and passes it to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when none is
 * missing. The binding stores only the final references, and getRoot gives back the root
 * LinearLayout.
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

public final class ItemVipListBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, never null in a constructed binding, because bind throws before
   * construction when a lookup fails.
   */
  @NonNull
  public final LinearLayout layoutCourseVip;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private, so instances exist only through bind, which checks each argument first.
   */
  private ItemVipListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCourseVip, @NonNull LinearLayout layoutImages,
      @NonNull TextView tvVipInfo, @NonNull TextView tvVipName, @NonNull TextView tvVipPay,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.layoutCourseVip = layoutCourseVip;
    this.layoutImages = layoutImages;
    this.tvVipInfo = tvVipInfo;
    this.tvVipName = tvVipName;
    this.tvVipPay = tvVipPay;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done afterwards with
   * addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup, so if layout_course_vip is found but layout_images
    // is not, the message names layout_images.
    missingId: {
      id = R.id.layout_course_vip;
      LinearLayout layoutCourseVip = rootView.findViewById(id);
      if (layoutCourseVip == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = rootView.findViewById(id);
      if (tvVipPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemVipListBinding((LinearLayout) rootView, layoutCourseVip, layoutImages,
          tvVipInfo, tvVipName, tvVipPay, tvVipPrice);
    }
    // The resource name makes the error point at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
