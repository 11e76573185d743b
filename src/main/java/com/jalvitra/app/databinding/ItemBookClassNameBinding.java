/*
 * Binds an item layout with a nested LinearLayout and five text views to typed fields. The inflate
 * methods build the tree from R.layout.item_book_class_name and hand it to bind. bind checks the
 * six IDs in a fixed order and throws naming the first one missing. A returned binding therefore
 * has every field non-null, and getRoot gives back the outer LinearLayout.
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

public final class ItemBookClassNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found inside the root, separate from rootView; changes to it do not affect the
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutBookName;

  @NonNull
  public final TextView tvBookClassName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNodeNumber;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvTryStudyState;

  /**
   * Only reachable through bind, which has already rejected null for every one of the seven
   * arguments.
   */
  private ItemBookClassNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBookName, @NonNull TextView tvBookClassName,
      @NonNull TextView tvCategory, @NonNull TextView tvNodeNumber,
      @NonNull TextView tvStudyProgress, @NonNull TextView tvTryStudyState) {
    this.rootView = rootView;
    this.layoutBookName = layoutBookName;
    this.tvBookClassName = tvBookClassName;
    this.tvCategory = tvCategory;
    this.tvNodeNumber = tvNodeNumber;
    this.tvStudyProgress = tvStudyProgress;
    this.tvTryStudyState = tvTryStudyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; when attachToParent is true the parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_book_class_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookClassNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups run in this order: layout_book_name, then five text views ending with
      // tv_try_study_state. If, say, only tv_node_number is absent, the first three succeed, id is
      // left at R.id.tv_node_number, and the last two are never searched.
      id = R.id.layout_book_name;
      LinearLayout layoutBookName = rootView.findViewById(id);
      if (layoutBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_class_name;
      TextView tvBookClassName = rootView.findViewById(id);
      if (tvBookClassName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_node_number;
      TextView tvNodeNumber = rootView.findViewById(id);
      if (tvNodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = rootView.findViewById(id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_try_study_state;
      TextView tvTryStudyState = rootView.findViewById(id);
      if (tvTryStudyState == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout; any other root type fails this cast after
      // all lookups succeed.
      return new ItemBookClassNameBinding((LinearLayout) rootView, layoutBookName, tvBookClassName,
          tvCategory, tvNodeNumber, tvStudyProgress, tvTryStudyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
