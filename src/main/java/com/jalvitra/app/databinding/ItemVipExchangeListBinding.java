/*
 * Binds the nine views of a selectable book item layout, item_vip_exchange_list, including a
 * CheckBox. inflate builds the tree and passes its root to bind. bind searches the tree by id in a
 * fixed order and constructs the binding only once every child, the CheckBox included, is found.
 * The binding stores nothing but these final references, and the root ConstraintLayout comes back
 * from getRoot.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemVipExchangeListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null for a constructed binding, since bind throws before reaching
   * the constructor when any lookup fails.
   */
  @NonNull
  public final TextView bookImageTag;

  /**
   * Looked up and stored like the text views; this binding only holds the CheckBox and gives it no
   * state.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView teachingBookImage;

  @NonNull
  public final TextView teachingBookTag;

  @NonNull
  public final TextView tvBookCourse;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookVersion;

  @NonNull
  public final TextView tvBookYear;

  /**
   * Private, so bind is the single entry point, and it passes arguments that are already
   * null-checked.
   */
  private ItemVipExchangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImageTag, @NonNull CheckBox cbCheck,
      @NonNull ImageView teachingBookImage, @NonNull TextView teachingBookTag,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade, @NonNull TextView tvBookName,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
    this.cbCheck = cbCheck;
    this.teachingBookImage = teachingBookImage;
    this.teachingBookTag = teachingBookTag;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookVersion = tvBookVersion;
    this.tvBookYear = tvBookYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root has no parent and so receives no layout params from a container.
   */
  @NonNull
  public static ItemVipExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // but still return the root itself, which bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.item_vip_exchange_list, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipExchangeListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup jumps past the block with id still set to the view just tried; for example,
    // if book_image_tag is found but cb_check is not, id holds the cb_check id and the error names
    // it.
    missingId: {
      id = R.id.book_image_tag;
      TextView bookImageTag = rootView.findViewById(id);
      if (bookImageTag == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.teaching_book_image;
      ImageView teachingBookImage = rootView.findViewById(id);
      if (teachingBookImage == null) {
        break missingId;
      }

      id = R.id.teaching_book_tag;
      TextView teachingBookTag = rootView.findViewById(id);
      if (teachingBookTag == null) {
        break missingId;
      }

      id = R.id.tv_book_course;
      TextView tvBookCourse = rootView.findViewById(id);
      if (tvBookCourse == null) {
        break missingId;
      }

      id = R.id.tv_book_grade;
      TextView tvBookGrade = rootView.findViewById(id);
      if (tvBookGrade == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_version;
      TextView tvBookVersion = rootView.findViewById(id);
      if (tvBookVersion == null) {
        break missingId;
      }

      id = R.id.tv_book_year;
      TextView tvBookYear = rootView.findViewById(id);
      if (tvBookYear == null) {
        break missingId;
      }

      // Reached only when all nine views are found; the cast throws ClassCastException if the root
      // is some other view type.
      return new ItemVipExchangeListBinding((ConstraintLayout) rootView, bookImageTag, cbCheck,
          teachingBookImage, teachingBookTag, tvBookCourse, tvBookGrade, tvBookName, tvBookVersion,
          tvBookYear);
    }
    // Resolves the id to its resource name so the exception text identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
