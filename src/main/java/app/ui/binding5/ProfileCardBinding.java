/*
 * Holds the views of a profile-style card: an avatar with a badge image, name, date, status, count
 * and body texts, an action button, and the content and info layouts that group them, under a
 * CardView root.
 */
package app.ui.binding5;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * contentLayout and infoLayout are exposed as containers, so callers can change the visibility
   * or spacing of a whole group at once.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The badge is an AppCompatImageView, while the avatar is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView bodyText;

  /**
   * All eleven views are stored as passed, and the root stays private behind getRoot.
   */
  public ProfileCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayoutCompat infoLayout, @NonNull ImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView countText, @NonNull MaterialTextView bodyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
