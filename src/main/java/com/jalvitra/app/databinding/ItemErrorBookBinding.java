/*
 * Binds the item_error_book layout: a LinearLayout root holding an ImageView and two TextViews,
 * each kept in a final field that bind fills only after all three are found. inflate creates the
 * tree from the layout resource and delegates to bind, so both entry points share the same checks
 * and the same failure message.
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

public final class ItemErrorBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorSubjectIvImg;

  @NonNull
  public final TextView errorSubjectTvName;

  @NonNull
  public final TextView errorSubjectTvNumber;

  /**
   * Private and fed only by bind, so the non-null annotations on the fields hold for every
   * instance.
   */
  private ItemErrorBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorSubjectIvImg, @NonNull TextView errorSubjectTvName,
      @NonNull TextView errorSubjectTvNumber) {
    this.rootView = rootView;
    this.errorSubjectIvImg = errorSubjectIvImg;
    this.errorSubjectTvName = errorSubjectTvName;
    this.errorSubjectTvNumber = errorSubjectTvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set the root is added to parent
    // afterwards, so the returned binding still wraps the item root.
    View root = inflater.inflate(R.layout.item_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first null lookup of the three leaves the block with id still holding that view's id;
    // the later ids are never looked up.
    missingId: {
      id = R.id.error_subject_iv_img;
      ImageView errorSubjectIvImg = rootView.findViewById(id);
      if (errorSubjectIvImg == null) {
        break missingId;
      }

      id = R.id.error_subject_tv_name;
      TextView errorSubjectTvName = rootView.findViewById(id);
      if (errorSubjectTvName == null) {
        break missingId;
      }

      id = R.id.error_subject_tv_number;
      TextView errorSubjectTvNumber = rootView.findViewById(id);
      if (errorSubjectTvNumber == null) {
        break missingId;
      }

      return new ItemErrorBookBinding((LinearLayout) rootView, errorSubjectIvImg,
          errorSubjectTvName, errorSubjectTvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
