/*
 * Holds typed references to nine child views of the dialog_question_analysis_type_select layout,
 * whose root is a ScrollView. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the children one by one, including a RecyclerView and a JzvdStdSpeed view, and
 * constructs the holder only when all nine are found. A missing id ends the lookups early and
 * throws a NullPointerException naming it, and the root must be a ScrollView for the final cast to
 * succeed.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.jalvitra.app.widget.JzvdStdSpeed;

public final class DialogQuestionAnalysisTypeSelectBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands it to callers without a cast on their side.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRemoveErrorBook;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final JzvdStdSpeed jzVideo;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final RecyclerView nodeRecyclerView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvSelectCourseNode;

  @NonNull
  public final TextView tvTextAnalysis;

  private DialogQuestionAnalysisTypeSelectBinding(@NonNull ScrollView rootView,
      @NonNull Button btnNext, @NonNull Button btnRemoveErrorBook,
      @NonNull LinearLayout contentLayout, @NonNull JzvdStdSpeed jzVideo,
      @NonNull LinearLayout layoutNext, @NonNull RecyclerView nodeRecyclerView,
      @NonNull TextView tvAnswer, @NonNull TextView tvSelectCourseNode,
      @NonNull TextView tvTextAnalysis) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRemoveErrorBook = btnRemoveErrorBook;
    this.contentLayout = contentLayout;
    this.jzVideo = jzVideo;
    this.layoutNext = layoutNext;
    this.nodeRecyclerView = nodeRecyclerView;
    this.tvAnswer = tvAnswer;
    this.tvSelectCourseNode = tvSelectCourseNode;
    this.tvTextAnalysis = tvTextAnalysis;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionAnalysisTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionAnalysisTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater derives the root's layout parameters from it. Attach is
    // false, so the inflated root itself comes back for bind.
    View root = inflater.inflate(R.layout.dialog_question_analysis_type_select, parent, false);
    // Attaching waits until after inflation. If attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionAnalysisTypeSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_remove_error_book;
      Button btnRemoveErrorBook = rootView.findViewById(id);
      if (btnRemoveErrorBook == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // findViewById is generic, so the cast to JzvdStdSpeed happens at this assignment. A view of
      // another class under jz_video throws ClassCastException before the null check is reached.
      JzvdStdSpeed jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.node_recyclerView;
      // The same assignment-time cast applies here: the view under node_recyclerView must be a
      // RecyclerView.
      RecyclerView nodeRecyclerView = rootView.findViewById(id);
      if (nodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_select_course_node;
      TextView tvSelectCourseNode = rootView.findViewById(id);
      if (tvSelectCourseNode == null) {
        break missingId;
      }

      id = R.id.tv_text_analysis;
      TextView tvTextAnalysis = rootView.findViewById(id);
      if (tvTextAnalysis == null) {
        break missingId;
      }

      return new DialogQuestionAnalysisTypeSelectBinding((ScrollView) rootView, btnNext,
          btnRemoveErrorBook, contentLayout, jzVideo, layoutNext, nodeRecyclerView, tvAnswer,
          tvSelectCourseNode, tvTextAnalysis);
    }
    // Reached only through a break, with id left at the first child that was not found.
    // getResourceName turns it into the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
