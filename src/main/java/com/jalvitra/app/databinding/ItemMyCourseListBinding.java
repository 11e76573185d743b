/*
 * Binds the item_my_course_list layout: a ConstraintLayout root holding one ImageView and six
 * TextViews. Callers get it from inflate, which builds the tree from the layout resource, or from
 * bind on a tree they already have; both end in the same seven lookups. A binding exists only when
 * every one of the seven views is found, so its fields can be used without null checks.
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

public final class ItemMyCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookImageTag;

  @NonNull
  public final ImageView teachingBookImage;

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
   * Only bind calls this, with all seven views checked; the parameters follow the order of the
   * lookups.
   */
  private ItemMyCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImageTag, @NonNull ImageView teachingBookImage,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade, @NonNull TextView tvBookName,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
    this.teachingBookImage = teachingBookImage;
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

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params for the root and its layout_
    // attributes are dropped; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order from book_image_tag to tv_book_year; with tv_book_grade and
    // tv_book_year both missing, only tv_book_grade is reported.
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

      // Casting rootView to ConstraintLayout fails with ClassCastException when bind is given a
      // view of another type.
      return new ItemMyCourseListBinding((ConstraintLayout) rootView, bookImageTag, teachingBookImage, tvBookCourse, tvBookGrade, tvBookName, tvBookVersion, tvBookYear);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
