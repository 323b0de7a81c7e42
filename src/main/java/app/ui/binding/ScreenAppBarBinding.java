/*
 * Works like AppBarBinding, but the root can be any View that contains the AppBarLayout, so the
 * app bar is looked up as a child rather than being the root. bind checks the app bar, the toolbar
 * and the title in that order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.ViewIds;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class ScreenAppBarBinding implements ViewBinding {
    @NotNull
    public final View rootView;
    @NotNull
    public final AppBarLayout appBar;
    @NotNull
    public final Toolbar toolbar;
    @NotNull
    public final AppCompatTextView title;

    @Override
    @NotNull
    public View getRoot() {
        return this.rootView;
    }

    public ScreenAppBarBinding(@NotNull View rootView, @NotNull AppBarLayout appBar, @NotNull Toolbar toolbar, @NotNull AppCompatTextView title) {
        super();
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Unlike AppBarBinding.bind, no cast is applied to the root, so any view type works as long as
     * all three children exist somewhere under it.
     */
    @NotNull
    public static ScreenAppBarBinding bind(@NotNull View view) {
        String missingId;
        AppBarLayout appBar = (AppBarLayout)view.findViewById(ViewIds.app_bar);
        if(appBar == null) {
            missingId = "appBar";
        } else {
            Toolbar toolbar = (Toolbar)view.findViewById(ViewIds.toolbar);
            if(toolbar == null) {
                missingId = "toolbar";
            } else {
                AppCompatTextView title = (AppCompatTextView)view.findViewById(ViewIds.tv_toolbar_title);
                if(title != null) {
                    return new ScreenAppBarBinding(view, appBar, toolbar, title);
                }

                missingId = "tvToolbarTitle";
            }
        }

        // The message uses the camel-case field name, such as tvToolbarTitle, not the layout id
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
