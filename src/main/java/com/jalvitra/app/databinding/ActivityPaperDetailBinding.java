/*
 * Binds the activity_paper_detail layout, exposing a Button and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves btn_down and
 * then recycleView and builds the binding only when both are present.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityPaperDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only bind calls this, so both children have already been checked for null.
   */
  private ActivityPaperDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDown,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters; the root is attached, if at all, on the lines below.
    View root = inflater.inflate(R.layout.activity_paper_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_down;
      Button btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      // The id is recycleView, spelled as the field is; it must match the layout's id exactly or
      // bind throws.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new ActivityPaperDetailBinding((LinearLayout) rootView, btnDown, recycleView);
    }
    // If btn_down is missing, recycleView is never looked up and only btn_down is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
