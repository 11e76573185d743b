// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves. The camera and
// the album are the device's own: start(requestCode) opens EasyPhotosActivity, which asks Android with
// the standard capture or pick intent and returns the chosen photo to the caller's onActivityResult
// as an ArrayList<Photo> under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** useWidth asks for the photo's pixel size; no caller reads it, so Photo carries none. */
    public static Builder createCamera(Activity activity, boolean useWidth) {
        return new Builder(activity, true);
    }

    /**
     * The album is the system picker, which draws its own thumbnails (so the image engine is not
     * called) and offers no camera tile (isShowCamera: the only caller asks for none).
     */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    public static final class Builder {
        private final Activity activity;
        private final boolean camera;
        private String fileProviderAuthority;

        private Builder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /** The FileProvider through which the camera app writes the photo. */
        public Builder setFileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                    .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
