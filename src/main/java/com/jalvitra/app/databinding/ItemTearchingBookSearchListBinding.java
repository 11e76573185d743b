/*
 * Binds the eight views of a book search-result item layout to typed, final fields. inflate builds
 * the tree from the item_tearching_book_search_list layout and passes the new root to bind. bind
 * finds each child by id in declaration order and constructs the binding only after all eight are
 * present. Nothing else is stored, and the root ConstraintLayout is reached through getRoot.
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

public final class ItemTearchingBookSearchListBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, typed as ConstraintLayout; exposed only via
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these public fields can be null once the binding exists, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final TextView bookImageTag;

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
   * Only bind calls this, after checking each argument, so the constructor just stores references.
   */
  private ItemTearchingBookSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImageTag, @NonNull ImageView teachingBookImage,
      @NonNull TextView teachingBookTag, @NonNull TextView tvBookCourse,
      @NonNull TextView tvBookGrade, @NonNull TextView tvBookName, @NonNull TextView tvBookVersion,
      @NonNull TextView tvBookYear) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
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
   * Leaves the root without a parent or parent-derived layout params; callers must add it to a
   * container themselves.
   */
  @NonNull
  public static ItemTearchingBookSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTearchingBookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching gives the root proper layout params while
    // keeping the returned view the root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_tearching_book_search_list, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTearchingBookSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and id keeps the last one tried, so only the first missing
    // view is reported; if tv_book_name is found but tv_book_version is not, the message names
    // tv_book_version even if tv_book_year is also absent.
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

      // The ConstraintLayout cast runs only after every child is found and throws
      // ClassCastException for any other root type.
      return new ItemTearchingBookSearchListBinding((ConstraintLayout) rootView, bookImageTag,
          teachingBookImage, teachingBookTag, tvBookCourse, tvBookGrade, tvBookName, tvBookVersion,
          tvBookYear);
    }
    // Resolves the id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
