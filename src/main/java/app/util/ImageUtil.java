package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Re-encoding and typing of picture files before upload.
 */
public class ImageUtil {

    /**
     * The picture re-encoded in the format at the quality (0-100). With GifMode.GIF_DISABLED a GIF
     * keeps its first frame only.
     */
    public static byte[] compressToBytes(File file, Bitmap.CompressFormat format, int quality, GifMode gifMode) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Not a picture: " + file.getName());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** The MIME type from the file's extension, for example "image/jpeg". */
    public static String getMimeType(File file) {
        String extension = getPhotoExtension(file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.getName());
        }
        return type;
    }

    /** The extension without the dot, in lower case, for example "jpeg". */
    public static String getPhotoExtension(File file) {
        return AppUtils.getImageExtension(file);
    }
}
