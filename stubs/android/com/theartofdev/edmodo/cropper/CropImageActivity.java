// Stand-in for the cropping Activity of Android-Image-Cropper (com.theartofdev.edmodo.cropper), which
// no reachable registry serves. It shows no cropping UI: it reads the source image, crops the centre
// square (OVAL also clears the corners outside the inscribed oval), writes it to a file in the cache
// dir and finishes with RESULT_OK and that file's Uri, or RESULT_CANCELED with the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        final boolean oval = CropImageView.CropShape.OVAL.name()
                .equals(getIntent().getStringExtra(CropImage.EXTRA_SHAPE));
        new Thread(new Runnable() {
            @Override public void run() {
                final Intent result = new Intent();
                int code;
                try {
                    if (source == null) throw new IOException("No image to crop");
                    File out = crop(source, oval);
                    result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(out));
                    code = RESULT_OK;
                } catch (Exception e) {
                    result.putExtra(CropImage.EXTRA_ERROR, e);
                    code = RESULT_CANCELED;
                }
                final int resultCode = code;
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        setResult(resultCode, result);
                        finish();
                    }
                });
            }
        }, "CropImage").start();
    }

    private File crop(Uri source, boolean oval) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("Cannot open " + source);
        try { BitmapFactory.decodeStream(in, null, bounds); } finally { in.close(); }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + source);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) opts.inSampleSize *= 2;
        in = getContentResolver().openInputStream(source);
        Bitmap full;
        try { full = BitmapFactory.decodeStream(in, null, opts); } finally { if (in != null) in.close(); }
        if (full == null) throw new IOException("Cannot decode " + source);

        int side = Math.min(full.getWidth(), full.getHeight());
        Matrix m = new Matrix();
        int rotation = exifRotation(source);
        if (rotation != 0) m.postRotate(rotation);
        if (side > MAX_SIDE) m.postScale(MAX_SIDE / (float) side, MAX_SIDE / (float) side);
        Bitmap square = Bitmap.createBitmap(full, (full.getWidth() - side) / 2, (full.getHeight() - side) / 2,
                side, side, m, true);
        if (square != full) full.recycle();

        Bitmap output = square;
        if (oval) {
            output = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawOval(new RectF(0, 0, output.getWidth(), output.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(square, 0, 0, paint);
            square.recycle();
        }

        // An oval crop is written as PNG, so the cleared corners keep their transparency. By
        // default the library writes JPEG whatever the crop shape.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + (oval ? ".png" : ".jpg"));
        OutputStream os = new FileOutputStream(file);
        try {
            if (!output.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os))
                throw new IOException("Cannot write " + file);
        } finally {
            os.close();
            output.recycle();
        }
        return file;
    }

    /** Rotation in degrees recorded in the image's EXIF data, 0 if none or unreadable. */
    private int exifRotation(Uri source) {
        if (Build.VERSION.SDK_INT < 24) return 0;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(source);
            if (in == null) return 0;
            int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            if (in != null) try { in.close(); } catch (IOException ignored) {}
        }
    }
}
