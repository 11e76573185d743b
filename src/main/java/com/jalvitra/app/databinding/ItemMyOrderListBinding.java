/*
 * Holds the eleven views of one order-list row under a ConstraintLayout root: a divider View, a
 * book ImageView and nine TextViews. The inflate overloads create the item_my_order_list hierarchy
 * and hand it to bind. bind resolves each view and calls the private constructor only when all of
 * them exist. As a result, a constructed binding never carries a null field, and callers can set
 * text and images directly for the row's whole lifetime.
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

public final class ItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is kept as a plain View because bind only requires it to exist; nothing in this class
   * treats it as a specific widget.
   */
  @NonNull
  public final View line;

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

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderSource;

  private ItemMyOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView teachingBookImage, @NonNull TextView teachingBookTag,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade, @NonNull TextView tvBookName,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderSource) {
    this.rootView = rootView;
    this.line = line;
    this.teachingBookImage = teachingBookImage;
    this.teachingBookTag = teachingBookTag;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookVersion = tvBookVersion;
    this.tvBookYear = tvBookYear;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSource = tvOrderSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form, so the root is inflated without a parent to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params here; attaching happens
    // below, and only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the labeled block is left at the first null result. For
    // example, if the line, image, tag and course views resolve but tv_book_grade does not, id
    // still equals R.id.tv_book_grade and the exception names that view.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // instead of reaching the missing-view message.
      return new ItemMyOrderListBinding((ConstraintLayout) rootView, line, teachingBookImage,
          teachingBookTag, tvBookCourse, tvBookGrade, tvBookName, tvBookVersion, tvBookYear,
          tvOrderDate, tvOrderNumber, tvOrderSource);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, so the
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
