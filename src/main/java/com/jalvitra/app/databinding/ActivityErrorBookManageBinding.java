/*
 * Holds typed references to the views of the activity_error_book_manage layout: two buttons, a
 * select-all check box, a RecyclerView and a LinearLayout, all under a LinearLayout root. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves each child by id and
 * hands the results to the private constructor, so every instance has all five fields non-null. A
 * layout change that drops one of these ids makes bind throw rather than return a partial binding.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityErrorBookManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnErrorDown;

  @NonNull
  public final Button btnSimilar;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectLayout;

  private ActivityErrorBookManageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnErrorDown, @NonNull Button btnSimilar, @NonNull CheckBox cbAll,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.btnErrorDown = btnErrorDown;
    this.btnSimilar = btnSimilar;
    this.cbAll = cbAll;
    this.recyclerView = recyclerView;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBookManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBookManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters to the root.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_error_book_manage, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case; the
      // one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBookManageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_errorDown;
      Button btnErrorDown = rootView.findViewById(id);
      if (btnErrorDown == null) {
        break missingId;
      }

      id = R.id.btn_similar;
      Button btnSimilar = rootView.findViewById(id);
      if (btnSimilar == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after all lookups succeeded.
      return new ActivityErrorBookManageBinding((LinearLayout) rootView, btnErrorDown, btnSimilar,
          cbAll, recyclerView, selectLayout);
    }
    // Only the first missing id in lookup order is reported. For example, if btn_similar and
    // cb_all are both absent, the message names btn_similar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
