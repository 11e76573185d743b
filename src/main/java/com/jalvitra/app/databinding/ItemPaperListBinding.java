/*
 * Holds the seven TextViews of one paper-list row together with its LinearLayout root. Both
 * inflate overloads create the item_paper_list hierarchy and end in bind. bind looks up each id in
 * turn and builds the binding through the private constructor only when every view is present.
 * Callers then use the public final fields directly, which saves a findViewById per field on each
 * bind of the row.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvPaperFree;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubjectNumber;

  @NonNull
  public final TextView tvVideoNumber;

  private ItemPaperListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBookName,
      @NonNull TextView tvDown, @NonNull TextView tvPaperFree, @NonNull TextView tvPaperType,
      @NonNull TextView tvState, @NonNull TextView tvSubjectNumber,
      @NonNull TextView tvVideoNumber) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
    this.tvDown = tvDown;
    this.tvPaperFree = tvPaperFree;
    this.tvPaperType = tvPaperType;
    this.tvState = tvState;
    this.tvSubjectNumber = tvSubjectNumber;
    this.tvVideoNumber = tvVideoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, which skips both layout-param resolution and
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does it only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperListBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out of the block with id still set to that lookup. With
    // tv_paper_type absent, the book-name, down and free views resolve first, and the thrown
    // message ends in id/tv_paper_type.
    missingId: {
      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_paper_free;
      TextView tvPaperFree = rootView.findViewById(id);
      if (tvPaperFree == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = rootView.findViewById(id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subject_number;
      TextView tvSubjectNumber = rootView.findViewById(id);
      if (tvSubjectNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      TextView tvVideoNumber = rootView.findViewById(id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails with ClassCastException.
      return new ItemPaperListBinding((LinearLayout) rootView, tvBookName, tvDown, tvPaperFree,
          tvPaperType, tvState, tvSubjectNumber, tvVideoNumber);
    }
    // This point is reached only by a break, so id always names the first missing view, and
    // getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
