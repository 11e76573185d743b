/*
 * Keeps direct references to five views of a LinearLayout-rooted layout: three CheckBoxes, a
 * nested LinearLayout and a RecyclerView. Both inflate overloads build the tree from
 * R.layout.layout_semester_grade_single_select_filter and send it through bind. bind resolves each
 * id once and fails at the first one it cannot find. The fields are final, so a holder never
 * repeats a lookup, and the one-argument inflate yields a detached tree for the caller to place.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class LayoutSemesterGradeSingleSelectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSemster0;

  @NonNull
  public final CheckBox cbSemster1;

  @NonNull
  public final CheckBox cbSemster2;

  @NonNull
  public final LinearLayout layoutSemester;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSemesterGradeSingleSelectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSemster0, @NonNull CheckBox cbSemster1, @NonNull CheckBox cbSemster2,
      @NonNull LinearLayout layoutSemester, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cbSemster0 = cbSemster0;
    this.cbSemster1 = cbSemster1;
    this.cbSemster2 = cbSemster2;
    this.layoutSemester = layoutSemester;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSemesterGradeSingleSelectFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSemesterGradeSingleSelectFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_semester_grade_single_select_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSemesterGradeSingleSelectFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records the id before looking it up, so after a break id names the first view not
    // found, in field order from cb_semster0 to recycler_view; if cb_semster1 and recycler_view
    // were both absent, cb_semster1 would be reported.
    missingId: {
      id = R.id.cb_semster0;
      CheckBox cbSemster0 = rootView.findViewById(id);
      if (cbSemster0 == null) {
        break missingId;
      }

      id = R.id.cb_semster1;
      CheckBox cbSemster1 = rootView.findViewById(id);
      if (cbSemster1 == null) {
        break missingId;
      }

      id = R.id.cb_semster2;
      CheckBox cbSemster2 = rootView.findViewById(id);
      if (cbSemster2 == null) {
        break missingId;
      }

      id = R.id.layout_semester;
      LinearLayout layoutSemester = rootView.findViewById(id);
      if (layoutSemester == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast then requires the root to be a
      // LinearLayout.
      return new LayoutSemesterGradeSingleSelectFilterBinding((LinearLayout) rootView, cbSemster0,
          cbSemster1, cbSemster2, layoutSemester, recyclerView);
    }
    // The resource name has the package:type/entry form, so the message ends in the absent id,
    // e.g. id/layout_semester.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
