/*
 * Holds typed references to the ten child views of the dialog_paper_buy_select layout: two
 * buttons, a close icon, two containers and five text views. Both inflate overloads create the
 * layout and hand its root to bind, which looks up each child in a fixed order and only then
 * builds the holder. A returned instance therefore has every field set. A missing id stops the
 * lookups and raises a NullPointerException naming that id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls, so a
 * binding cannot be repointed after creation.
 */
public final class DialogPaperBuySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutPaper;

  @NonNull
  public final LinearLayout layoutVipOrder;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperPrice;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  private DialogPaperBuySelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout layoutPaper,
      @NonNull LinearLayout layoutVipOrder, @NonNull TextView tvPaperName,
      @NonNull TextView tvPaperPrice, @NonNull TextView tvVipInfo, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.layoutPaper = layoutPaper;
    this.layoutVipOrder = layoutVipOrder;
    this.tvPaperName = tvPaperName;
    this.tvPaperPrice = tvPaperPrice;
    this.tvVipInfo = tvVipInfo;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaperBuySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the returned root is not part of any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperBuySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root rather than the parent,
    // which is what bind needs. The optional attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_paper_buy_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaperBuySelectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Ids such as btn_confirm and iv_close also appear in the grade and area dialog's lookups,
      // but the search covers only this root's own view tree, so other layouts do not interfere.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_paper;
      LinearLayout layoutPaper = rootView.findViewById(id);
      if (layoutPaper == null) {
        break missingId;
      }

      id = R.id.layout_vip_order;
      LinearLayout layoutVipOrder = rootView.findViewById(id);
      if (layoutVipOrder == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = rootView.findViewById(id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_paper_price;
      TextView tvPaperPrice = rootView.findViewById(id);
      if (tvPaperPrice == null) {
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

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // A root whose class is not LinearLayout throws ClassCastException at this cast, after all
      // ten lookups have succeeded.
      return new DialogPaperBuySelectBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          ivClose, layoutPaper, layoutVipOrder, tvPaperName, tvPaperPrice, tvVipInfo, tvVipName,
          tvVipPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
