/*
 * Binds the activity_pay_layout layout: a TextView held as btnPay, two CheckBoxes and an amount
 * TextView, all under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the four children in field order and constructs the binding only when each is found;
 * otherwise it throws with the first missing id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox payAlipayCb;

  @NonNull
  public final TextView payTvAmount;

  @NonNull
  public final CheckBox payWechatCb;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private ActivityPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull CheckBox payAlipayCb, @NonNull TextView payTvAmount,
      @NonNull CheckBox payWechatCb) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.payAlipayCb = payAlipayCb;
    this.payTvAmount = payTvAmount;
    this.payWechatCb = payWechatCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's own; parent contributes only
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_pay_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // btn_pay is declared as a TextView, so any TextView subclass in the layout, a Button
      // included, is accepted here.
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.pay_alipay_cb;
      CheckBox payAlipayCb = rootView.findViewById(id);
      if (payAlipayCb == null) {
        break missingId;
      }

      id = R.id.pay_tv_amount;
      TextView payTvAmount = rootView.findViewById(id);
      if (payTvAmount == null) {
        break missingId;
      }

      id = R.id.pay_wechat_cb;
      CheckBox payWechatCb = rootView.findViewById(id);
      if (payWechatCb == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's root.
      return new ActivityPayLayoutBinding((LinearLayout) rootView, btnPay, payAlipayCb, payTvAmount,
          payWechatCb);
    }
    // If pay_tv_amount is missing, the last check box is never looked up and only pay_tv_amount is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
