// Stand-in for OpenImage (com.flyjingfish.openimagelib), which no registry here serves: one item the
// viewer can show.
package com.flyjingfish.openimagelib.beans;

import com.flyjingfish.openimagelib.enums.MediaType;

public interface OpenImageUrl {
    String getImageUrl();

    String getVideoUrl();

    String getCoverImageUrl();

    MediaType getType();
}
