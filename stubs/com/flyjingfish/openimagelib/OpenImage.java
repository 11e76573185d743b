// Stand-in for OpenImage (com.flyjingfish.openimagelib), which no registry here serves: shows the
// images full screen in a Dialog, paging through them (ViewPager2) from the clicked one; each page is
// loaded with Glide, starting from the clicked list item's own picture. A tap closes the viewer. It
// opens without the library's zoom-from-the-list animation, so the source scale type is not used.
package com.flyjingfish.openimagelib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.OnSelectMediaListener;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;

import java.util.ArrayList;
import java.util.List;

public final class OpenImage {
    private final Context context;
    private final List<OpenImageUrl> items = new ArrayList<>();
    private RecyclerView clickRecyclerView;
    private SourceImageViewIdGet<OpenImageUrl> sourceImageViewIdGet;
    private int clickPosition;
    private OnSelectMediaListener onSelectMediaListener;
    private int styleRes = android.R.style.Theme_Black_NoTitleBar_Fullscreen;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet<OpenImageUrl> sourceImageViewIdGet) {
        this.clickRecyclerView = recyclerView;
        this.sourceImageViewIdGet = sourceImageViewIdGet;
        return this;
    }

    /** The scale type of the list's pictures, used by the library's opening animation (not done here). */
    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        return this;
    }

    public OpenImage setImageUrlList(List<String> urls, MediaType type) {
        items.clear();
        for (String url : urls) {
            items.add(new OpenImageUrl() {
                public String getImageUrl() { return url; }
                public String getVideoUrl() { return url; }
                public String getCoverImageUrl() { return url; }
                public MediaType getType() { return type; }
            });
        }
        return this;
    }

    public OpenImage setClickPosition(int position) {
        this.clickPosition = position;
        return this;
    }

    public OpenImage setOnSelectMediaListener(OnSelectMediaListener listener) {
        this.onSelectMediaListener = listener;
        return this;
    }

    public OpenImage setOpenImageStyle(int styleRes) {
        this.styleRes = styleRes;
        return this;
    }

    /** The picture the clicked list already shows for this position, or null. */
    private Drawable sourceDrawable(int position) {
        if (clickRecyclerView == null || sourceImageViewIdGet == null || clickRecyclerView.getLayoutManager() == null) {
            return null;
        }
        View item = clickRecyclerView.getLayoutManager().findViewByPosition(position);
        View view = item == null ? null : item.findViewById(sourceImageViewIdGet.getImageViewId(items.get(position), position));
        return view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(context, styleRes);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                Glide.with(image).load(items.get(position).getImageUrl()).placeholder(sourceDrawable(position)).into(image);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(clickPosition, items.size() - 1)), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (onSelectMediaListener != null) {
                    onSelectMediaListener.onSelect(items.get(position), position);
                }
            }
        });
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
