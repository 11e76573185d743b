/*
 * Binds the item_course_analysis_list layout, whose RelativeLayout root holds a TextView and an
 * ImageView, so a list row can reach both through fields. Callers inflate, or bind an existing
 * root; bind checks both ids and throws with the resource name of whichever is missing first.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemCourseAnalysisListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lookTag;

  @NonNull
  public final ImageView tvContent;

  private ItemCourseAnalysisListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lookTag, @NonNull ImageView tvContent) {
    this.rootView = rootView;
    this.lookTag = lookTag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_analysis_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAnalysisListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.look_tag;
      TextView lookTag = rootView.findViewById(id);
      if (lookTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findViewById is generic, so the cast to ImageView happens at this assignment; a view of
      // another type under tv_content throws ClassCastException, not the NullPointerException
      // below.
      ImageView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemCourseAnalysisListBinding((RelativeLayout) rootView, lookTag, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
