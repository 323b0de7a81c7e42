// Stand-in for com.steelkiwi:cropiwa (CropIwaView), which is not served on Maven Central: the crop view of the
// profile-photo screen, with the members the app calls (setImage, crop and the two listeners). It shows the image
// to crop, scaled to fill the view, and crop() cuts out the part that the view shows (the centred square of a
// square view, or the centred part of the view's shape), writes it to the save config's file and reports back.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropIwaView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap bitmap;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        this.cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Cuts out the centred region with the view's aspect ratio (a square when the view is not laid out yet), writes it
     * to config's file on a worker thread, then calls the listener on the main thread.
     */
    public void crop(CropIwaSaveConfig config) {
        final Bitmap source = bitmap;
        final float aspect = getWidth() > 0 && getHeight() > 0 ? (float) getWidth() / getHeight() : 1f;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (source == null) throw new IllegalStateException("No image to crop");
                int w = source.getWidth(), h = source.getHeight();
                int cw = w, ch = Math.round(w / aspect);
                if (ch > h) { ch = h; cw = Math.round(h * aspect); }
                Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
                Uri dst = config.getDstUri();
                File file = new File(dst.getPath());
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!cropped.compress(config.getCompressFormat(), config.getQuality(), out)) {
                        throw new IOException("Could not write " + file);
                    }
                }
                main.post(() -> {
                    if (cropSaveCompleteListener != null) cropSaveCompleteListener.onCroppedRegionSaved(dst);
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (errorListener != null) errorListener.onError(e);
                });
            }
        }, "cropiwa-save").start();
    }

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }
}
