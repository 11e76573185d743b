/*
 * Binds the fragment_teaching_meterials layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes sixteen child views, from a Banner, a ViewPager and a SlidingTabLayout
 * to plain TextViews, LinearLayouts, an ImageView and a Button. inflate builds the tree and passes
 * its root to bind, which walks the sixteen ids in a fixed order and calls the private constructor
 * only after every lookup has succeeded. A single missing view aborts the binding with an
 * exception naming that view's id, so a caller either gets a fully populated instance or none.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalvitra.app.R;
import com.youth.banner.Banner;

public final class FragmentTeachingMeterialsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind casts the root to that class and getRoot returns it without
   * a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVipInfo;

  @NonNull
  public final LinearLayout errorNotes;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final LinearLayout mainCards;

  @NonNull
  public final LinearLayout mainSearchBar;

  /**
   * mainTop is a nested ConstraintLayout found by R.id.main_top. It is distinct from the root,
   * which bind takes as given rather than looking up.
   */
  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final LinearLayout paperBooks;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final LinearLayout studyRecords;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvVipMessage;

  /**
   * Named after R.id.viewPage, the only camel-case id among this layout's lookups.
   */
  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final LinearLayout vipCard;

  @NonNull
  public final LinearLayout vipInfo;

  /**
   * Seventeen arguments come in a fixed order that matches bind's lookup order, which is
   * alphabetical by id name. Several share a type (seven LinearLayouts, three TextViews), so a
   * swapped pair would still compile and would bind the wrong view to a field.
   */
  private FragmentTeachingMeterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVipInfo, @NonNull LinearLayout errorNotes, @NonNull ImageView headImage,
      @NonNull Banner mainBanner, @NonNull LinearLayout mainCards,
      @NonNull LinearLayout mainSearchBar, @NonNull ConstraintLayout mainTop,
      @NonNull LinearLayout paperBooks, @NonNull SlidingTabLayout slideTabLayout,
      @NonNull LinearLayout studyRecords, @NonNull TextView tvArea, @NonNull TextView tvGrade,
      @NonNull TextView tvVipMessage, @NonNull ViewPager viewPage, @NonNull LinearLayout vipCard,
      @NonNull LinearLayout vipInfo) {
    this.rootView = rootView;
    this.btnVipInfo = btnVipInfo;
    this.errorNotes = errorNotes;
    this.headImage = headImage;
    this.mainBanner = mainBanner;
    this.mainCards = mainCards;
    this.mainSearchBar = mainSearchBar;
    this.mainTop = mainTop;
    this.paperBooks = paperBooks;
    this.slideTabLayout = slideTabLayout;
    this.studyRecords = studyRecords;
    this.tvArea = tvArea;
    this.tvGrade = tvGrade;
    this.tvVipMessage = tvVipMessage;
    this.viewPage = viewPage;
    this.vipCard = vipCard;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingMeterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingMeterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Passing true would make the inflater return
    // the parent, and bind would then cast and search the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_teaching_meterials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingMeterialsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Sixteen lookups run in order, and each failure breaks out with id set to the id just tried.
    // For example, if tv_grade and vip_info are both absent, the message names tv_grade and the
    // lookups after it never run.
    missingId: {
      id = R.id.btn_vip_info;
      Button btnVipInfo = rootView.findViewById(id);
      if (btnVipInfo == null) {
        break missingId;
      }

      id = R.id.error_notes;
      LinearLayout errorNotes = rootView.findViewById(id);
      if (errorNotes == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.main_banner;
      Banner mainBanner = rootView.findViewById(id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.main_cards;
      LinearLayout mainCards = rootView.findViewById(id);
      if (mainCards == null) {
        break missingId;
      }

      id = R.id.main_search_bar;
      LinearLayout mainSearchBar = rootView.findViewById(id);
      if (mainSearchBar == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = rootView.findViewById(id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.paper_books;
      LinearLayout paperBooks = rootView.findViewById(id);
      if (paperBooks == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout;
      SlidingTabLayout slideTabLayout = rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.study_records;
      LinearLayout studyRecords = rootView.findViewById(id);
      if (studyRecords == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_vip_message;
      TextView tvVipMessage = rootView.findViewById(id);
      if (tvVipMessage == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.vip_card;
      LinearLayout vipCard = rootView.findViewById(id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_info;
      LinearLayout vipInfo = rootView.findViewById(id);
      if (vipInfo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned views. The cast requires a
      // ConstraintLayout root; any other root type throws ClassCastException here.
      return new FragmentTeachingMeterialsBinding((ConstraintLayout) rootView, btnVipInfo,
          errorNotes, headImage, mainBanner, mainCards, mainSearchBar, mainTop, paperBooks,
          slideTabLayout, studyRecords, tvArea, tvGrade, tvVipMessage, viewPage, vipCard, vipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
