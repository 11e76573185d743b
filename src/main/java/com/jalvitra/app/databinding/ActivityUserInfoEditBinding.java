/*
 * Inflates or wraps the user-info edit layout and exposes twelve children: two buttons, two
 * images, four LinearLayout rows and four editable text fields. inflate builds the tree and calls
 * bind. bind resolves each ID in order and constructs the binding only when every one is present,
 * so all fields are non-null. If a view is absent, its ID is converted to a resource name and
 * thrown in a NullPointerException.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  /**
   * Top of the tree given to bind, cast to LinearLayout there and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave and btnWx are separate Button fields, from btn_save and btn_wx, checked first and
   * second in bind.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnWx;

  @NonNull
  public final ImageView imageHead;

  /**
   * This field and the three after it are LinearLayout rows rather than text fields; the matching
   * text is in the EditText fields below.
   */
  @NonNull
  public final LinearLayout layoutHeadImage;

  @NonNull
  public final LinearLayout layoutSelectArea;

  @NonNull
  public final LinearLayout layoutSelectGrade;

  @NonNull
  public final LinearLayout layoutSelectSchool;

  @NonNull
  public final ImageView settingHeadTo;

  /**
   * Despite the tv prefix, these four fields are typed EditText. bind casts them accordingly, so
   * the layout must put editable text views under these IDs, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final EditText tvGrade;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvSchool;

  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnWx, @NonNull ImageView imageHead, @NonNull LinearLayout layoutHeadImage,
      @NonNull LinearLayout layoutSelectArea, @NonNull LinearLayout layoutSelectGrade,
      @NonNull LinearLayout layoutSelectSchool, @NonNull ImageView settingHeadTo,
      @NonNull EditText tvArea, @NonNull EditText tvGrade, @NonNull EditText tvName,
      @NonNull EditText tvSchool) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnWx = btnWx;
    this.imageHead = imageHead;
    this.layoutHeadImage = layoutHeadImage;
    this.layoutSelectArea = layoutSelectArea;
    this.layoutSelectGrade = layoutSelectGrade;
    this.layoutSelectSchool = layoutSelectSchool;
    this.settingHeadTo = settingHeadTo;
    this.tvArea = tvArea;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. The check below adds the root, and a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before testing the result, so the labeled break carries the first missing
    // ID out of the block and skips the later lookups.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      Button btnWx = (Button) rootView.findViewById(id);
      if (btnWx == null) {
        break missingId;
      }

      // image_head and setting_head_to are the same ID constants that ActivityUserInfoBinding
      // uses, and both are read as ImageView here too.
      id = R.id.image_head;
      ImageView imageHead = (ImageView) rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layout_head_image;
      LinearLayout layoutHeadImage = (LinearLayout) rootView.findViewById(id);
      if (layoutHeadImage == null) {
        break missingId;
      }

      id = R.id.layout_select_area;
      LinearLayout layoutSelectArea = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectArea == null) {
        break missingId;
      }

      id = R.id.layout_select_grade;
      LinearLayout layoutSelectGrade = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectGrade == null) {
        break missingId;
      }

      id = R.id.layout_select_school;
      LinearLayout layoutSelectSchool = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectSchool == null) {
        break missingId;
      }

      id = R.id.setting_head_to;
      ImageView settingHeadTo = (ImageView) rootView.findViewById(id);
      if (settingHeadTo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      // The first EditText cast; a plain TextView under tv_area would throw ClassCastException
      // here even though ActivityUserInfoBinding accepts it.
      EditText tvArea = (EditText) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      EditText tvGrade = (EditText) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = (EditText) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school;
      EditText tvSchool = (EditText) rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      // All twelve children were found; the root is cast last, so a non-LinearLayout top view
      // throws ClassCastException only after the lookups pass.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, btnSave, btnWx, imageHead,
          layoutHeadImage, layoutSelectArea, layoutSelectGrade, layoutSelectSchool, settingHeadTo,
          tvArea, tvGrade, tvName, tvSchool);
    }
    // For instance, if layout_select_school is missing, id holds R.id.layout_select_school when
    // the block exits, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
