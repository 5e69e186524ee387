// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper), which no
// reachable registry serves; written from the app's calls only. The app uses only its CropShape enum.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}

    /** Shape of the crop: OVAL crops the centre square and clears the corners outside the oval. */
    public enum CropShape { OVAL }
}
