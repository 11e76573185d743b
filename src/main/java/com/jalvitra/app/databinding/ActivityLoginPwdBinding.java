/*
 * Binds the activity_login_pwd layout: a login button, a check box, phone and password EditTexts,
 * and four TextViews under a LinearLayout root. inflate turns the layout into views and passes the
 * root to bind. bind resolves the eight children by id in field order and constructs the binding
 * only when none is missing. It shares ids such as btn_login, checkbox and et_phone with
 * ActivityLoginBinding, yet each binding searches only the tree it is given.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvPrivateProctocol;

  @NonNull
  public final TextView tvRegistProctocol;

  @NonNull
  public final TextView tvSendCode;

  private ActivityLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvPrivateProctocol,
      @NonNull TextView tvRegistProctocol, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvCodeLogin = tvCodeLogin;
    this.tvPrivateProctocol = tvPrivateProctocol;
    this.tvRegistProctocol = tvRegistProctocol;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it without being added; attachment
    // is handled on the next lines.
    View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when et_pwd is absent the later TextViews are never
      // searched.
      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = rootView.findViewById(id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_private_proctocol;
      TextView tvPrivateProctocol = rootView.findViewById(id);
      if (tvPrivateProctocol == null) {
        break missingId;
      }

      id = R.id.tv_regist_proctocol;
      TextView tvRegistProctocol = rootView.findViewById(id);
      if (tvRegistProctocol == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout.
      return new ActivityLoginPwdBinding((LinearLayout) rootView, btnLogin, checkbox, etPhone,
          etPwd, tvCodeLogin, tvPrivateProctocol, tvRegistProctocol, tvSendCode);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
