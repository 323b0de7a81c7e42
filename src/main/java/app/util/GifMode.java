package app.util;

/**
 * How ImageUtil.compressToBytes treats a GIF. GIF_DISABLED: a GIF is re-encoded like any other
 * picture, so only its first frame is kept.
 */
public enum GifMode {
    GIF_DISABLED
}
