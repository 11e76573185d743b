/*
 * Binds the activity_invite_friend layout: a Banner, an invite button and two ImageViews under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks up the four
 * children by id in field order and builds the binding only when all are found.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.youth.banner.Banner;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView shareIv;

  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Button btnInvite, @NonNull ImageView ivBack, @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnInvite = btnInvite;
    this.ivBack = ivBack;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attachment, if asked for, happens separately so
    // the returned root is this layout's own.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent would fail here, so a parent is
      // required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point; the root itself must be a LinearLayout
      // for the cast to pass.
      return new ActivityInviteFriendBinding((LinearLayout) rootView, banner, btnInvite, ivBack,
          shareIv);
    }
    // The resource name comes from the id left by the failing step, so a missing iv_back gives a
    // message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
