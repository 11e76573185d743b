/*
 * Binds the six views of the item_vip_exchange_used layout, looking up the same ids as
 * ItemVipBookBinding, but in its own layout. inflate creates the tree and passes its root to bind.
 * bind checks each child in a fixed order, gives up at the first id it cannot find, and otherwise
 * builds the binding. The binding holds only the final view references, and getRoot returns the
 * root ConstraintLayout.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemVipExchangeUsedBinding implements ViewBinding {
  /**
   * The view bind received, typed as ConstraintLayout and exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public fields are non-null whenever a binding exists, since bind throws first if any is
   * missing.
   */
  @NonNull
  public final TextView bookImageTag;

  @NonNull
  public final ImageView teachingBookImage;

  @NonNull
  public final ConstraintLayout teachingBookLayout;

  @NonNull
  public final TextView tvBookCourse;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvTeachingBookName;

  /**
   * Private and called only from bind after every argument has been checked.
   */
  private ItemVipExchangeUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookImageTag, @NonNull ImageView teachingBookImage,
      @NonNull ConstraintLayout teachingBookLayout, @NonNull TextView tvBookCourse,
      @NonNull TextView tvBookGrade, @NonNull TextView tvTeachingBookName) {
    this.rootView = rootView;
    this.bookImageTag = bookImageTag;
    this.teachingBookImage = teachingBookImage;
    this.teachingBookLayout = teachingBookLayout;
    this.tvBookCourse = tvBookCourse;
    this.tvBookGrade = tvBookGrade;
    this.tvTeachingBookName = tvTeachingBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipExchangeUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the new root; when attachToParent is true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static ItemVipExchangeUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_exchange_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipExchangeUsedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // On each miss, id keeps the value just tried when control leaves the block; a missing
    // teaching_book_layout is reported even if later views are also absent.
    missingId: {
      id = R.id.book_image_tag;
      TextView bookImageTag = rootView.findViewById(id);
      if (bookImageTag == null) {
        break missingId;
      }

      id = R.id.teaching_book_image;
      ImageView teachingBookImage = rootView.findViewById(id);
      if (teachingBookImage == null) {
        break missingId;
      }

      id = R.id.teaching_book_layout;
      ConstraintLayout teachingBookLayout = rootView.findViewById(id);
      if (teachingBookLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_course;
      TextView tvBookCourse = rootView.findViewById(id);
      if (tvBookCourse == null) {
        break missingId;
      }

      id = R.id.tv_book_grade;
      TextView tvBookGrade = rootView.findViewById(id);
      if (tvBookGrade == null) {
        break missingId;
      }

      id = R.id.tv_teaching_book_name;
      TextView tvTeachingBookName = rootView.findViewById(id);
      if (tvTeachingBookName == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups pass and throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemVipExchangeUsedBinding((ConstraintLayout) rootView, bookImageTag,
          teachingBookImage, teachingBookLayout, tvBookCourse, tvBookGrade, tvTeachingBookName);
    }
    // Turns the id into a resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
