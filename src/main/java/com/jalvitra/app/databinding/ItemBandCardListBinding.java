/*
 * Binds an item layout with one image and two text views to typed fields. The inflate methods
 * inflate R.layout.item_band_card_list and pass the tree to bind, which returns a binding only
 * when all three IDs resolve; otherwise it throws with the first missing ID's name.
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

public final class ItemBandCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editCard;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  private ItemBandCardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView editCard,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.editCard = editCard;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the returned root stays
   * detached; with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemBandCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_band_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches edit_card, tv_bank_account and tv_bank_name in that order; if edit_card is found
      // but tv_bank_account is not, the message names tv_bank_account and tv_bank_name is never
      // searched.
      id = R.id.edit_card;
      ImageView editCard = rootView.findViewById(id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = rootView.findViewById(id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // The given root must be a LinearLayout or this cast throws.
      return new ItemBandCardListBinding((LinearLayout) rootView, editCard, tvBankAccount,
          tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
