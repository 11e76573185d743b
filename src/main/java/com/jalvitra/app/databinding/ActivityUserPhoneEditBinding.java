/*
 * Inflates or wraps the phone-edit layout and exposes six views: one button, three editable fields
 * and two text views. inflate builds the tree and calls bind. bind finds each ID in a fixed order
 * and calls the private constructor only when all six are present, so none of the fields is null.
 * The first absent ID is resolved to its name and thrown in a NullPointerException.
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

public final class ActivityUserPhoneEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCode;

  /**
   * etNewPhone and etNewPhoneToo are two separate EditText fields, from et_new_phone and
   * et_new_phone_too; comparing their contents is left to the caller.
   */
  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etNewPhoneToo;

  @NonNull
  public final TextView tvGetCode;

  /**
   * A TextView rather than an EditText, unlike the phone field in ActivityUserPhoneBindBinding.
   */
  @NonNull
  public final TextView tvOldPhone;

  private ActivityUserPhoneEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCode, @NonNull EditText etNewPhone, @NonNull EditText etNewPhoneToo,
      @NonNull TextView tvGetCode, @NonNull TextView tvOldPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etNewPhoneToo = etNewPhoneToo;
    this.tvGetCode = tvGetCode;
    this.tvOldPhone = tvOldPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_phone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhoneEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID, so breaking out leaves id on the first view not found, and
    // later IDs are not searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      EditText etNewPhone = (EditText) rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_new_phone_too;
      EditText etNewPhoneToo = (EditText) rootView.findViewById(id);
      if (etNewPhoneToo == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_old_phone;
      TextView tvOldPhone = (TextView) rootView.findViewById(id);
      if (tvOldPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found; another root type
      // throws ClassCastException here.
      return new ActivityUserPhoneEditBinding((LinearLayout) rootView, btnSave, etCode, etNewPhone,
          etNewPhoneToo, tvGetCode, tvOldPhone);
    }
    // If et_new_phone_too is missing, the three earlier lookups have passed, id holds
    // R.id.et_new_phone_too, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
