/*
 * Holds the views of one answer-select question row: a title, four answer texts labelled A to D,
 * and an analysis text, all under a LinearLayout root. The inflate overloads create
 * item_paper_question_answer_select and pass the result to bind. bind resolves the six TextViews
 * in order and reaches the private constructor only when all six exist. Callers can therefore fill
 * every option and the analysis without checking for null.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemPaperQuestionAnswerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerA;

  @NonNull
  public final TextView tvAnswerB;

  @NonNull
  public final TextView tvAnswerC;

  @NonNull
  public final TextView tvAnswerD;

  @NonNull
  public final TextView tvQuestionAnalysis;

  @NonNull
  public final TextView tvTitle;

  private ItemPaperQuestionAnswerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerA, @NonNull TextView tvAnswerB, @NonNull TextView tvAnswerC,
      @NonNull TextView tvAnswerD, @NonNull TextView tvQuestionAnalysis,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAnswerA = tvAnswerA;
    this.tvAnswerB = tvAnswerB;
    this.tvAnswerC = tvAnswerC;
    this.tvAnswerD = tvAnswerD;
    this.tvQuestionAnalysis = tvQuestionAnalysis;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperQuestionAnswerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperQuestionAnswerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent supplies only layout params; attachToParent alone
    // decides whether the view is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paper_question_answer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperQuestionAnswerSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first absent view. For
    // example, if the A and B answers resolve but tv_answer_C does not, the message ends in
    // id/tv_answer_C.
    missingId: {
      id = R.id.tv_answer_A;
      TextView tvAnswerA = rootView.findViewById(id);
      if (tvAnswerA == null) {
        break missingId;
      }

      id = R.id.tv_answer_B;
      TextView tvAnswerB = rootView.findViewById(id);
      if (tvAnswerB == null) {
        break missingId;
      }

      id = R.id.tv_answer_C;
      TextView tvAnswerC = rootView.findViewById(id);
      if (tvAnswerC == null) {
        break missingId;
      }

      id = R.id.tv_answer_D;
      TextView tvAnswerD = rootView.findViewById(id);
      if (tvAnswerD == null) {
        break missingId;
      }

      id = R.id.tv_question_analysis;
      TextView tvQuestionAnalysis = rootView.findViewById(id);
      if (tvQuestionAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type throws ClassCastException even when
      // all six children were found.
      return new ItemPaperQuestionAnswerSelectBinding((LinearLayout) rootView, tvAnswerA, tvAnswerB,
          tvAnswerC, tvAnswerD, tvQuestionAnalysis, tvTitle);
    }
    // getResourceName converts the remembered id into a package:type/entry string, which makes the
    // exception name the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
