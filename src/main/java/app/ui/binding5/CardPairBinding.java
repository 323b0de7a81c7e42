/*
 * Holds the views of a card with an icon, a close image and a title, under a CardView root exposed
 * through getRoot.
 */
package app.ui.binding5;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardPairBinding implements ViewBinding {
  /**
   * rootView and cardView are separate constructor arguments, so the root and the card field may
   * be different views or the same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MaterialTextView titleText;

  public CardPairBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iconImage, @NonNull ImageView closeImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
