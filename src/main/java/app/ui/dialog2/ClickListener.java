/*
 * One click handler shared by the rename dialog's two buttons, with the action code choosing the
 * behavior and target holding the dialog.
 */
package app.ui.dialog2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
  public final int action;

  public final Object target;

  public ClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch (this.action) {
      // Rename: hands the field's current text to the listener, then dismisses; String.valueOf
      // turns a null Editable into the string "null".
      case 0:
        RenameGcDialog.RenameListener listener = ((RenameGcDialog) this.target).listener;
        AppCompatEditText etGroupName = RenameGcDialog.getBinding((RenameGcDialog) this.target).nameInput;
        Intrinsics.checkExpressionValueIsNotNull(etGroupName, "binding.etGroupName");
        listener.onNameChosen(String.valueOf(etGroupName.getText()));
        ((RenameGcDialog) this.target).dismiss();
        return;
      // Cancel: dismisses without notifying the listener.
      case 1:
        ((RenameGcDialog) this.target).dismiss();
        return;
      default:
        // Any other action code throws a NullPointerException.
        throw null;
    }
  }
}
