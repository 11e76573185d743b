/*
 * Holds the views of fragment_paper_list inside a LinearLayout root: a RecyclerView bound as
 * paperRecyclerView, and a SmartRefreshLayout. The static inflate methods build the view tree and
 * pass its root to bind, which resolves both children and is the single place instances are
 * created.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.paper_recyclerView, so the field name follows that id rather than the plain
   * recycler_view id used by the other list bindings in this package.
   */
  @NonNull
  public final RecyclerView paperRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPaperListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paperRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.paperRecyclerView = paperRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null; a layout missing both views reports paper_recyclerView only,
    // because refreshLayout is never searched.
    missingId: {
      id = R.id.paper_recyclerView;
      RecyclerView paperRecyclerView = rootView.findViewById(id);
      if (paperRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; both children were already verified non-null.
      return new FragmentPaperListBinding((LinearLayout) rootView, paperRecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
