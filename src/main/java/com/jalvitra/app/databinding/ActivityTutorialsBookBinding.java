/*
 * Inflates or wraps the tutorials-book layout and exposes seventeen of its children as typed
 * public fields. Three of them are nested bindings for included layouts:
 * LayoutSubscribeButtonsBinding, LayoutClassTitleBarLightBinding and LayoutCouponButtonsBinding.
 * Callers either use inflate, which builds the view tree and delegates to bind, or call bind
 * directly on a tree that already exists. bind looks up every ID in a set order and constructs the
 * binding only when all of them are present, so no field is null afterwards. The first missing ID
 * is turned into its resource name and thrown as a NullPointerException.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityTutorialsBookBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. It must be a LinearLayout, because bind casts it without
   * checking before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ConstraintLayout bookInfoLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutBookTopic;

  /**
   * Binding of the layout included under layout_subscribe; its buttons are fields of that object,
   * not of this one.
   */
  @NonNull
  public final LayoutSubscribeButtonsBinding layoutSubscribe;

  /**
   * Two distinct RecyclerView fields are held here and below, bound from node_recycler_view and
   * recycler_view. Check which ID a caller means before attaching an adapter.
   */
  @NonNull
  public final RecyclerView nodeRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout teachingBookTag;

  /**
   * Binding of the included title bar found under title_bar, typed as
   * LayoutClassTitleBarLightBinding.
   */
  @NonNull
  public final LayoutClassTitleBarLightBinding titleBar;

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
  public final TextView tvSelectCourseNode;

  /**
   * Typed as LayoutCouponButtonsBinding, built from the view under vip_layout.
   */
  @NonNull
  public final LayoutCouponButtonsBinding vipLayout;

  private ActivityTutorialsBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout bookInfoLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout layoutBookTopic,
      @NonNull LayoutSubscribeButtonsBinding layoutSubscribe,
      @NonNull RecyclerView nodeRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout teachingBookTag, @NonNull LayoutClassTitleBarLightBinding titleBar,
      @NonNull TextView tvBookCourse, @NonNull TextView tvBookGrade,
      @NonNull TextView tvBookName, @NonNull TextView tvBookStudyPersons,
      @NonNull TextView tvBookVersion, @NonNull TextView tvBookYear,
      @NonNull TextView tvSelectCourseNode, @NonNull LayoutCouponButtonsBinding vipLayout) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookInfoLayout = bookInfoLayout;
    this.contentLayout = contentLayout;
    this.layoutBookTopic = layoutBookTopic;
    this.layoutSubscribe = layoutSubscribe;
    this.nodeRecyclerView = nodeRecyclerView;
    this.recyclerView = recyclerView;
    this.teachingBookTag = teachingBookTag;
    this.titleBar = titleBar;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookStudyPersons = tvBookStudyPersons;
    this.tvBookVersion = tvBookVersion;
    this.tvBookYear = tvBookYear;
    this.tvSelectCourseNode = tvSelectCourseNode;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against. Use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the root is added below instead.
    // The parent must then be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tutorials_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. A break out of this labeled block therefore leaves it
    // holding exactly the ID that was not found, which the code after the block reports.
    missingId: {
      id = R.id.book_image;
      // A view of another class under this ID throws ClassCastException at this cast rather than
      // the missing-view exception.
      ImageView bookImage = (ImageView) rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_info_layout;
      ConstraintLayout bookInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bookInfoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_book_topic;
      LinearLayout layoutBookTopic = (LinearLayout) rootView.findViewById(id);
      if (layoutBookTopic == null) {
        break missingId;
      }

      id = R.id.layout_subscribe;
      View layoutSubscribe = rootView.findViewById(id);
      if (layoutSubscribe == null) {
        break missingId;
      }
      // The included layout is wrapped at once, so the nested bind call runs before
      // node_recycler_view and the later IDs are checked.
      LayoutSubscribeButtonsBinding binding_layoutSubscribe = LayoutSubscribeButtonsBinding.bind(layoutSubscribe);

      id = R.id.node_recycler_view;
      RecyclerView nodeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (nodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teaching_book_tag;
      LinearLayout teachingBookTag = (LinearLayout) rootView.findViewById(id);
      if (teachingBookTag == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // As with layout_subscribe, the nested binding is built here, in the middle of the sequence,
      // and not after all lookups.
      LayoutClassTitleBarLightBinding binding_titleBar = LayoutClassTitleBarLightBinding.bind(titleBar);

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

      id = R.id.tv_select_course_node;
      TextView tvSelectCourseNode = (TextView) rootView.findViewById(id);
      if (tvSelectCourseNode == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      View vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }
      // vip_layout is the last ID checked. Its nested binding is created only after all sixteen
      // earlier children were found.
      LayoutCouponButtonsBinding binding_vipLayout = LayoutCouponButtonsBinding.bind(vipLayout);

      // All seventeen children exist at this point. The root cast happens only now, so a
      // non-LinearLayout root throws ClassCastException after the lookups succeed.
      return new ActivityTutorialsBookBinding((LinearLayout) rootView, bookImage, bookInfoLayout,
          contentLayout, layoutBookTopic, binding_layoutSubscribe, nodeRecyclerView, recyclerView,
          teachingBookTag, binding_titleBar, tvBookCourse, tvBookGrade, tvBookName,
          tvBookStudyPersons, tvBookVersion, tvBookYear, tvSelectCourseNode, binding_vipLayout);
    }
    // For example, if tv_book_name is missing, the lookups from tv_book_study_persons onward are
    // skipped. id holds R.id.tv_book_name, and the message ends with its resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
