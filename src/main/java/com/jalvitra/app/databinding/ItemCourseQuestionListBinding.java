/*
 * Binds the item_course_question_list layout, a LinearLayout root with one CheckBox, giving a row
 * direct access to that CheckBox after inflate or bind.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemCourseQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox tvContent;

  private ItemCourseQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseQuestionListBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: one lookup, and a missing tv_content throws
    // at once with its full resource name, one ending in id/tv_content.
    int id = R.id.tv_content;
    CheckBox tvContent = rootView.findViewById(id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes rootView is a LinearLayout; any other view type throws ClassCastException.
    return new ItemCourseQuestionListBinding((LinearLayout) rootView, tvContent);
  }
}
