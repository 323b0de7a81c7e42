package app.lib.core.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory avatar bitmaps. CoreApplication creates the cache once; AppService evicts it on
 * logout; the chat screens read and fill it through memoryCache, which is the same cache.
 */
public final class ImageCache {

    public static LruBitmapCache bitmapCache;
    public static LruCache<String, Bitmap> memoryCache;

    private ImageCache() {
    }

    /** An LruCache of bitmaps sized in bytes. */
    public static class LruBitmapCache extends LruCache<String, Bitmap> {

        /**
         * @param maxSize         total bytes the cache may hold
         * @param memoryCacheSize bytes of the memory cache the screens read; it is this cache,
         *                        so the smaller of the two sizes applies
         */
        public LruBitmapCache(int maxSize, int memoryCacheSize) {
            super(Math.min(maxSize, memoryCacheSize));
            memoryCache = this;
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    }
}
