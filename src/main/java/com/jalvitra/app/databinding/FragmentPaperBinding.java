/*
 * Binds the fragment_paper layout: four TextViews, a LinearLayout named selectLayout, a
 * SlidingTabLayout and a ViewPager, all under a LinearLayout root. inflate leads into bind, which
 * runs seven id lookups in a fixed order and passes the results to the private constructor in that
 * same order. The first lookup that comes back null aborts the whole binding with an exception
 * naming that id, so no partly filled instance can exist.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalvitra.app.R;

public final class FragmentPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaFilter;

  @NonNull
  public final TextView examTypeFilter;

  @NonNull
  public final TextView gradeFilter;

  @NonNull
  public final ViewPager paperViewPager;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final TextView yearFilter;

  /**
   * Arguments arrive in bind's lookup order, which is alphabetical by id name. Four of them are
   * TextViews, so swapping two of those would still compile.
   */
  private FragmentPaperBinding(@NonNull LinearLayout rootView, @NonNull TextView areaFilter,
      @NonNull TextView examTypeFilter, @NonNull TextView gradeFilter,
      @NonNull ViewPager paperViewPager, @NonNull LinearLayout selectLayout,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull TextView yearFilter) {
    this.rootView = rootView;
    this.areaFilter = areaFilter;
    this.examTypeFilter = examTypeFilter;
    this.gradeFilter = gradeFilter;
    this.paperViewPager = paperViewPager;
    this.selectLayout = selectLayout;
    this.slideTabLayout = slideTabLayout;
    this.yearFilter = yearFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root,
    // which bind needs; with attachToRoot true the inflater would hand back the parent.
    View root = inflater.inflate(R.layout.fragment_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // With seven lookups, the reported id depends on their order: if both grade_filter and
    // year_filter are missing, id stops at R.id.grade_filter and year_filter is never checked.
    missingId: {
      id = R.id.area_filter;
      TextView areaFilter = rootView.findViewById(id);
      if (areaFilter == null) {
        break missingId;
      }

      id = R.id.exam_type_filter;
      TextView examTypeFilter = rootView.findViewById(id);
      if (examTypeFilter == null) {
        break missingId;
      }

      id = R.id.grade_filter;
      TextView gradeFilter = rootView.findViewById(id);
      if (gradeFilter == null) {
        break missingId;
      }

      id = R.id.paper_view_pager;
      ViewPager paperViewPager = rootView.findViewById(id);
      if (paperViewPager == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout;
      SlidingTabLayout slideTabLayout = rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.year_filter;
      TextView yearFilter = rootView.findViewById(id);
      if (yearFilter == null) {
        break missingId;
      }

      return new FragmentPaperBinding((LinearLayout) rootView, areaFilter, examTypeFilter,
          gradeFilter, paperViewPager, selectLayout, slideTabLayout, yearFilter);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
