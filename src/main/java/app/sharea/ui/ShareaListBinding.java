/*
 * View binding for a list screen. It keeps direct references to a root ConstraintLayout, two
 * images, a RecyclerView, a SwipeRefreshLayout and two text views, and getRoot returns the root
 * layout.
 */
package app.sharea.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.AppBarBinding;

public final class ShareaListBinding implements ViewBinding {
    public final MaterialTextView countText;
    public final AppCompatImageView primaryImage;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView secondaryImage;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView titleText;

    /**
     * Arguments bind by position: the first image becomes primaryImage, the second secondaryImage,
     * the first text view titleText and the second countText. Swapping them at the call site still
     * compiles but wires the wrong views.
     */
    public ShareaListBinding(ConstraintLayout constraintLayout, AppBarBinding appBarBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView textView, MaterialTextView textView2) {
        this.rootLayout = constraintLayout;
        this.primaryImage = appCompatImageView;
        this.secondaryImage = appCompatImageView2;
        this.recyclerView = recyclerView2;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleText = textView;
        this.countText = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
