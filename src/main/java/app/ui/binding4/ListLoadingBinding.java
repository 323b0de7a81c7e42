/*
 * Holds the views of a list layout rooted in a ConstraintLayout, among them a RecyclerView, a
 * SwipeRefreshLayout, a custom LoadingView and custom MonsterratTextView text views, as final
 * fields. The constructor stores views the caller has already found, and getRoot returns the
 * ConstraintLayout for attaching to a parent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velvifen.ui_lib.ui.LoadingView;
import com.velvifen.ui_lib.ui.MonsterratTextView;

import app.ui.binding.AppBarBinding;

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout draws the pull-to-refresh spinner and reports the gesture to a listener;
   * the binding only exposes it, so setting that listener is up to the code that uses this
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MonsterratTextView titleText;

  @NonNull
  public final MonsterratTextView subtitleText;

  /**
   * Each view argument goes into the field of the same name; nothing here checks that the views
   * belong to one inflated layout, so the caller must ensure it.
   */
  public ListLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView image, @NonNull AppCompatImageView icon,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppBarBinding swipeLayout,
      @NonNull MonsterratTextView titleText, @NonNull MonsterratTextView subtitleText) {
    this.root = rootView;
    this.group = group;
    this.image = image;
    this.icon = icon;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
