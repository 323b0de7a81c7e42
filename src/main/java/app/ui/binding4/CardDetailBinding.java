/*
 * Holds references to the twelve views of one card layout whose root is a CardView, so callers
 * reach each child through a final field instead of searching the layout again. A caller builds it
 * with the constructor, passing views it has already found, and the fields then stay fixed for the
 * life of the binding. getRoot hands back the card for attaching to a parent or a screen.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardDetailBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final View divider;

  /**
   * Each argument is stored as given, with no lookup or check, so every view must already be found
   * under this card before the constructor is called.
   */
  public CardDetailBinding(@NonNull CardView rootView, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull ImageView image, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout container, @NonNull RelativeLayout footer,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull AppCompatTextView caption, @NonNull View divider) {
    this.root = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.image = image;
    this.icon = icon;
    this.container = container;
    this.footer = footer;
    this.label = label;
    this.value = value;
    this.caption = caption;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
