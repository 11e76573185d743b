/*
 * Gathers five views of a LinearLayout-rooted layout into one holder: two Buttons, a LinearLayout
 * and two TextViews. inflate creates the tree from R.layout.layout_subscribe_buttons and hands it
 * to bind. bind resolves the ids in order and throws with the name of the first one absent, so a
 * returned holder has every field filled.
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

public final class LayoutSubscribeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Typed as LinearLayout, not Button; bind finds it through the btn_coupon_buy id like the other
   * views.
   */
  @NonNull
  public final LinearLayout btnCouponBuy;

  @NonNull
  public final Button btnFreeBuy;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPrice;

  private LayoutSubscribeButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull LinearLayout btnCouponBuy, @NonNull Button btnFreeBuy,
      @NonNull TextView tvLastPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCouponBuy = btnCouponBuy;
    this.btnFreeBuy = btnFreeBuy;
    this.tvLastPrice = tvLastPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's LinearLayout root that bind casts;
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_subscribe_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run btn_buy, btn_coupon_buy, btn_free_buy, tv_last_price, then tv_price, and id is
    // reassigned before each lookup, so if tv_last_price and tv_price were both absent,
    // tv_last_price would be reported.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_coupon_buy;
      LinearLayout btnCouponBuy = rootView.findViewById(id);
      if (btnCouponBuy == null) {
        break missingId;
      }

      id = R.id.btn_free_buy;
      Button btnFreeBuy = rootView.findViewById(id);
      if (btnFreeBuy == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSubscribeButtonsBinding((LinearLayout) rootView, btnBuy, btnCouponBuy,
          btnFreeBuy, tvLastPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
