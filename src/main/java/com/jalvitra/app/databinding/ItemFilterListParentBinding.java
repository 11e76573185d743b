/*
 * Binds the item_filter_list_parent layout: a LinearLayout root and one CheckBox under tv_content,
 * the same id name that ItemFilterListChildBinding looks up in its own layout.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemFilterListParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null and final: bind only constructs the binding once this view is found.
   */
  @NonNull
  public final CheckBox tvContent;

  private ItemFilterListParentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListParentBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    CheckBox tvContent = rootView.findViewById(id);
    if (tvContent == null) {
      // getResourceName turns the int id into the full resource name, one ending in id/tv_content,
      // for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFilterListParentBinding((LinearLayout) rootView, tvContent);
  }
}
