/*
 * Binds the views of the user-screen layout to typed public fields, so callers reach them without
 * doing their own lookups. Callers get an instance from an inflate method, which builds the tree
 * from R.layout.fragment_user and passes it to bind, or they call bind directly on a tree that
 * already exists. bind resolves every required ID in a fixed order. The private constructor only
 * stores what bind found, so a returned instance never holds a null field. If any ID is absent,
 * bind throws rather than returning a partial object.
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
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; exposed through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and, being final, keeps pointing at the same
   * view for the life of the binding; the NonNull marks hold because bind throws before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView iconUserEdit;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutLoginOff;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutMyCoupon;

  @NonNull
  public final LinearLayout layoutMyCourse;

  @NonNull
  public final LinearLayout layoutMyDownload;

  @NonNull
  public final LinearLayout layoutMyOrder;

  @NonNull
  public final LinearLayout layoutPromoter;

  @NonNull
  public final LinearLayout layoutProtocolOne;

  @NonNull
  public final LinearLayout layoutProtocolTwo;

  @NonNull
  public final LinearLayout layoutStudyRecord;

  @NonNull
  public final LinearLayout layoutVipCard;

  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final ConstraintLayout studyCenterLayout;

  @NonNull
  public final ConstraintLayout studyTimeLayout;

  @NonNull
  public final TextView tvGradeArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyTimeCount;

  @NonNull
  public final TextView tvVipMessage;

  @NonNull
  public final LinearLayout userCards;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userVipCard;

  /**
   * Private, so bind is the only path in, and bind has already checked all twenty-six arguments
   * for null; nothing here validates them again.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull ImageView iconUserEdit, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutCustomerService, @NonNull LinearLayout layoutLoginOff,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutMyCoupon,
      @NonNull LinearLayout layoutMyCourse, @NonNull LinearLayout layoutMyDownload,
      @NonNull LinearLayout layoutMyOrder, @NonNull LinearLayout layoutPromoter,
      @NonNull LinearLayout layoutProtocolOne, @NonNull LinearLayout layoutProtocolTwo,
      @NonNull LinearLayout layoutStudyRecord, @NonNull LinearLayout layoutVipCard,
      @NonNull ConstraintLayout mainTop, @NonNull ConstraintLayout studyCenterLayout,
      @NonNull ConstraintLayout studyTimeLayout, @NonNull TextView tvGradeArea,
      @NonNull TextView tvName, @NonNull TextView tvStudyTimeCount, @NonNull TextView tvVipMessage,
      @NonNull LinearLayout userCards, @NonNull ConstraintLayout userInfo,
      @NonNull ConstraintLayout userVipCard) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.iconUserEdit = iconUserEdit;
    this.ivVip = ivVip;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutLoginOff = layoutLoginOff;
    this.layoutLogout = layoutLogout;
    this.layoutMyCoupon = layoutMyCoupon;
    this.layoutMyCourse = layoutMyCourse;
    this.layoutMyDownload = layoutMyDownload;
    this.layoutMyOrder = layoutMyOrder;
    this.layoutPromoter = layoutPromoter;
    this.layoutProtocolOne = layoutProtocolOne;
    this.layoutProtocolTwo = layoutProtocolTwo;
    this.layoutStudyRecord = layoutStudyRecord;
    this.layoutVipCard = layoutVipCard;
    this.mainTop = mainTop;
    this.studyCenterLayout = studyCenterLayout;
    this.studyTimeLayout = studyTimeLayout;
    this.tvGradeArea = tvGradeArea;
    this.tvName = tvName;
    this.tvStudyTimeCount = tvStudyTimeCount;
    this.tvVipMessage = tvVipMessage;
    this.userCards = userCards;
    this.userInfo = userInfo;
    this.userVipCard = userVipCard;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrower than the View that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout attributes have no
   * container to build layout params from; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method
   * calls parent.addView on it.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent for layout params and returns the
    // layout root itself rather than the parent; bind needs that root, and attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required IDs, including one inflated elsewhere;
   * findViewById searches the given view and all its descendants.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Records the ID being searched; each step assigns it before the lookup, so after a break it
    // still names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: a null result breaks to the error code after
    // the block, while success returns from inside, so that code runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and the first absent ID is the one reported; for example,
      // if all views up to tv_grade_area are found but tv_name is not, id still equals
      // R.id.tv_name at the break and that name goes into the message, and later IDs are never
      // searched.
      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.icon_user_edit;
      ImageView iconUserEdit = rootView.findViewById(id);
      if (iconUserEdit == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = rootView.findViewById(id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.layout_login_off;
      LinearLayout layoutLoginOff = rootView.findViewById(id);
      if (layoutLoginOff == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_my_coupon;
      LinearLayout layoutMyCoupon = rootView.findViewById(id);
      if (layoutMyCoupon == null) {
        break missingId;
      }

      id = R.id.layout_my_course;
      LinearLayout layoutMyCourse = rootView.findViewById(id);
      if (layoutMyCourse == null) {
        break missingId;
      }

      id = R.id.layout_my_download;
      LinearLayout layoutMyDownload = rootView.findViewById(id);
      if (layoutMyDownload == null) {
        break missingId;
      }

      id = R.id.layout_my_order;
      LinearLayout layoutMyOrder = rootView.findViewById(id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.layout_promoter;
      LinearLayout layoutPromoter = rootView.findViewById(id);
      if (layoutPromoter == null) {
        break missingId;
      }

      id = R.id.layout_protocol_one;
      LinearLayout layoutProtocolOne = rootView.findViewById(id);
      if (layoutProtocolOne == null) {
        break missingId;
      }

      id = R.id.layout_protocol_two;
      LinearLayout layoutProtocolTwo = rootView.findViewById(id);
      if (layoutProtocolTwo == null) {
        break missingId;
      }

      id = R.id.layout_study_record;
      LinearLayout layoutStudyRecord = rootView.findViewById(id);
      if (layoutStudyRecord == null) {
        break missingId;
      }

      id = R.id.layout_vip_card;
      LinearLayout layoutVipCard = rootView.findViewById(id);
      if (layoutVipCard == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = rootView.findViewById(id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.study_center_layout;
      ConstraintLayout studyCenterLayout = rootView.findViewById(id);
      if (studyCenterLayout == null) {
        break missingId;
      }

      id = R.id.study_time_layout;
      ConstraintLayout studyTimeLayout = rootView.findViewById(id);
      if (studyTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade_area;
      TextView tvGradeArea = rootView.findViewById(id);
      if (tvGradeArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_time_count;
      TextView tvStudyTimeCount = rootView.findViewById(id);
      if (tvStudyTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_message;
      TextView tvVipMessage = rootView.findViewById(id);
      if (tvVipMessage == null) {
        break missingId;
      }

      id = R.id.user_cards;
      LinearLayout userCards = rootView.findViewById(id);
      if (userCards == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_vip_card;
      ConstraintLayout userVipCard = rootView.findViewById(id);
      if (userVipCard == null) {
        break missingId;
      }

      // Assumes the view handed to bind is a LinearLayout; any other root type passes every lookup
      // and then fails here with a ClassCastException.
      return new FragmentUserBinding((LinearLayout) rootView, headImage, iconUserEdit, ivVip,
          layoutCustomerService, layoutLoginOff, layoutLogout, layoutMyCoupon, layoutMyCourse,
          layoutMyDownload, layoutMyOrder, layoutPromoter, layoutProtocolOne, layoutProtocolTwo,
          layoutStudyRecord, layoutVipCard, mainTop, studyCenterLayout, studyTimeLayout,
          tvGradeArea, tvName, tvStudyTimeCount, tvVipMessage, userCards, userInfo, userVipCard);
    }
    // Turns the numeric ID into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see a missing layout view as that exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
