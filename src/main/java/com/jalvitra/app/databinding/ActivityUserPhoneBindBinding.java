/*
 * Inflates or wraps the phone-bind layout and exposes four views: a save button, two editable
 * fields and a text view under tv_get_code. inflate delegates to bind, which checks the four IDs
 * in order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ActivityUserPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Named with a tv prefix but typed EditText, so the view under tv_phone must be editable or the
   * cast in bind fails.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityUserPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCode, @NonNull TextView tvGetCode, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent only for layout params. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhoneBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing ID and skips the
    // rest.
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

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = (EditText) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityUserPhoneBindBinding((LinearLayout) rootView, btnSave, etCode, tvGetCode,
          tvPhone);
    }
    // Example: without et_code, only btn_save has been checked, and the message ends with the
    // resolved name of R.id.et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
