/*
 * Binds an item layout with one image and two text views. The inflate methods inflate
 * R.layout.item_book_class_title and pass the tree to bind, which stores the views only if all
 * three IDs resolve and otherwise throws naming the missing one.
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
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemBookClassTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvBookTitleName;

  @NonNull
  public final TextView tvProgress;

  private ItemBookClassTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull TextView tvBookTitleName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.tvBookTitleName = tvBookTitleName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookClassTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookClassTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_class_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookClassTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is iv_open, tv_book_title_name, tv_progress; the first null stops the search, so a
      // missing iv_open is reported even if the other two are absent as well.
      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_book_title_name;
      TextView tvBookTitleName = rootView.findViewById(id);
      if (tvBookTitleName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Root must be a LinearLayout or the cast throws.
      return new ItemBookClassTitleBinding((LinearLayout) rootView, ivOpen, tvBookTitleName,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
