/*
 * Binds the activity_error_book layout, a LinearLayout root holding two RecyclerViews and a
 * TextView, to typed fields. inflate creates the view detached, optionally adds it to the parent,
 * and delegates to bind. bind resolves books_recycle_view, look_all and
 * my_error_books_recycle_view in that order and throws a NullPointerException naming the first one
 * missing, so no field of a binding it returns is null.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ActivityErrorBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView booksRecycleView;

  @NonNull
  public final TextView lookAll;

  @NonNull
  public final RecyclerView myErrorBooksRecycleView;

  private ActivityErrorBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView booksRecycleView, @NonNull TextView lookAll,
      @NonNull RecyclerView myErrorBooksRecycleView) {
    this.rootView = rootView;
    this.booksRecycleView = booksRecycleView;
    this.lookAll = lookAll;
    this.myErrorBooksRecycleView = myErrorBooksRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBookBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being resolved. For example, if only look_all is missing,
    // books_recycle_view resolves first and the break leaves id set to look_all for the message.
    missingId: {
      id = R.id.books_recycle_view;
      RecyclerView booksRecycleView = rootView.findViewById(id);
      if (booksRecycleView == null) {
        break missingId;
      }

      id = R.id.look_all;
      TextView lookAll = rootView.findViewById(id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.my_error_books_recycle_view;
      RecyclerView myErrorBooksRecycleView = rootView.findViewById(id);
      if (myErrorBooksRecycleView == null) {
        break missingId;
      }

      // All three views are found here, and the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityErrorBookBinding((LinearLayout) rootView, booksRecycleView, lookAll,
          myErrorBooksRecycleView);
    }
    // getResourceName converts the integer ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
