/*
 * Gives typed access to the layout_area_select_filter views: a container, one text view and two
 * WheelView widgets from the wheelview package, under a LinearLayout root. inflate creates the
 * layout and passes its root to bind. bind resolves the four ids in order and either builds the
 * binding or throws, naming the first id it could not find.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jalvitra.app.R;

public final class LayoutAreaSelectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectArea;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final WheelView wheelCity;

  @NonNull
  public final WheelView wheelProvince;

  private LayoutAreaSelectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectArea, @NonNull TextView tvSelectArea,
      @NonNull WheelView wheelCity, @NonNull WheelView wheelProvince) {
    this.rootView = rootView;
    this.layoutSelectArea = layoutSelectArea;
    this.tvSelectArea = tvSelectArea;
    this.wheelCity = wheelCity;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView step, so with
    // attachToParent false the returned root has no parent.
    View root = inflater.inflate(R.layout.layout_area_select_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaSelectFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the first id that has no matching view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest; with wheel_city absent,
      // wheel_province is never searched.
      id = R.id.layout_select_area;
      LinearLayout layoutSelectArea = rootView.findViewById(id);
      if (layoutSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.wheel_city;
      WheelView wheelCity = rootView.findViewById(id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheel_province;
      WheelView wheelProvince = rootView.findViewById(id);
      if (wheelProvince == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAreaSelectFilterBinding((LinearLayout) rootView, layoutSelectArea,
          tvSelectArea, wheelCity, wheelProvince);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
