/*
 * Binds the activity_band_card_add layout, a LinearLayout root with delete and save buttons and
 * four text inputs, to final fields. inflate creates the view detached, optionally adds the root
 * to the parent, and then calls bind. bind looks up all six views by ID in a fixed order and
 * throws on the first one that is absent, so a binding it returns has every field non-null.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityBandCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSelectCard;

  private ActivityBandCardAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull EditText etCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etSelectCard) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etCard = etCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSelectCard = etSelectCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while not attaching lets inflation take its layout params from that parent.
   * A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ActivityBandCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_band_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandCardAddBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: a lookup that returns null breaks out with id still set to the
    // missing view's ID. For example, if the layout lacks et_phone, btn_delete through et_name
    // resolve first and the message names et_phone.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_select_card;
      EditText etSelectCard = rootView.findViewById(id);
      if (etSelectCard == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new ActivityBandCardAddBinding((LinearLayout) rootView, btnDelete, btnSave, etCard,
          etName, etPhone, etSelectCard);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
