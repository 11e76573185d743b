/*
 * Holds the views of one download-list row so callers can fill them without repeated lookups.
 * Either inflate overload creates the item_my_download_list hierarchy and passes it to bind. bind
 * can also be called directly on a view that was inflated elsewhere. bind is the only path to the
 * private constructor, so every instance holds the LinearLayout root and all four text views.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemMyDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownAmount;

  @NonNull
  public final TextView tvDownName;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvDownType;

  private ItemMyDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownAmount, @NonNull TextView tvDownName, @NonNull TextView tvDownTime,
      @NonNull TextView tvDownType) {
    this.rootView = rootView;
    this.tvDownAmount = tvDownAmount;
    this.tvDownName = tvDownName;
    this.tvDownTime = tvDownTime;
    this.tvDownType = tvDownType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params but leaves
    // attaching to the next step. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_my_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found. For example, if tv_down_name is absent, tvDownAmount resolves, the block is left, and
    // the message ends in id/tv_down_name.
    missingId: {
      id = R.id.tv_down_amount;
      TextView tvDownAmount = rootView.findViewById(id);
      if (tvDownAmount == null) {
        break missingId;
      }

      id = R.id.tv_down_name;
      TextView tvDownName = rootView.findViewById(id);
      if (tvDownName == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_down_type;
      TextView tvDownType = rootView.findViewById(id);
      if (tvDownType == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException, not
      // the missing-view exception.
      return new ItemMyDownloadListBinding((LinearLayout) rootView, tvDownAmount, tvDownName,
          tvDownTime, tvDownType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
