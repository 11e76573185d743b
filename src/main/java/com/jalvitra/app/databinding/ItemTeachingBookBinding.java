/*
 * Gives typed access to the views of one teaching-book item layout, so callers can fill them
 * without searching the tree again. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up nine child views by id in a fixed order and builds the binding only when
 * every lookup succeeds. The binding holds only these final view references, and getRoot exposes
 * the top-level ConstraintLayout.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemTeachingBookBinding implements ViewBinding {
  /**
   * Kept apart from the public fields because it is the tree itself, the same object that bind
   * received, and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null in a constructed binding, because bind never reaches the
   * constructor while a lookup has returned null.
   */
  @NonNull
  public final TextView bookImageTag;

  @NonNull
  public final RelativeLayout itemAdd;

  @NonNull
  public final ConstraintLayout teachingBookAddLayout;

  @NonNull
  public final ImageView teachingBookImage;

  @NonNull
  public final ConstraintLayout teachingBookLayout;

  @NonNull
  public final TextView tvAddCourse;

  @NonNull
  public final TextView tvBookCourse;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvTeachingBookName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * just stores the references.
   */
  private ItemTeachingBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImageTag, @NonNull RelativeLayout itemAdd,
      @NonNull ConstraintLayout teachingBookAddLayout, @NonNull ImageView teachingBookImage,
      @NonNull ConstraintLayout teachingBookLayout, @NonNull TextView tvAddCourse,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade,
      @NonNull TextView tvTeachingBookName) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
    this.itemAdd = itemAdd;
    this.teachingBookAddLayout = teachingBookAddLayout;
    this.teachingBookImage = teachingBookImage;
    this.teachingBookLayout = teachingBookLayout;
    this.tvAddCourse = tvAddCourse;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvTeachingBookName = tvTeachingBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ItemTeachingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflation only to build layout params for the root; attachToParent
   * set to true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemTeachingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because inflate with attach set to true returns the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_teaching_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried; for
    // example, if book_image_tag is found but item_add is not, id is the item_add id and the
    // message names it.
    missingId: {
      id = R.id.book_image_tag;
      TextView bookImageTag = rootView.findViewById(id);
      if (bookImageTag == null) {
        break missingId;
      }

      id = R.id.item_add;
      RelativeLayout itemAdd = rootView.findViewById(id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.teaching_book_add_layout;
      ConstraintLayout teachingBookAddLayout = rootView.findViewById(id);
      if (teachingBookAddLayout == null) {
        break missingId;
      }

      id = R.id.teaching_book_image;
      ImageView teachingBookImage = rootView.findViewById(id);
      if (teachingBookImage == null) {
        break missingId;
      }

      id = R.id.teaching_book_layout;
      ConstraintLayout teachingBookLayout = rootView.findViewById(id);
      if (teachingBookLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_course;
      TextView tvAddCourse = rootView.findViewById(id);
      if (tvAddCourse == null) {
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

      id = R.id.tv_teaching_book_name;
      TextView tvTeachingBookName = rootView.findViewById(id);
      if (tvTeachingBookName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast still throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ItemTeachingBookBinding((ConstraintLayout) rootView, bookImageTag, itemAdd,
          teachingBookAddLayout, teachingBookImage, teachingBookLayout, tvAddCourse, tvBookCourse,
          tvBookGrade, tvTeachingBookName);
    }
    // Turns the numeric id into its full resource name, so the error points at the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
