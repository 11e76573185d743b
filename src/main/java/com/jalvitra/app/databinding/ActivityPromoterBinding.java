/*
 * Binds the views of the activity_promoter layout to typed fields: a back icon, two invite icons,
 * a list, a pull-to-refresh container and several text views. The inflate overloads create the
 * view tree and always finish in bind. bind checks all fourteen required IDs in a fixed order and
 * constructs the holder only if every lookup succeeds. The shared id variable tells the error path
 * which lookup failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPromoterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind requires it to be a LinearLayout and casts it without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public reference is final and set once in the constructor. The holder never changes
   * which view it points at, even if the tree is later modified.
   */
  @NonNull
  public final TextView bookAddTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInviteDirect;

  @NonNull
  public final ImageView ivInviteIndirect;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvInviteDirect;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvInviteIndirect;

  @NonNull
  public final TextView tvRmbTotal;

  @NonNull
  public final TextView tvTeamPayCount;

  private ActivityPromoterBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAddTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivInviteDirect,
      @NonNull ImageView ivInviteIndirect, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCashOut, @NonNull TextView tvInviteCount,
      @NonNull TextView tvInviteDirect, @NonNull TextView tvInviteFriend,
      @NonNull TextView tvInviteIndirect, @NonNull TextView tvRmbTotal,
      @NonNull TextView tvTeamPayCount) {
    this.rootView = rootView;
    this.bookAddTv = bookAddTv;
    this.ivBack = ivBack;
    this.ivInviteDirect = ivInviteDirect;
    this.ivInviteIndirect = ivInviteIndirect;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvBalance = tvBalance;
    this.tvCashOut = tvCashOut;
    this.tvInviteCount = tvInviteCount;
    this.tvInviteDirect = tvInviteDirect;
    this.tvInviteFriend = tvInviteFriend;
    this.tvInviteIndirect = tvInviteIndirect;
    this.tvRmbTotal = tvRmbTotal;
    this.tvTeamPayCount = tvTeamPayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is done below, so the
    // inflater never adds the view twice. With attachToParent true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error reports. For example, if tvCashOut is absent, the
    // first seven lookups succeed, id becomes R.id.tvCashOut, the break fires, and the later six
    // IDs are never searched.
    missingId: {
      id = R.id.bookAddTv;
      // Each cast assumes the layout declares this ID on a view of the matching class; a mismatch
      // fails with ClassCastException rather than the missing-view error.
      TextView bookAddTv = (TextView) rootView.findViewById(id);
      if (bookAddTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInviteDirect;
      ImageView ivInviteDirect = (ImageView) rootView.findViewById(id);
      if (ivInviteDirect == null) {
        break missingId;
      }

      id = R.id.ivInviteIndirect;
      ImageView ivInviteIndirect = (ImageView) rootView.findViewById(id);
      if (ivInviteIndirect == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The list and the refresh container are cast to their library types; they are looked up
      // like any other view.
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh container is reached by ID from the root like every other view, so it is found
      // wherever it sits in the tree.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCashOut;
      TextView tvCashOut = (TextView) rootView.findViewById(id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = (TextView) rootView.findViewById(id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvInviteDirect;
      TextView tvInviteDirect = (TextView) rootView.findViewById(id);
      if (tvInviteDirect == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = (TextView) rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tvInviteIndirect;
      TextView tvInviteIndirect = (TextView) rootView.findViewById(id);
      if (tvInviteIndirect == null) {
        break missingId;
      }

      id = R.id.tvRmbTotal;
      TextView tvRmbTotal = (TextView) rootView.findViewById(id);
      if (tvRmbTotal == null) {
        break missingId;
      }

      id = R.id.tvTeamPayCount;
      TextView tvTeamPayCount = (TextView) rootView.findViewById(id);
      if (tvTeamPayCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root cast can still
      // throw if the tree's top is not a LinearLayout.
      return new ActivityPromoterBinding((LinearLayout) rootView, bookAddTv, ivBack,
          ivInviteDirect, ivInviteIndirect, recycleView, refreshLayout, tvBalance, tvCashOut,
          tvInviteCount, tvInviteDirect, tvInviteFriend, tvInviteIndirect, tvRmbTotal,
          tvTeamPayCount);
    }
    // The local String reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
