/*
 * Binds the activity_teaching_book layout to typed fields: plain views, library widgets such as a
 * banner, tab strip, pager and video player, and four included sub-layouts exposed as their own
 * binding objects. The inflate overloads build the tree and always finish in bind. bind walks
 * seventeen IDs in a fixed order. For an included sub-layout it first checks that the view exists,
 * then immediately passes that view to the sub-layout's own bind. The holder is built only after
 * every lookup and nested bind has returned.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalvitra.app.R;
import com.jalvitra.app.widget.JzvdStdSpeed;
import com.youth.banner.Banner;

public final class ActivityTeachingBookBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bookInfoLayout;

  @NonNull
  public final Banner courseBanner;

  /**
   * Holds the include's binding, not its root view, so its children are reached through this
   * object. The same applies to layoutSubscribe, titleBar and vipLayout.
   */
  @NonNull
  public final IncludePicLessonBinding includePicLesson;

  /**
   * The video player is held as the app's own JzvdStdSpeed type, so the view under jz_video must
   * be that class or a subclass.
   */
  @NonNull
  public final JzvdStdSpeed jzVideo;

  @NonNull
  public final LayoutSubscribeButtonsBinding layoutSubscribe;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final LinearLayout teachingBookTag;

  @NonNull
  public final LayoutClassTitleBarDarkBinding titleBar;

  @NonNull
  public final TextView tvBookClass;

  @NonNull
  public final TextView tvBookCourse;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStudyPersons;

  @NonNull
  public final TextView tvBookVersion;

  @NonNull
  public final TextView tvBookYear;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LayoutCouponButtonsBinding vipLayout;

  /**
   * Parameter order follows the lookup order in bind; the four include slots take the nested
   * bindings bind has already created.
   */
  private ActivityTeachingBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bookInfoLayout, @NonNull Banner courseBanner,
      @NonNull IncludePicLessonBinding includePicLesson, @NonNull JzvdStdSpeed jzVideo,
      @NonNull LayoutSubscribeButtonsBinding layoutSubscribe,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull LinearLayout teachingBookTag,
      @NonNull LayoutClassTitleBarDarkBinding titleBar, @NonNull TextView tvBookClass,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade,
      @NonNull TextView tvBookName, @NonNull TextView tvBookStudyPersons,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear,
      @NonNull ViewPager viewpager, @NonNull LayoutCouponButtonsBinding vipLayout) {
    this.rootView = rootView;
    this.bookInfoLayout = bookInfoLayout;
    this.courseBanner = courseBanner;
    this.includePicLesson = includePicLesson;
    this.jzVideo = jzVideo;
    this.layoutSubscribe = layoutSubscribe;
    this.slideTabLayout = slideTabLayout;
    this.teachingBookTag = teachingBookTag;
    this.titleBar = titleBar;
    this.tvBookClass = tvBookClass;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookStudyPersons = tvBookStudyPersons;
    this.tvBookVersion = tvBookVersion;
    this.tvBookYear = tvBookYear;
    this.viewpager = viewpager;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params from one, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it only when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teaching_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error names, and lookups after the first failure never
    // run. For example, a missing tv_book_grade leaves id at R.id.tv_book_grade, and the last six
    // IDs are never checked.
    missingId: {
      id = R.id.book_info_layout;
      ConstraintLayout bookInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bookInfoLayout == null) {
        break missingId;
      }

      id = R.id.course_banner;
      Banner courseBanner = (Banner) rootView.findViewById(id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R.id.include_pic_lesson;
      // Kept as a plain View because the included layout's binding does its own typing; only its
      // presence is checked here.
      View includePicLesson = rootView.findViewById(id);
      if (includePicLesson == null) {
        break missingId;
      }
      // Runs before the next lookup. Anything that escapes this nested bind call propagates out of
      // this method, and the remaining IDs are not looked up.
      IncludePicLessonBinding includePicLessonBinding = IncludePicLessonBinding.bind(includePicLesson);

      id = R.id.jz_video;
      JzvdStdSpeed jzVideo = (JzvdStdSpeed) rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout_subscribe;
      // Same pattern as include_pic_lesson: check the root of the include, then wrap it in its
      // binding straight away.
      View layoutSubscribe = rootView.findViewById(id);
      if (layoutSubscribe == null) {
        break missingId;
      }
      LayoutSubscribeButtonsBinding layoutSubscribeBinding = LayoutSubscribeButtonsBinding.bind(layoutSubscribe);

      id = R.id.slide_tab_layout;
      // Tab strip and pager are separate lookups; nothing here links them to each other.
      SlidingTabLayout slideTabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.teaching_book_tag;
      LinearLayout teachingBookTag = (LinearLayout) rootView.findViewById(id);
      if (teachingBookTag == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same pattern: the title bar include must be present and is then handed to its own bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Called before the text views are looked up. A failure inside this call leaves the later
      // text lookups unexecuted.
      LayoutClassTitleBarDarkBinding titleBarBinding = LayoutClassTitleBarDarkBinding.bind(titleBar);

      id = R.id.tv_book_class;
      TextView tvBookClass = (TextView) rootView.findViewById(id);
      if (tvBookClass == null) {
        break missingId;
      }

      id = R.id.tv_book_course;
      TextView tvBookCourse = (TextView) rootView.findViewById(id);
      if (tvBookCourse == null) {
        break missingId;
      }

      id = R.id.tv_book_grade;
      TextView tvBookGrade = (TextView) rootView.findViewById(id);
      if (tvBookGrade == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_study_persons;
      TextView tvBookStudyPersons = (TextView) rootView.findViewById(id);
      if (tvBookStudyPersons == null) {
        break missingId;
      }

      id = R.id.tv_book_version;
      TextView tvBookVersion = (TextView) rootView.findViewById(id);
      if (tvBookVersion == null) {
        break missingId;
      }

      id = R.id.tv_book_year;
      TextView tvBookYear = (TextView) rootView.findViewById(id);
      if (tvBookYear == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      // Last include, bound the same way. The field name and the binding type come from the layout
      // ID and the included layout name respectively.
      View vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }
      LayoutCouponButtonsBinding vipLayoutBinding = LayoutCouponButtonsBinding.bind(vipLayout);

      // Reached only when all seventeen lookups found a view and all four nested bind calls
      // returned. The root cast can still throw if the top view is not a LinearLayout.
      return new ActivityTeachingBookBinding((LinearLayout) rootView, bookInfoLayout,
          courseBanner, includePicLessonBinding, jzVideo, layoutSubscribeBinding, slideTabLayout,
          teachingBookTag, titleBarBinding, tvBookClass, tvBookCourse, tvBookGrade, tvBookName,
          tvBookStudyPersons, tvBookVersion, tvBookYear, viewpager, vipLayoutBinding);
    }
    // id still holds the failing lookup's ID at this point. A failure inside a nested bind never
    // gets here, since that call exits the method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
