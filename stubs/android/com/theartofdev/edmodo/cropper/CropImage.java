// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper), which no reachable
// registry serves; written from the app's calls only. activity(uri)...start(context, fragment) starts
// CropImageActivity, which really crops the image to a cache file; getActivityResult reads its result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {
    /** Request code the crop activity is started with. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2030;

    static final String EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.SOURCE";
    static final String EXTRA_SHAPE = "com.theartofdev.edmodo.cropper.SHAPE";
    static final String EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI";
    static final String EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR";

    private CropImage() {}

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Reads the crop activity's result Intent; a null Intent gives a result with no Uri. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return new ActivityResult(null);
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.CropShape shape;

        ActivityBuilder(Uri source) { this.source = source; }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            this.shape = shape;
            return this;
        }

        /** Starts CropImageActivity; the result goes to fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            if (shape != null) intent.putExtra(EXTRA_SHAPE, shape.name());
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) { this.uri = uri; }

        /** file:// Uri of the cropped image in the cache dir, or null if cropping failed. */
        public Uri getUri() { return uri; }
    }
}
