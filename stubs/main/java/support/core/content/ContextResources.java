// Stand-in for support.core.content.ContextResources, a ContextCompat look-alike the adapters call for colours
// (not served by any repository): the colour is read from the context's theme-aware resources, as ContextCompat does.
package support.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextResources {

    private ContextResources() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
