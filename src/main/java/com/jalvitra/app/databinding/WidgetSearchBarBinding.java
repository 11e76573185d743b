/*
 * Gives typed access to a LinearLayout-rooted layout holding a Button, an EditText and an
 * ImageView. The inflate overloads create the tree from R.layout.widget_search_bar and pass its
 * root to bind. bind looks up each id in turn and builds the holder only when all three exist,
 * otherwise it throws with the resource name of the absent id.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class WidgetSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearchKeyword;

  /**
   * The widget_titlebar_btn_back id is also looked up by WidgetTitlebarLayoutBinding; each binding
   * searches only at and below the root it is given.
   */
  @NonNull
  public final ImageView widgetTitlebarBtnBack;

  private WidgetSearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etSearchKeyword, @NonNull ImageView widgetTitlebarBtnBack) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchKeyword = etSearchKeyword;
    this.widgetTitlebarBtnBack = widgetTitlebarBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts to
    // LinearLayout; addView attaches it only on request.
    View root = inflater.inflate(R.layout.widget_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks btn_search, then et_search_keyword, then widget_titlebar_btn_back; the id reported is
    // the first of these not found.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_keyword;
      EditText etSearchKeyword = rootView.findViewById(id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.widget_titlebar_btn_back;
      ImageView widgetTitlebarBtnBack = rootView.findViewById(id);
      if (widgetTitlebarBtnBack == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new WidgetSearchBarBinding((LinearLayout) rootView, btnSearch, etSearchKeyword,
          widgetTitlebarBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
