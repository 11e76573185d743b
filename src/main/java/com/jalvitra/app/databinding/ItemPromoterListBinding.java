/*
 * Holds the views of one promoter-list row: a head image, a head text, and account, income and
 * name texts under a LinearLayout root. Both inflate overloads create item_promoter_list and end
 * in bind. bind resolves the five children in order and reaches the private constructor only if
 * all of them exist, so callers can fill the fields without null checks.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemPromoterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName;

  private ItemPromoterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAccount, @NonNull TextView tvHead, @NonNull TextView tvIncome,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAccount = tvAccount;
    this.tvHead = tvHead;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root its layout params; attaching
    // is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promoter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so the first null result breaks out with
    // that id. For example, if iv_head and tv_account resolve but tv_head does not, the thrown
    // message ends in id/tv_head.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and throws ClassCastException if the root is any other
      // type.
      return new ItemPromoterListBinding((LinearLayout) rootView, ivHead, tvAccount, tvHead,
          tvIncome, tvName);
    }
    // getResourceName makes the exception show the resource entry name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
