/*
 * Holds direct references to an app bar's toolbar and title view so callers don't look them up
 * repeatedly. bind searches the given view's subtree and stops at the first view it cannot find,
 * throwing with that view's name. The given view itself becomes the root, so it must be an
 * AppBarLayout or the cast fails.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.ViewIds;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class AppBarBinding implements ViewBinding {
    @NotNull
    public final AppBarLayout rootView;
    @NotNull
    public final Toolbar toolbar;
    @NotNull
    public final AppCompatTextView title;

    @Override
    @NotNull
    public View getRoot() {
        return this.rootView;
    }

    public AppBarBinding(@NotNull AppBarLayout rootView, @NotNull Toolbar toolbar, @NotNull AppCompatTextView title) {
        super();
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Lookups go toolbar first, then title, so when both are absent the message names "toolbar".
     */
    @NotNull
    public static AppBarBinding bind(@NotNull View view) {
        String missingId;
        Toolbar toolbar = (Toolbar)view.findViewById(ViewIds.toolbar);
        if(toolbar == null) {
            missingId = "toolbar";
        } else {
            AppCompatTextView title = (AppCompatTextView)view.findViewById(ViewIds.tv_toolbar_title);
            if(title != null) {
                return new AppBarBinding((AppBarLayout)view, toolbar, title);
            }

            missingId = "tvToolbarTitle";
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
