/*
 * Shows a list of thumbnail images loaded with Glide and tracks one selected item. Tapping a
 * thumbnail sets the tapped bean's selected flag, clears the flag on the previously chosen bean,
 * redraws both rows and passes the image URL to an optional OnPicSelect listener. The beans
 * implement Parcelable, so they can be written to and read from a Parcel.
 */
package com.jalvitra.app.activity.lesson;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvitra.app.R;

import java.util.List;

public class PicLessonAdapter extends RecyclerView.Adapter<PicLessonAdapter.PicLessonImageHolder> {

    private List<PicLessonBean> imageList;
    private OnPicSelect listener;
    /**
     * Index of the item treated as selected. It starts at 0, so the first bean is assumed to be
     * selected when the list is first shown, and the first tap elsewhere clears item 0's flag.
     */
    private int lastSelected = 0;

    /**
     * Keeps the caller's list instance rather than a copy, and click handling changes the selected
     * flags of the beans inside it.
     */
    public PicLessonAdapter(List<PicLessonBean> imageList) {
        this.imageList = imageList;
    }

    public void setListener(OnPicSelect listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PicLessonImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pic_lesson_thumb, parent, false);

        return new PicLessonImageHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PicLessonImageHolder holder, int position) {

        PicLessonBean bean = imageList.get(position);

        // Mirrors the bean's flag in the root view's selected state, which notifyItemChanged
        // refreshes after each tap.
        holder.root.setSelected(bean.selected);

        Glide.with(holder.itemView).load(bean.imgUrl).into(holder.image);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected does nothing, so no rows are redrawn
                // and the listener is not called again.
                if (position == lastSelected) {
                    return;
                }

                // Both indices point into the same list, and notifying both rows rebinds each one
                // with its updated flag.
                imageList.get(position).selected = true;
                imageList.get(lastSelected).selected = false;

                notifyItemChanged(lastSelected);
                notifyItemChanged(position);

                if (listener != null) {
                    listener.onSelected(bean.imgUrl);
                }

                // Set only after the callback, so that the next tap clears this item's flag.
                lastSelected = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        if(imageList != null) {
            return imageList.size();
        }
        return 0;
    }

    public static class PicLessonImageHolder extends RecyclerView.ViewHolder {

        private final FrameLayout root;
        private final ImageView image;

        public PicLessonImageHolder(View view) {
            super(view);

            root = view.findViewById(R.id.pic_lesson_root);
            image = view.findViewById(R.id.item_pic_lesson_iv_thumb);
        }
    }

    /**
     * Holds an image URL and a selection flag. The parcel form writes the string and then one byte
     * (1 for selected, 0 otherwise), and the Parcel constructor reads them back in that same
     * order.
     */
    public static class PicLessonBean implements Parcelable {

        public String imgUrl;
        public boolean selected;

        public PicLessonBean(String imgUrl, boolean selected) {
            this.imgUrl = imgUrl;
            this.selected = selected;
        }

        protected PicLessonBean(Parcel in) {
            imgUrl = in.readString();
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PicLessonBean> CREATOR = new Creator<PicLessonBean>() {
            @Override
            public PicLessonBean createFromParcel(Parcel in) {
                return new PicLessonBean(in);
            }

            @Override
            public PicLessonBean[] newArray(int size) {
                return new PicLessonBean[size];
            }
        };
    }

    public interface OnPicSelect {
        void onSelected(String imgUrl);
    }
}
