/*
 * Holds typed references to the six child views of the dialog_grade_area_select layout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks the children up in a
 * fixed order, casts the root to LinearLayout and builds the holder, and it also accepts a root
 * inflated elsewhere. A layout lacking any of the ids fails in bind with a NullPointerException.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class DialogGradeAreaSelectBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutGrade;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGrade;

  private DialogGradeAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutArea,
      @NonNull LinearLayout layoutGrade, @NonNull TextView tvArea, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.layoutArea = layoutArea;
    this.layoutGrade = layoutGrade;
    this.tvArea = tvArea;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters. Attaching happens in the
    // addView below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_grade_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeAreaSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_grade;
      LinearLayout layoutGrade = rootView.findViewById(id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogGradeAreaSelectBinding((LinearLayout) rootView, btnConfirm, ivClose,
          layoutArea, layoutGrade, tvArea, tvGrade);
    }
    // Example: if both tv_area and tv_grade are absent, the lookups stop at tv_area, so only its
    // full resource name, as returned by getResourceName, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
