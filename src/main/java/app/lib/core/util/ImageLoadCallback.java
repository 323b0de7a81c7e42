package app.lib.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for an avatar: on success the picture replaces the initials view and its
 * bitmap goes into ImageCache.memoryCache under the URL up to its first "&" (the key the chat
 * screen looks up); on error the initials stay.
 */
public class ImageLoadCallback implements Callback {

    private final ImageView profilePic;
    private final View avatarView;
    private final String avatarUrl;

    public ImageLoadCallback(ImageView profilePic, View avatarView, String avatarUrl) {
        this.profilePic = profilePic;
        this.avatarView = avatarView;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onSuccess() {
        avatarView.setVisibility(View.INVISIBLE);
        profilePic.setVisibility(View.VISIBLE);
        Drawable drawable = profilePic.getDrawable();
        int end = avatarUrl.indexOf("&");
        if (ImageCache.memoryCache != null && end >= 0 && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                ImageCache.memoryCache.put(avatarUrl.substring(0, end), bitmap);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        avatarView.setVisibility(View.VISIBLE);
    }
}
