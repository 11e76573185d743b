// Stand-in for EasyPhotos (com.huantansheng.easyphotos): a window-less activity between the caller and
// the device's camera (MediaStore.ACTION_IMAGE_CAPTURE, writing to cacheDir/easyphotos/ through the
// caller's FileProvider) or album (Intent.ACTION_PICK). The chosen photo is kept as a local file and
// handed back as an ArrayList<Photo> under EasyPhotos.RESULT_PHOTOS; nothing chosen gives RESULT_CANCELED.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Passes the request on to the device's own camera or picker instead of showing the library's
 * album screen. It hands back at most one photo, and only that photo's uri and path are set.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos.camera";
    public static final String EXTRA_AUTHORITY = "easyphotos.authority";
    private static final int REQUEST_CODE = 1;
    private File cameraFile;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = newPhotoFile();
            cameraUri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
            outState.putParcelable("cameraUri", cameraUri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Photo photo = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (cameraFile != null) {
                // A camera file that is still empty after RESULT_OK is treated as nothing taken,
                // so the caller sees RESULT_CANCELED.
                photo = cameraFile.length() > 0 ? new Photo(cameraUri, cameraFile.getAbsolutePath()) : null;
            } else if (data != null && data.getData() != null) {
                photo = copyToFile(data.getData());
            }
        }
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Copies the picked image into a local file, so that the photo has a path; null if it can't be read. */
    private Photo copyToFile(Uri uri) {
        File file = newPhotoFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new Photo(uri, file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
