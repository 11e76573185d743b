/*
 * Holds the views of one study-record row: a book image, five book-detail texts and a learn-record
 * text, all under a LinearLayout root. The inflate overloads create item_study_record_list and
 * pass it to bind. bind resolves the seven children in field order and builds the binding through
 * the private constructor only when none is missing, so every field of an instance is non-null.
 * Callers bind a row once and reuse the fields to update it.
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

public final class ItemStudyRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the teaching_book_image id, the same id the order-list row uses, though here it
   * sits under a LinearLayout root.
   */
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

  @NonNull
  public final TextView tvLearnRecord;

  private ItemStudyRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teachingBookImage, @NonNull TextView tvBookCourse,
      @NonNull TextView tvBookGrade, @NonNull TextView tvBookName,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear,
      @NonNull TextView tvLearnRecord) {
    this.rootView = rootView;
    this.teachingBookImage = teachingBookImage;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookVersion = tvBookVersion;
    this.tvBookYear = tvBookYear;
    this.tvLearnRecord = tvLearnRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_study_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup while id still holds that lookup's id. With the
    // image, course and grade views present but tv_book_name absent, the message ends in
    // id/tv_book_name.
    missingId: {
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

      id = R.id.tv_learn_record;
      TextView tvLearnRecord = rootView.findViewById(id);
      if (tvLearnRecord == null) {
        break missingId;
      }

      // The root cast has no check, so a root that is not a LinearLayout throws ClassCastException
      // after all seven lookups succeed.
      return new ItemStudyRecordListBinding((LinearLayout) rootView, teachingBookImage,
          tvBookCourse, tvBookGrade, tvBookName, tvBookVersion, tvBookYear, tvLearnRecord);
    }
    // This point is reached only through a break, and getResourceName turns the remembered id into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
