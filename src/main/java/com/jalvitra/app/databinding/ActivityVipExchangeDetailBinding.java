/*
 * Binds the activity_vip_exchange_detail layout. inflate builds the tree from
 * R.layout.activity_vip_exchange_detail and calls bind, which finds one Button, two TextViews and
 * two RecyclerViews by id under the LinearLayout root. The result is one holder whose views are
 * set once in the private constructor and never replaced.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityVipExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvUnused;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final RecyclerView unusedRecyclerView;

  @NonNull
  public final RecyclerView usedRecyclerView;

  /**
   * Private, so bind is the only caller, and it passes views that were all found non-null.
   */
  private ActivityVipExchangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull TextView tvUnused, @NonNull TextView tvUsed,
      @NonNull RecyclerView unusedRecyclerView, @NonNull RecyclerView usedRecyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
    this.unusedRecyclerView = unusedRecyclerView;
    this.usedRecyclerView = usedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root; parent only supplies
    // layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.activity_vip_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipExchangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_save is also an id in the activity_user_pwd_edit layout; findViewById only searches
      // under rootView, so it finds this layout's button.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_unused;
      TextView tvUnused = rootView.findViewById(id);
      if (tvUnused == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.unused_recyclerView;
      // The unused and used lists each need their own RecyclerView, and both must be present for
      // bind to succeed.
      RecyclerView unusedRecyclerView = rootView.findViewById(id);
      if (unusedRecyclerView == null) {
        break missingId;
      }

      id = R.id.used_recyclerView;
      RecyclerView usedRecyclerView = rootView.findViewById(id);
      if (usedRecyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityVipExchangeDetailBinding((LinearLayout) rootView, btnSave, tvUnused,
          tvUsed, unusedRecyclerView, usedRecyclerView);
    }
    // Reports the first missing view by resource name, for example the tv_used name if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
