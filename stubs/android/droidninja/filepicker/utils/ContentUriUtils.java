// Stand-in for droidninja.filepicker.utils.ContentUriUtils (FilePickerDialog library), which no
// reachable registry serves; written from the app's calls only. getFilePath resolves a file:// Uri
// (or a bare path) to its path, and copies a content:// stream to a file in the cache dir and
// returns that file's path.
package droidninja.filepicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ContentUriUtils {
    private ContentUriUtils() {}

    /** Local file path for uri, or null when uri is null or cannot be read. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        try {
            File dir = new File(context.getCacheDir(), "content_uri_files");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File out = new File(dir, System.currentTimeMillis() + "_" + displayName(context, uri));
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            try {
                OutputStream os = new FileOutputStream(out);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
                } finally {
                    os.close();
                }
            } finally {
                in.close();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        String name = null;
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (c != null && c.moveToFirst() && !c.isNull(0)) name = c.getString(0);
        } catch (Exception ignored) {
        } finally {
            if (c != null) c.close();
        }
        if (name == null || name.isEmpty()) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "file" + (ext != null ? "." + ext : "");
        }
        return name.replace('/', '_');
    }
}
