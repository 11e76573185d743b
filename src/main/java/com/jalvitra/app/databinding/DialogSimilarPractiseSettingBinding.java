/*
 * Holds typed references to twelve child views of the dialog_similar_practise_setting layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves two buttons, five check boxes, an edit field, an image, a container, a plain
 * view and a title in a fixed order, then builds the holder. A layout missing any of these ids
 * makes bind throw a NullPointerException naming the first missing id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class DialogSimilarPractiseSettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot returns this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox cbKnowleage;

  @NonNull
  public final CheckBox cbQuestionAll;

  @NonNull
  public final CheckBox cbQuestionType;

  @NonNull
  public final CheckBox cbUserSetting;

  @NonNull
  public final EditText etQuestTypeNum;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutUserSett;

  /**
   * Typed as plain View, so a widget of any class under sff is accepted.
   */
  @NonNull
  public final View sff;

  @NonNull
  public final TextView title;

  private DialogSimilarPractiseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull CheckBox cbAuto,
      @NonNull CheckBox cbKnowleage, @NonNull CheckBox cbQuestionAll,
      @NonNull CheckBox cbQuestionType, @NonNull CheckBox cbUserSetting,
      @NonNull EditText etQuestTypeNum, @NonNull ImageView image,
      @NonNull LinearLayout layoutUserSett, @NonNull View sff, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cbAuto = cbAuto;
    this.cbKnowleage = cbKnowleage;
    this.cbQuestionAll = cbQuestionAll;
    this.cbQuestionType = cbQuestionType;
    this.cbUserSetting = cbUserSetting;
    this.etQuestTypeNum = etQuestTypeNum;
    this.image = image;
    this.layoutUserSett = layoutUserSett;
    this.sff = sff;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimilarPractiseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimilarPractiseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_similar_practise_setting, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimilarPractiseSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_auto;
      CheckBox cbAuto = rootView.findViewById(id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.cb_knowleage;
      CheckBox cbKnowleage = rootView.findViewById(id);
      if (cbKnowleage == null) {
        break missingId;
      }

      id = R.id.cb_question_all;
      CheckBox cbQuestionAll = rootView.findViewById(id);
      if (cbQuestionAll == null) {
        break missingId;
      }

      id = R.id.cb_question_type;
      CheckBox cbQuestionType = rootView.findViewById(id);
      if (cbQuestionType == null) {
        break missingId;
      }

      id = R.id.cb_user_setting;
      CheckBox cbUserSetting = rootView.findViewById(id);
      if (cbUserSetting == null) {
        break missingId;
      }

      id = R.id.et_quest_type_num;
      // The generic findViewById casts at assignment, so a widget under et_quest_type_num that is
      // not an EditText throws ClassCastException here.
      EditText etQuestTypeNum = rootView.findViewById(id);
      if (etQuestTypeNum == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_user_sett;
      LinearLayout layoutUserSett = rootView.findViewById(id);
      if (layoutUserSett == null) {
        break missingId;
      }

      id = R.id.sff;
      // No cast happens for this lookup, so the only way it fails is absence.
      View sff = rootView.findViewById(id);
      if (sff == null) {
        break missingId;
      }

      // Lookups search only this root's own view tree, so generic ids such as image and title
      // resolve to views in this layout alone.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException follows
      // even though all twelve children were found.
      return new DialogSimilarPractiseSettingBinding((ConstraintLayout) rootView, btnConfirm,
          btnReset, cbAuto, cbKnowleage, cbQuestionAll, cbQuestionType, cbUserSetting,
          etQuestTypeNum, image, layoutUserSett, sff, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
