/*
 * Binds the item_paper_pdf_image layout, whose root is itself an ImageView. The binding therefore
 * holds that one view twice, as the root from getRoot and as pdfImage. There are no child lookups:
 * inflate feeds bind, which only checks for null and casts.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class ItemPaperPdfImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pdfImage;

  private ItemPaperPdfImageBinding(@NonNull ImageView rootView, @NonNull ImageView pdfImage) {
    this.rootView = rootView;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperPdfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperPdfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paper_pdf_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperPdfImageBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so the only failures are this null check and the cast below. The
    // cast throws ClassCastException if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the image
    ImageView pdfImage = (ImageView) rootView;

    return new ItemPaperPdfImageBinding((ImageView) rootView, pdfImage);
  }
}
