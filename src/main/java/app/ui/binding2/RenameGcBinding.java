/*
 * Holds direct references to the views of the rename-group dialog layout, built once by
 * RenameGcDialog.onCreateView after every view lookup succeeds. getRoot returns the
 * ConstraintLayout that the fragment uses as its content view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RenameGcBinding implements androidx.viewbinding.ViewBinding {
  public final MaterialButton cancelButton;

  public final AppCompatEditText nameInput;

  public final MaterialTextView inputLabel;

  public final MaterialButton renameButton;

  public final ConstraintLayout root;

  public final MaterialTextView titleView;

  /**
   * The parameter order differs from the field order: the rename button comes second and the name
   * input third.
   */
  public RenameGcBinding(ConstraintLayout root, MaterialButton cancelButton,
                         MaterialButton renameButton, AppCompatEditText nameInput, MaterialTextView inputLabel, MaterialTextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.renameButton = renameButton;
    this.nameInput = nameInput;
    this.inputLabel = inputLabel;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
