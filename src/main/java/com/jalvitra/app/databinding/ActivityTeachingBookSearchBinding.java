/*
 * Inflates or wraps the teaching-book search layout and exposes its children as typed public
 * fields. Both inflate overloads end in bind, which finds each required view by ID in a fixed
 * order and wraps the included search bar in WidgetSearchBarBinding. It then passes everything to
 * the private constructor. Because the constructor is reached only from bind, every field is final
 * and non-null once a binding exists, and a missing view stops binding with an exception that
 * names its ID.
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

public final class ActivityTeachingBookSearchBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to LinearLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaFilter;

  @NonNull
  public final TextView gradeFilter;

  /**
   * A child binding rather than a View: the included search bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final WidgetSearchBarBinding searchBar;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final TextView subjectFilter;

  @NonNull
  public final TextView versionFilter;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView yearFilter;

  private ActivityTeachingBookSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaFilter, @NonNull TextView gradeFilter,
      @NonNull WidgetSearchBarBinding searchBar, @NonNull LinearLayout selectLayout,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull TextView subjectFilter,
      @NonNull TextView versionFilter, @NonNull ViewPager viewpager,
      @NonNull TextView yearFilter) {
    this.rootView = rootView;
    this.areaFilter = areaFilter;
    this.gradeFilter = gradeFilter;
    this.searchBar = searchBar;
    this.selectLayout = selectLayout;
    this.slideTabLayout = slideTabLayout;
    this.subjectFilter = subjectFilter;
    this.versionFilter = versionFilter;
    this.viewpager = viewpager;
    this.yearFilter = yearFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while attaching is
    // left to the check below. Passing attachToParent as true with a null parent reaches
    // parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_teaching_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingBookSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the null check. Breaking out of this labeled block
    // therefore leaves id holding the first missing view, and the lookups after it never run.
    missingId: {
      id = R.id.area_filter;
      // A view found under this ID but of another class fails this cast with a ClassCastException,
      // not the missing-view error.
      TextView areaFilter = (TextView) rootView.findViewById(id);
      if (areaFilter == null) {
        break missingId;
      }

      id = R.id.grade_filter;
      TextView gradeFilter = (TextView) rootView.findViewById(id);
      if (gradeFilter == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // The include is wrapped as soon as its root is found, so the nested bind call runs before
      // the remaining lookups.
      WidgetSearchBarBinding binding_searchBar = WidgetSearchBarBinding.bind(searchBar);

      id = R.id.select_layout;
      LinearLayout selectLayout = (LinearLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout;
      SlidingTabLayout slideTabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.subject_filter;
      TextView subjectFilter = (TextView) rootView.findViewById(id);
      if (subjectFilter == null) {
        break missingId;
      }

      id = R.id.version_filter;
      TextView versionFilter = (TextView) rootView.findViewById(id);
      if (versionFilter == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.year_filter;
      TextView yearFilter = (TextView) rootView.findViewById(id);
      if (yearFilter == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityTeachingBookSearchBinding((LinearLayout) rootView, areaFilter,
          gradeFilter, binding_searchBar, selectLayout, slideTabLayout, subjectFilter,
          versionFilter, viewpager, yearFilter);
    }
    // Turns the numeric ID into its resource name. If grade_filter is absent, id still holds
    // R.id.grade_filter, and the message ends with a name of the form package:id/grade_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
