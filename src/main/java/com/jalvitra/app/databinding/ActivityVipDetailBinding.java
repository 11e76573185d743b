/*
 * Binds the activity_vip_detail layout, which holds seventeen required child views: a Button, a
 * RecyclerView, four LinearLayout sections, a SeekBar and ten TextViews. inflate turns
 * R.layout.activity_vip_detail into a view tree and passes the root to bind. bind resolves each
 * child by id in a fixed order and stops at the first one missing. Otherwise it builds one
 * instance holding all of them plus the root, and that instance is never modified.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityVipDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the view every child below was
   * searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RecyclerView courseRecycleView;

  /**
   * layoutBuy and the three layoutCourse fields are LinearLayouts found by id under the root;
   * rootView itself is never looked up by id.
   */
  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutCourseIntro;

  @NonNull
  public final LinearLayout layoutCourseList;

  @NonNull
  public final LinearLayout layoutCourseVip;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBuyInform;

  @NonNull
  public final TextView tvEquities;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectAmount;

  @NonNull
  public final TextView tvUseInform;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Has its own id, tv_vip_price2, so it is checked and stored separately from tvVipPrice.
   */
  @NonNull
  public final TextView tvVipPrice2;

  /**
   * Private, so instances come only from bind, after all seventeen views and the root have been
   * checked.
   */
  private ActivityVipDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull RecyclerView courseRecycleView, @NonNull LinearLayout layoutBuy,
      @NonNull LinearLayout layoutCourseIntro, @NonNull LinearLayout layoutCourseList,
      @NonNull LinearLayout layoutCourseVip, @NonNull SeekBar seekBar,
      @NonNull TextView tvBuyInform, @NonNull TextView tvEquities, @NonNull TextView tvPrice,
      @NonNull TextView tvSelectAmount, @NonNull TextView tvUseInform, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipInfo, @NonNull TextView tvVipName, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipPrice2) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.courseRecycleView = courseRecycleView;
    this.layoutBuy = layoutBuy;
    this.layoutCourseIntro = layoutCourseIntro;
    this.layoutCourseList = layoutCourseList;
    this.layoutCourseVip = layoutCourseVip;
    this.seekBar = seekBar;
    this.tvBuyInform = tvBuyInform;
    this.tvEquities = tvEquities;
    this.tvPrice = tvPrice;
    this.tvSelectAmount = tvSelectAmount;
    this.tvUseInform = tvUseInform;
    this.tvVipDate = tvVipDate;
    this.tvVipInfo = tvVipInfo;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPrice2 = tvVipPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // Lookups run in declaration order; the first null ends the block, so later ids are not
      // checked and only the first gap is reported.
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.course_recycleView;
      RecyclerView courseRecycleView = rootView.findViewById(id);
      if (courseRecycleView == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      // The type comes from the assignment, so a view under this id that is not a LinearLayout
      // throws ClassCastException here rather than being reported as missing.
      LinearLayout layoutBuy = rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_course_intro;
      LinearLayout layoutCourseIntro = rootView.findViewById(id);
      if (layoutCourseIntro == null) {
        break missingId;
      }

      id = R.id.layout_course_list;
      LinearLayout layoutCourseList = rootView.findViewById(id);
      if (layoutCourseList == null) {
        break missingId;
      }

      id = R.id.layout_course_vip;
      LinearLayout layoutCourseVip = rootView.findViewById(id);
      if (layoutCourseVip == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_inform;
      TextView tvBuyInform = rootView.findViewById(id);
      if (tvBuyInform == null) {
        break missingId;
      }

      id = R.id.tv_equities;
      TextView tvEquities = rootView.findViewById(id);
      if (tvEquities == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_amount;
      TextView tvSelectAmount = rootView.findViewById(id);
      if (tvSelectAmount == null) {
        break missingId;
      }

      id = R.id.tv_use_inform;
      TextView tvUseInform = rootView.findViewById(id);
      if (tvUseInform == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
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

      id = R.id.tv_vip_price2;
      // Last lookup; if only this view is absent, the sixteen found before it are dropped along
      // with the failed bind.
      TextView tvVipPrice2 = rootView.findViewById(id);
      if (tvVipPrice2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityVipDetailBinding((LinearLayout) rootView, btnBuy, courseRecycleView,
          layoutBuy, layoutCourseIntro, layoutCourseList, layoutCourseVip, seekBar, tvBuyInform,
          tvEquities, tvPrice, tvSelectAmount, tvUseInform, tvVipDate, tvVipInfo, tvVipName,
          tvVipPrice, tvVipPrice2);
    }
    // id still holds the last id tried, which is the missing one, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
