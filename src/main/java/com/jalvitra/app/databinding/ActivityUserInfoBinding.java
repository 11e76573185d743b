/*
 * Inflates or wraps the user-info layout and exposes ten children as typed public fields, with no
 * nested bindings. The inflate overloads build the tree and hand it to bind. bind finds every ID
 * in a fixed order and only then calls the private constructor, so each field is non-null. The
 * first ID not found is reported by name in a NullPointerException.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The tree's top view, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageHead and settingHeadTo are two separate ImageViews, from image_head and setting_head_to.
   */
  @NonNull
  public final ImageView imageHead;

  /**
   * This field and the next two are typed as LinearLayout containers, so only View and
   * LinearLayout methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout layoutBindPhone;

  @NonNull
  public final LinearLayout layoutEditPwd;

  @NonNull
  public final LinearLayout layoutMyInfo;

  @NonNull
  public final ImageView settingHeadTo;

  /**
   * These five fields are read-only TextViews. ActivityUserInfoEditBinding casts some of the same
   * IDs to EditText instead, which works because each binding searches only its own tree.
   */
  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSchool;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHead,
      @NonNull LinearLayout layoutBindPhone, @NonNull LinearLayout layoutEditPwd,
      @NonNull LinearLayout layoutMyInfo, @NonNull ImageView settingHeadTo,
      @NonNull TextView tvArea, @NonNull TextView tvGrade, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutEditPwd = layoutEditPwd;
    this.layoutMyInfo = layoutMyInfo;
    this.settingHeadTo = settingHeadTo;
    this.tvArea = tvArea;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches during inflation. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view,
    // and the remaining IDs are not searched.
    missingId: {
      id = R.id.image_head;
      ImageView imageHead = (ImageView) rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layout_bind_phone;
      LinearLayout layoutBindPhone = (LinearLayout) rootView.findViewById(id);
      if (layoutBindPhone == null) {
        break missingId;
      }

      id = R.id.layout_edit_pwd;
      LinearLayout layoutEditPwd = (LinearLayout) rootView.findViewById(id);
      if (layoutEditPwd == null) {
        break missingId;
      }

      id = R.id.layout_my_info;
      LinearLayout layoutMyInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.setting_head_to;
      ImageView settingHeadTo = (ImageView) rootView.findViewById(id);
      if (settingHeadTo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = (TextView) rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass; another root type throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, imageHead, layoutBindPhone,
          layoutEditPwd, layoutMyInfo, settingHeadTo, tvArea, tvGrade, tvName, tvPhone, tvSchool);
    }
    // Example: a layout lacking tv_phone stops at that lookup, and the message ends with the name
    // getResourceName gives for R.id.tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
