/*
 * Binds the activity_cash_out layout to typed fields. The layout is a LinearLayout root holding an
 * amount input, a submit button, a SmartRefreshLayout, a RecyclerView, an add-card LinearLayout,
 * two ImageViews and five TextViews. inflate inflates the layout detached, adds it to the parent
 * only when attachToParent is set, and passes it to bind. bind resolves all twelve views in a
 * fixed order and stops at the first null, throwing a NullPointerException that names that ID, so
 * a binding it returns never holds a null field.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBillDetail;

  @NonNull
  public final ImageView ivCashOutRecord;

  @NonNull
  public final LinearLayout layoutAddBandCard;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The lookup for this field assigns the result to a SmartRefreshLayout, so the view under
   * refresh_layout must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAvaliableAmount;

  @NonNull
  public final TextView tvBillDetail;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCashOutRecord;

  @NonNull
  public final TextView tvLeastAmount;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityCashOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAmount, @NonNull ImageView ivBillDetail,
      @NonNull ImageView ivCashOutRecord, @NonNull LinearLayout layoutAddBandCard,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAvaliableAmount, @NonNull TextView tvBillDetail,
      @NonNull TextView tvCardName, @NonNull TextView tvCashOutRecord,
      @NonNull TextView tvLeastAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.ivBillDetail = ivBillDetail;
    this.ivCashOutRecord = ivCashOutRecord;
    this.layoutAddBandCard = layoutAddBandCard;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvAvaliableAmount = tvAvaliableAmount;
    this.tvBillDetail = tvBillDetail;
    this.tvCardName = tvCardName;
    this.tvCashOutRecord = tvCashOutRecord;
    this.tvLeastAmount = tvLeastAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the root is attached by hand. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found. For example, if tv_card_name is absent, the nine earlier lookups succeed and the
    // message names tv_card_name.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_bill_detail;
      ImageView ivBillDetail = rootView.findViewById(id);
      if (ivBillDetail == null) {
        break missingId;
      }

      id = R.id.iv_cash_out_record;
      ImageView ivCashOutRecord = rootView.findViewById(id);
      if (ivCashOutRecord == null) {
        break missingId;
      }

      id = R.id.layout_add_band_card;
      LinearLayout layoutAddBandCard = rootView.findViewById(id);
      if (layoutAddBandCard == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Each typed local assignment casts the view it finds, so a view of another class under this
      // ID throws a ClassCastException instead of breaking out.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_avaliable_amount;
      TextView tvAvaliableAmount = rootView.findViewById(id);
      if (tvAvaliableAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_detail;
      TextView tvBillDetail = rootView.findViewById(id);
      if (tvBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_record;
      TextView tvCashOutRecord = rootView.findViewById(id);
      if (tvCashOutRecord == null) {
        break missingId;
      }

      id = R.id.tv_least_amount;
      TextView tvLeastAmount = rootView.findViewById(id);
      if (tvLeastAmount == null) {
        break missingId;
      }

      // All twelve views are resolved here, and the root is cast to LinearLayout, which must match
      // the layout's root element.
      return new ActivityCashOutBinding((LinearLayout) rootView, btnSubmit, etAmount, ivBillDetail,
          ivCashOutRecord, layoutAddBandCard, recycleView, refreshLayout, tvAvaliableAmount,
          tvBillDetail, tvCardName, tvCashOutRecord, tvLeastAmount);
    }
    // Runs only after a break. getResourceName gives the full resource name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
