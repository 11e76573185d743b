/*
 * Binds the item_invite_banner_image layout, a RelativeLayout root holding two ImageViews, so the
 * item's images can be set through fields. inflate builds the tree and hands it to bind, which
 * requires both ids and otherwise throws naming the first absent one.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemInviteBannerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareBg;

  @NonNull
  public final ImageView shareQr;

  /**
   * Private: bind is the only caller, after both lookups succeed.
   */
  private ItemInviteBannerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareBg, @NonNull ImageView shareQr) {
    this.rootView = rootView;
    this.shareBg = shareBg;
    this.shareQr = shareQr;
  }

  /**
   * Returns the narrowed RelativeLayout type, allowed as a covariant return of the ViewBinding
   * method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBannerImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // share_bg is checked before share_qr; if both are missing only share_bg is named.
    missingId: {
      id = R.id.share_bg;
      ImageView shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.share_qr;
      ImageView shareQr = rootView.findViewById(id);
      if (shareQr == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, else the cast throws ClassCastException.
      return new ItemInviteBannerImageBinding((RelativeLayout) rootView, shareBg, shareQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
