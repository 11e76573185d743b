/*
 * Binds the item_vip_user_list layout to typed fields. inflate loads the layout, adds it to a
 * parent only on request, and hands the root to bind. bind looks up nine child views by id and
 * fails on the first one it cannot find. The resulting object holds the root LinearLayout plus two
 * containers, a scroll view, a seek bar and five text views as final fields, so callers read them
 * directly. bind is the only caller of the private constructor, so every instance passes through
 * its checks.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemVipUserListBinding implements ViewBinding {
  /**
   * Root of the bound layout, cast from the View passed to bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCourseVip;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final ScrollView photoView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvVipExpire;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Called only from bind after every lookup has returned a view, so each field is set once and is
   * never null.
   */
  private ItemVipUserListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCourseVip, @NonNull LinearLayout layoutImages,
      @NonNull ScrollView photoView, @NonNull SeekBar seekBar, @NonNull TextView tvVipExpire,
      @NonNull TextView tvVipInfo, @NonNull TextView tvVipName, @NonNull TextView tvVipPay,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.layoutCourseVip = layoutCourseVip;
    this.layoutImages = layoutImages;
    this.photoView = photoView;
    this.seekBar = seekBar;
    this.tvVipExpire = tvVipExpire;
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

  /**
   * Same as inflating with a null parent and attachToParent false, so the root comes back detached
   * and without parent layout params.
   */
  @NonNull
  public static ItemVipUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done separately by addView just below.
    View root = inflater.inflate(R.layout.item_vip_user_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUserListBinding bind(@NonNull View rootView) {
    // Breaks out with the first id that has no matching view.
    int id;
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

      id = R.id.photo_view;
      ScrollView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView tvVipExpire = rootView.findViewById(id);
      if (tvVipExpire == null) {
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVipUserListBinding((LinearLayout) rootView, layoutCourseVip, layoutImages,
          photoView, seekBar, tvVipExpire, tvVipInfo, tvVipName, tvVipPay, tvVipPrice);
    }
    // id still holds the value from the failed lookup. If tv_vip_info were absent, the message
    // would name that resource, and tv_vip_name, tv_vip_pay and tv_vip_price would never be
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
