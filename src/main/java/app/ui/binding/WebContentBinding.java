/*
 * Pairs a CoordinatorLayout root with its WebView, and getRoot returns the CoordinatorLayout;
 * there is no bind method, so callers must find both views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class WebContentBinding implements ViewBinding {
    @NotNull
    public final CoordinatorLayout rootView;
    @NotNull
    public final WebView webView;

    @Override
    @NotNull
    public View getRoot() {
        return this.rootView;
    }

    public WebContentBinding(@NotNull CoordinatorLayout rootView, @NotNull WebView webView) {
        super();
        this.rootView = rootView;
        this.webView = webView;
    }
}
