/*
 * Wraps a list layout rooted in a ConstraintLayout, holding a RecyclerView, image views, title and
 * subtitle text and a Group. The constructor stores views already found, and one image view is
 * published under a second field name so code written against either name reaches the same view.
 * getRoot returns the layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  // The bottom loader under the name of its id, as the non-contacts screen reads it.
  @NonNull
  public final AppCompatImageView ivLoader;

  public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView image, @NonNull AppCompatImageView icon, @NonNull ImageView badge,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.root = rootView;
    this.group = group;
    this.image = image;
    this.icon = icon;
    this.badge = badge;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // ivLoader is the icon view again, not a separate one: showing, hiding or animating either
    // field acts on the same AppCompatImageView.
    this.ivLoader = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
