/*
 * Holds typed references to eight child views of the dialog_share layout under a LinearLayout
 * root. Both inflate overloads create the layout and give its root to bind, which finds the
 * children in declaration order and builds the holder once all are present. A layout missing any
 * id makes bind throw a NullPointerException that names the first absent one.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under copy_link must be a TextView or a subclass of it. The
   * same holds for saveImage, tvCancel, tvShare and wechatShare.
   */
  @NonNull
  public final TextView copyLink;

  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final ImageView ivShareQrcode;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView wechatShare;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView copyLink,
      @NonNull ImageView ivSharePic, @NonNull ImageView ivShareQrcode, @NonNull TextView saveImage,
      @NonNull LinearLayout shareLl, @NonNull TextView tvCancel, @NonNull TextView tvShare,
      @NonNull TextView wechatShare) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.ivSharePic = ivSharePic;
    this.ivShareQrcode = ivShareQrcode;
    this.saveImage = saveImage;
    this.shareLl = shareLl;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
    this.wechatShare = wechatShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than the parent. The
    // addView below does the optional attaching.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.copy_link;
      // This order decides which id is reported when several are missing: with copy_link and
      // wechat_share both absent, copy_link is named.
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      ImageView ivSharePic = rootView.findViewById(id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.iv_share_qrcode;
      ImageView ivShareQrcode = rootView.findViewById(id);
      if (ivShareQrcode == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.share_ll;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.wechat_share;
      TextView wechatShare = rootView.findViewById(id);
      if (wechatShare == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, copyLink, ivSharePic, ivShareQrcode,
          saveImage, shareLl, tvCancel, tvShare, wechatShare);
    }
    // Nothing is constructed when a view is absent; the method ends by throwing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
