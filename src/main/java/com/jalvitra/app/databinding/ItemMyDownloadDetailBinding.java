/*
 * Binds the item_my_download_detail layout: a LinearLayout root with seven TextViews, each kept in
 * a public final field. inflate builds the tree and hands it to bind. bind searches the seven ids
 * in the order the fields are declared and either returns a complete binding or throws with the
 * resource name of the first id it cannot find.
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

public final class ItemMyDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswerA;

  @NonNull
  public final TextView tvAnswerB;

  @NonNull
  public final TextView tvAnswerC;

  @NonNull
  public final TextView tvAnswerD;

  @NonNull
  public final TextView tvTextAnalysis;

  /**
   * Private, reached only from bind once all seven views are non-null.
   */
  private ItemMyDownloadDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswerA, @NonNull TextView tvAnswerB,
      @NonNull TextView tvAnswerC, @NonNull TextView tvAnswerD, @NonNull TextView tvTextAnalysis) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswerA = tvAnswerA;
    this.tvAnswerB = tvAnswerB;
    this.tvAnswerC = tvAnswerC;
    this.tvAnswerD = tvAnswerD;
    this.tvTextAnalysis = tvTextAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent; the view is added
    // by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A missing tv_answer_B, for example, ends the block with id set to tv_answer_B, leaving
    // tv_answer_C, tv_answer_D and tv_text_analysis unsearched.
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      TextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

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

      id = R.id.tv_text_analysis;
      TextView tvTextAnalysis = rootView.findViewById(id);
      if (tvTextAnalysis == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new ItemMyDownloadDetailBinding((LinearLayout) rootView, tvAnswer, tvAnswer2, tvAnswerA,
          tvAnswerB, tvAnswerC, tvAnswerD, tvTextAnalysis);
    }
    // The exception carries the full resource name, ending in id/tv_answer_B in the example above,
    // rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
