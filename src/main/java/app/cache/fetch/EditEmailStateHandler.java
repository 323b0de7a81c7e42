/*
 * Reacts to each state of the email-save request on the edit-email screen. A Loading state shows
 * the activity's shared loading dialog, and every other state dismisses it. Success then shows a
 * saved-confirmation toast and closes the activity. ErrorState sends its message either to a toast
 * or to the inline error text view. The three checks run in order on the same resource, so the
 * dialog is always settled before any toast appears or the screen finishes.
 */
package app.cache.fetch;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.velvifen.profile.ui.edit_account.email.EditEmailActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.resources4.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditEmailStateHandler extends Lambda implements Function1 {
    public final EditEmailActivity activity;

    public EditEmailStateHandler(EditEmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Resource resource = (Resource) value;
        Intrinsics.checkParameterIsNotNull(resource, "it");
        EditEmailActivity activity = this.activity;
        if (resource instanceof Resource.Loading) {
            // The isResumed check keeps a repeated Loading emission from showing the dialog a
            // second time while it is already on screen.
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
            AppUtils.showToast(context, context.getString(StringResources.message_email_address_saved_success), Toast.LENGTH_LONG, true);
            this.activity.finish();
        }

        if (resource instanceof Resource.ErrorState) {
            String localizedMessage = ((Resource.ErrorState) resource).exception.getLocalizedMessage();
            // Only the exact message "No internet connection." becomes a toast. Any other message,
            // including null, is shown in tvErrorMsg after making it visible; 0 is View.VISIBLE.
            if (Intrinsics.areEqual((Object) localizedMessage, (Object) "No internet connection.")) {
                AppUtils.showToast(this.activity, localizedMessage, Toast.LENGTH_LONG, false);
            } else {
                TextView errorView = EditEmailActivity.getViewBinding(this.activity).tvErrorMsg;
                Intrinsics.checkExpressionValueIsNotNull(errorView, "viewBinding.tvErrorMsg");
                errorView.setVisibility(0);
                TextView messageView = EditEmailActivity.getViewBinding(this.activity).tvErrorMsg;
                Intrinsics.checkExpressionValueIsNotNull(messageView, "viewBinding.tvErrorMsg");
                messageView.setText(localizedMessage);
            }
        }

        return Unit.INSTANCE;
    }
}
