/*
 * Gives typed, final access to the views of a card layout whose root is a CardView, including a
 * ConstraintLayout Group and several Material text views. The constructor takes views the caller
 * has already found and stores them as they are. getRoot returns the card, which is what a caller
 * attaches to its parent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardGroupBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one view can show or hide several others together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView timeText;

  /**
   * Plain field assignment in declaration order; the binding never reads the layout itself, so the
   * views passed in must be the ones inflated for this card.
   */
  public CardGroupBinding(@NonNull CardView rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull Group group,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayout container, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView timeText) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.group = group;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.badgeText = badgeText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
