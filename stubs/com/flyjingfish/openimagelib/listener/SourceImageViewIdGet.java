// Stand-in for OpenImage (com.flyjingfish.openimagelib): names the ImageView, inside the clicked list's
// item at a position, that shows that item.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface SourceImageViewIdGet<T extends OpenImageUrl> {
    int getImageViewId(T data, int position);
}
