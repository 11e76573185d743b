/*
 * Binds the activity_login layout, exposing a login button, a check box, two EditTexts, a
 * LinearLayout, a RelativeLayout and four TextViews under a LinearLayout root. The inflate
 * overloads create the view tree from the layout and pass it to bind. bind resolves all ten
 * children by id, each with its own declared type, and only then calls the private constructor.
 * Callers therefore get either a binding whose ten public fields are all set, or an exception
 * naming the first id that was not found.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout layoutGoWechatLogin;

  @NonNull
  public final RelativeLayout layoutSendCode;

  @NonNull
  public final TextView tvGoPwdLogin;

  @NonNull
  public final TextView tvPrivateProctocol;

  @NonNull
  public final TextView tvRegistProctocol;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Arguments come in the same order bind looks them up, which is alphabetical by field name.
   * Being private, the constructor makes bind the only way to get an instance.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull LinearLayout layoutGoWechatLogin, @NonNull RelativeLayout layoutSendCode,
      @NonNull TextView tvGoPwdLogin, @NonNull TextView tvPrivateProctocol,
      @NonNull TextView tvRegistProctocol, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.layoutGoWechatLogin = layoutGoWechatLogin;
    this.layoutSendCode = layoutSendCode;
    this.tvGoPwdLogin = tvGoPwdLogin;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; the explicit addView
    // below is what attaches it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater) never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree from rootView, so a matching id nested anywhere in
      // the layout is accepted.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_go_wechat_login;
      LinearLayout layoutGoWechatLogin = rootView.findViewById(id);
      if (layoutGoWechatLogin == null) {
        break missingId;
      }

      id = R.id.layout_send_code;
      // The declared type must match the view in the layout. findViewById returns it as a
      // RelativeLayout, so a different kind of widget under layout_send_code fails with a
      // ClassCastException.
      RelativeLayout layoutSendCode = rootView.findViewById(id);
      if (layoutSendCode == null) {
        break missingId;
      }

      id = R.id.tv_go_pwd_login;
      TextView tvGoPwdLogin = rootView.findViewById(id);
      if (tvGoPwdLogin == null) {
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

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkbox, etCode, etPhone,
          layoutGoWechatLogin, layoutSendCode, tvGoPwdLogin, tvPrivateProctocol, tvRegistProctocol,
          tvSendCode);
    }
    // With ten lookups, the message reports only the earliest failure; for example, absent et_code
    // and tv_send_code yield a message about et_code alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
