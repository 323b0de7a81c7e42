/*
 * Gives final, typed access to a card layout rooted in a CardView that holds three image views, a
 * RelativeLayout and two text views, one Material and one AppCompat. The constructor stores views
 * the caller has already found, and getRoot returns the card for attaching to a parent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Nothing is looked up or checked here; each field takes exactly the argument of the same name,
   * with rootView kept as root.
   */
  public CardItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView centerIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull RelativeLayout container, @NonNull MaterialTextView titleText,
      @NonNull AppCompatTextView labelText) {
    this.root = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
