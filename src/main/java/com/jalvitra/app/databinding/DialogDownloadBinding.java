/*
 * Binds the dialog_download layout. inflate builds the tree from R.layout.dialog_download and
 * calls bind. bind requires an ImageView, a plain View and three TextViews under the LinearLayout
 * root and stores them all in one instance. Its fields are set once in the private constructor.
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

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Plain View type, so the lookup accepts any view class under line_question_answer.
   */
  @NonNull
  public final View lineQuestionAnswer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionAnswer;

  /**
   * Private, so only bind creates instances, after each lookup returned non-null.
   */
  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View lineQuestionAnswer, @NonNull TextView title, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionAnswer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineQuestionAnswer = lineQuestionAnswer;
    this.title = title;
    this.tvQuestion = tvQuestion;
    this.tvQuestionAnswer = tvQuestionAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      // iv_close is checked first; if it is absent, the other four ids are never tried and only
      // iv_close is named.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_question_answer;
      View lineQuestionAnswer = rootView.findViewById(id);
      if (lineQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = rootView.findViewById(id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogDownloadBinding((LinearLayout) rootView, ivClose, lineQuestionAnswer, title,
          tvQuestion, tvQuestionAnswer);
    }
    // id holds the missing view's id, which is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
