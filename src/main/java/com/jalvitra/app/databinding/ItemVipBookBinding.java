/*
 * Binds a six-view book item layout, item_vip_book, to typed fields for callers that fill in its
 * image and text. inflate creates the tree and defers to bind. bind looks up each child by id,
 * stops at the first one absent, and only then builds the binding. The binding keeps no state
 * beyond the final references, and getRoot hands back the inflated ConstraintLayout.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemVipBookBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is guaranteed non-null, because bind throws before construction if any view
   * is missing.
   */
  @NonNull
  public final TextView bookImageTag;

  @NonNull
  public final ImageView teachingBookImage;

  @NonNull
  public final ConstraintLayout teachingBookLayout;

  @NonNull
  public final TextView tvBookCourse;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvTeachingBookName;

  /**
   * Reachable only from bind, which has verified every argument, so it simply stores them.
   */
  private ItemVipBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookImageTag,
      @NonNull ImageView teachingBookImage, @NonNull ConstraintLayout teachingBookLayout,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade,
      @NonNull TextView tvTeachingBookName) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
    this.teachingBookImage = teachingBookImage;
    this.teachingBookLayout = teachingBookLayout;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvTeachingBookName = tvTeachingBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root, not the parent, comes back from the inflater; a
   * true attach flag requires a non-null parent for the addView call.
   */
  @NonNull
  public static ItemVipBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and the code after
    // the block turns that id into the error; for example, a missing tv_book_grade is reported
    // even if tv_teaching_book_name is also absent.
    missingId: {
      id = R.id.book_image_tag;
      TextView bookImageTag = rootView.findViewById(id);
      if (bookImageTag == null) {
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

      // Runs only after all six lookups succeed; the root cast throws ClassCastException if the
      // view is not a ConstraintLayout.
      return new ItemVipBookBinding((ConstraintLayout) rootView, bookImageTag, teachingBookImage,
          teachingBookLayout, tvBookCourse, tvBookGrade, tvTeachingBookName);
    }
    // The resource name makes the exception identify which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
