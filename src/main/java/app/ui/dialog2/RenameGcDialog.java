/*
 * Shows a dialog for renaming a group chat that starts from the current name and reports the new
 * one to a RenameListener. onCreateView inflates the layout and builds a RenameGcBinding;
 * onViewCreated fills the field, wires both buttons to ClickListener and enables Rename only while
 * the text differs from the previous name, and a delayed task then opens the keyboard. Later
 * access to the views goes through getBinding or explicit checks that throw if onCreateView has
 * not stored the binding.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resource.ids.LayoutIds;
import app.resource.ids.ViewIds;
import app.ui.binding2.RenameGcBinding;
import app.ui.util.TextWatcherAdapter;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameGcDialog extends androidx.fragment.app.DialogFragment {
  /**
   * Set in onCreateView and not cleared afterwards.
   */
  public RenameGcBinding binding;

  /**
   * Receives the chosen name from ClickListener's rename action.
   */
  public final RenameGcDialog.RenameListener listener;

  /**
   * The field's initial text, and the value that keeps the Rename button disabled.
   */
  public final String previousName;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    String missingId;
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Window features have to be requested before content is added to the window, so this runs
        // ahead of inflation.
        window.requestFeature(1);
      }
    }

    Dialog dialog2 = this.getDialog();
    if (dialog2 != null) {
      Window window = dialog2.getWindow();
      if (window != null) {
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }

    // attachToRoot is false because the fragment attaches the returned view itself.
    View view = inflater.inflate(LayoutIds.dialog_rename_gc, container, false);
    // The lookups are nested so the first missing view stops the chain and its name goes into the
    // exception thrown at the end.
    int id = ViewIds.btn_cancel;
    MaterialButton btnCancel = view.findViewById(id);
    if (btnCancel != null) {
      id = ViewIds.btn_rename;
      MaterialButton btnRename = view.findViewById(id);
      if (btnRename != null) {
        id = ViewIds.et_group_name;
        AppCompatEditText etGroupName = view.findViewById(id);
        if (etGroupName != null) {
          id = ViewIds.tv_input_label;
          MaterialTextView tvInputLabel = view.findViewById(id);
          if (tvInputLabel != null) {
            id = ViewIds.tv_title;
            MaterialTextView tvTitle = view.findViewById(id);
            if (tvTitle != null) {
              RenameGcBinding binding = new RenameGcBinding((ConstraintLayout) view, btnCancel, btnRename, etGroupName, tvInputLabel, tvTitle);
              Intrinsics.checkExpressionValueIsNotNull(binding, "DialogRenameGcBinding.in…flater, container, false)");
              this.binding = binding;
              return binding.root;
            }
            missingId = "tvTitle";
          } else {
            missingId = "tvInputLabel";
          }
        } else {
          missingId = "etGroupName";
        }
      } else {
        missingId = "btnRename";
      }
    } else {
      missingId = "btnCancel";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // Enables Rename only when the text differs from previousName: with previousName "Team",
    // typing "Team" disables it and "Team2" enables it.
    final class NameChangedCallback extends Lambda implements Function1 {
      NameChangedCallback() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkParameterIsNotNull(it, "it");
        MaterialButton btnRename = getBinding(RenameGcDialog.this).renameButton;
        Intrinsics.checkExpressionValueIsNotNull(btnRename, "binding.btnRename");
        btnRename.setEnabled(!Intrinsics.areEqual((Object) it, (Object) RenameGcDialog.this.previousName));
        return Unit.INSTANCE;
      }
    }


    EditText etGroupName = binding.nameInput;
    Intrinsics.checkExpressionValueIsNotNull(etGroupName, "binding.etGroupName");
    NameChangedCallback callback = new NameChangedCallback();
    Intrinsics.checkParameterIsNotNull(etGroupName, "$this$afterTextChanged");
    Intrinsics.checkParameterIsNotNull(callback, "afterTextChanged");
    // Registered before setText below, so the watcher also sees the initial text being set.
    etGroupName.addTextChangedListener(new TextWatcherAdapter(callback));

    RenameGcBinding renameGcBinding = this.binding;
    // Each read of binding re-checks it and throws if onCreateView has not stored it.
    if (renameGcBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    renameGcBinding.nameInput.setText(previousName);

    RenameGcBinding renameGcBinding2 = binding;
    if (renameGcBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    renameGcBinding2.renameButton.setOnClickListener(new ClickListener(0, this));

    RenameGcBinding renameGcBinding3 = binding;
    if (renameGcBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    renameGcBinding3.cancelButton.setOnClickListener(new ClickListener(1, this));

    RenameGcBinding renameGcBinding4 = binding;
    if (renameGcBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    EditText et = renameGcBinding4.nameInput;
    // Places the cursor after the last character so typing extends the previous name.
    et.setSelection(et.length());

    RenameGcBinding renameGcBinding5 = binding;
    if (renameGcBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    renameGcBinding5.nameInput.requestFocus();

    // The keyboard call waits 200 ms after the focus request, and is skipped if the dialog closed
    // meanwhile. The binding is read again when the Runnable runs, not captured now.
    new Handler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        if (RenameGcDialog.this.getContext() != null) {
          AppUtils.showKeyboard(RenameGcDialog.this.getContext(), RenameGcDialog.getBinding(RenameGcDialog.this).nameInput);
        }
      }
    }, 200L);
  }

  /**
   * Static accessor used by ClickListener and the callbacks; it throws
   * UninitializedPropertyAccessException while the binding is unset.
   */
  public static final RenameGcBinding getBinding(RenameGcDialog dialog) {
    RenameGcBinding binding = dialog.binding;
    if (binding != null) return binding;
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  /**
   * Both arguments must be non-null; checkParameterIsNotNull throws otherwise.
   */
  public RenameGcDialog(String previousName, RenameGcDialog.RenameListener listener) {
    super();
    Intrinsics.checkParameterIsNotNull(previousName, "previousName");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.previousName = previousName;
    this.listener = listener;
  }

  /** The system's constructor when it recreates the dialog; onCreate then closes it. */
  public RenameGcDialog() {
    this("", name -> { });
  }

  /** The name and listener are not kept when the system recreates the dialog, so it closes. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      this.dismiss();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Called once per Rename click with the field's text as a String.
   */
  public interface RenameListener {
    void onNameChosen(String name);
  }
}
