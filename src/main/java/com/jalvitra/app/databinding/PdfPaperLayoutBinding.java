/*
 * Binds a LinearLayout-rooted layout whose one required child is a RecyclerView. inflate builds
 * the tree from R.layout.pdf_paper_layout and adds it to a parent if asked. bind then finds the
 * RecyclerView by id or throws with that id's resource name.
 */
package com.jalvitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvitra.app.R;

public final class PdfPaperLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pdfPaperRecycler;

  private PdfPaperLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pdfPaperRecycler) {
    this.rootView = rootView;
    this.pdfPaperRecycler = pdfPaperRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own LinearLayout root for bind to
    // cast; addView handles attaching.
    View root = inflater.inflate(R.layout.pdf_paper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPaperLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break can only report pdf_paper_recycler.
    missingId: {
      id = R.id.pdf_paper_recycler;
      RecyclerView pdfPaperRecycler = rootView.findViewById(id);
      if (pdfPaperRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PdfPaperLayoutBinding((LinearLayout) rootView, pdfPaperRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
