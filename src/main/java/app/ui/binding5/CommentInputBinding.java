/*
 * Holds the views of a screen with a nested app bar binding, a title text and a text input, under
 * a LinearLayout root.
 */
package app.ui.binding5;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ScreenAppBarBinding;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The app bar is kept as its own binding, so its views are reached through headerBinding rather
   * than as fields here.
   */
  @NonNull
  public final ScreenAppBarBinding headerBinding;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialTextView titleText;

  public CommentInputBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScreenAppBarBinding headerBinding, @NonNull TextInputEditText inputField,
      @NonNull MaterialTextView titleText) {
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.inputField = inputField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
