/*
 * Binds the activity_user_pwd_edit layout to typed view references. Control runs from inflate to
 * bind to the private constructor. inflate builds the tree from R.layout.activity_user_pwd_edit
 * and passes its root to bind. bind looks up one Button, three EditTexts and two TextViews by id
 * and wraps them, with the LinearLayout root, in one instance whose fields never change.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityUserPwdEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdToo;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check there.
   */
  private ActivityUserPwdEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCode, @NonNull EditText etNewPwd, @NonNull EditText etNewPwdToo,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.etNewPwdToo = etNewPwdToo;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_pwd_edit, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPwdEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants; the first null ends all further
      // lookups, so the error names only the first missing id.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_too;
      EditText etNewPwdToo = rootView.findViewById(id);
      if (etNewPwdToo == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityUserPwdEditBinding((LinearLayout) rootView, btnSave, etCode, etNewPwd,
          etNewPwdToo, tvGetCode, tvPhone);
    }
    // id still holds the failing lookup's id. For example, if et_code is absent, the message names
    // et_code even though btn_save was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
