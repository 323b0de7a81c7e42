/*
 * Keeps the views of a searchable list layout rooted in a RelativeLayout, among them a custom
 * SearchView, a RecyclerView and Material text views, as final fields. The constructor stores
 * views the caller has already found, with no lookup or check of its own, and getRoot returns the
 * RelativeLayout for attaching to a parent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvifen.ui_lib.ui.SearchView;
import com.google.android.material.textview.MaterialTextView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SearchView is the custom ui library class, not the android.widget or androidx one, so its
   * listeners and query methods are the ones that class defines.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull ImageView backIcon,
      @NonNull LinearLayout filterBar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.root = rootView;
    this.image = image;
    this.container = container;
    this.icon = icon;
    this.backIcon = backIcon;
    this.filterBar = filterBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
