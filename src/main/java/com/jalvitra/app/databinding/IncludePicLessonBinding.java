/*
 * Binds a FrameLayout-rooted layout with a large image, a full-screen text view and a
 * RecyclerView, plus a back image that may be absent. bind resolves the three required IDs in
 * order and throws on the first one missing, while back is fetched without any check.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class IncludePicLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only field that may be null; callers must test it before use because bind stores whatever
   * the lookup returned.
   */
  @Nullable
  public final ImageView back;

  @NonNull
  public final TextView picLessonFullScreen;

  @NonNull
  public final ImageView picLessonIvBig;

  @NonNull
  public final RecyclerView picLessonRecyclerview;

  private IncludePicLessonBinding(@NonNull FrameLayout rootView, @Nullable ImageView back,
      @NonNull TextView picLessonFullScreen, @NonNull ImageView picLessonIvBig,
      @NonNull RecyclerView picLessonRecyclerview) {
    this.rootView = rootView;
    this.back = back;
    this.picLessonFullScreen = picLessonFullScreen;
    this.picLessonIvBig = picLessonIvBig;
    this.picLessonRecyclerview = picLessonRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePicLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePicLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pic_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePicLessonBinding bind(@NonNull View rootView) {
    int id;
    // back is searched before id is first assigned and never triggers a break, so a null back
    // still lets the binding succeed and can never appear in the error message.
    missingId: {
      // Optional view: not present in every layout variant
      ImageView back = rootView.findViewById(R.id.back);

      // From here, every required ID is stored in id before its search, so any break leaves id
      // naming the absent view; this ordering is also what lets Java treat id as definitely
      // assigned at the error code.
      id = R.id.pic_lesson_full_screen;
      TextView picLessonFullScreen = rootView.findViewById(id);
      if (picLessonFullScreen == null) {
        break missingId;
      }

      id = R.id.pic_lesson_iv_big;
      ImageView picLessonIvBig = rootView.findViewById(id);
      if (picLessonIvBig == null) {
        break missingId;
      }

      id = R.id.pic_lesson_recyclerview;
      RecyclerView picLessonRecyclerview = rootView.findViewById(id);
      if (picLessonRecyclerview == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws.
      return new IncludePicLessonBinding((FrameLayout) rootView, back, picLessonFullScreen,
          picLessonIvBig, picLessonRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
