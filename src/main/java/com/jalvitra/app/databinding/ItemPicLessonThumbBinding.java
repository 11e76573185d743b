/*
 * Binds a picture-lesson thumbnail item: a FrameLayout root holding one thumbnail ImageView. The
 * inflate overloads create item_pic_lesson_thumb and call bind. bind looks up only the thumbnail
 * and builds the binding through the private constructor.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemPicLessonThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPicLessonIvThumb;

  /**
   * This refers to the same FrameLayout object as rootView; bind sets both from the one cast root.
   */
  @NonNull
  public final FrameLayout picLessonRoot;

  private ItemPicLessonThumbBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemPicLessonIvThumb, @NonNull FrameLayout picLessonRoot) {
    this.rootView = rootView;
    this.itemPicLessonIvThumb = itemPicLessonIvThumb;
    this.picLessonRoot = picLessonRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicLessonThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicLessonThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view is only attached by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pic_lesson_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicLessonThumbBinding bind(@NonNull View rootView) {
    int id;
    // The thumbnail is the only lookup that can fail, so the missing-view message can only name
    // item_pic_lesson_iv_thumb.
    missingId: {
      id = R.id.item_pic_lesson_iv_thumb;
      ImageView itemPicLessonIvThumb = rootView.findViewById(id);
      if (itemPicLessonIvThumb == null) {
        break missingId;
      }

      // The root is cast once with no type check, so a root that is not a FrameLayout throws
      // ClassCastException, and that object serves as both rootView and picLessonRoot.
      FrameLayout picLessonRoot = (FrameLayout) rootView;

      return new ItemPicLessonThumbBinding((FrameLayout) rootView, itemPicLessonIvThumb,
          picLessonRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
