/*
 * Reacts to each state of the change-password request. Loading shows the activity's loading
 * dialog, and every other state dismisses it. Success shows a toast for the saved password and
 * finishes the activity. ErrorState puts its message into a toast or into the inline tvError text
 * view. The checks run one after another on the same resource, so the dialog is settled before any
 * message is shown or the screen closes.
 */
package app.profile.gender.save;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.resources4.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordStateHandler extends Lambda implements Function1 {
    public final ChangePasswordActivity activity;

    public PasswordStateHandler(ChangePasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Resource resource = (Resource) value;
        Intrinsics.checkParameterIsNotNull(resource, "it");
        ChangePasswordActivity activity = this.activity;
        if (resource instanceof Resource.Loading) {
            // Skips show when the dialog is already resumed, so repeated Loading emissions don't
            // add a second dialog fragment under the "loading" tag.
            if (!activity.loadingDialog.isResumed()) {
                activity.loadingDialog.show(
                        activity.getSupportFragmentManager(),
                        "loading");
            }
        } else {
            activity.loadingDialog.dismiss();
        }

        if (resource instanceof Resource.Success) {
            Activity context = this.activity;
            AppUtils.showToast(context, context.getString(StringResources.message_new_password_saved), Toast.LENGTH_LONG, true);
            this.activity.finish();
        }

        if (resource instanceof Resource.ErrorState) {
            String localizedMessage = ((Resource.ErrorState) resource).exception.getLocalizedMessage();
            // Only the exact message "No internet connection." becomes a toast. Every other
            // message, null included, is shown in tvError after making it visible, 0 being
            // View.VISIBLE.
            if (Intrinsics.areEqual((Object) localizedMessage, (Object) "No internet connection.")) {
                AppUtils.showToast(this.activity, localizedMessage, Toast.LENGTH_LONG, false);
            } else {
                TextView errorView = ChangePasswordActivity.getViewBinding(this.activity).tvError;
                Intrinsics.checkExpressionValueIsNotNull(errorView, "viewBinding.tvError");
                errorView.setVisibility(0);
                TextView messageView = ChangePasswordActivity.getViewBinding(this.activity).tvError;
                Intrinsics.checkExpressionValueIsNotNull(messageView, "viewBinding.tvError");
                messageView.setText(localizedMessage);
            }
        }

        return Unit.INSTANCE;
    }
}
