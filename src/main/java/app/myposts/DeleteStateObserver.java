/*
 * Reacts to each state of the delete request on MyPostsActivity. Loading opens the delete dialog.
 * Success closes it, shows a long success toast and replaces the adapter's list with the returned
 * posts. ErrorState closes it and toasts the exception message. The dialog opens on Loading and is
 * dismissed on the later states, so deleteDialog must be set before a Success or ErrorState
 * arrives.
 */
package app.myposts;

import android.app.Activity;
import android.widget.Toast;

import com.velvifen.sharea.ui.my_posts.MyPostsActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.modules.sharea.R;
import app.url.ContactListPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

/**
 * Observes to the {@link Resource} returned by deleting the post
 */
public final class DeleteStateObserver <T> implements Observer {

    public final MyPostsActivity activity;

    @Override public void onChanged(Object t) {
        Resource it = (Resource) t;
        // Loading is a singleton, so it is matched by equality; any state that is none of the
        // three is ignored.
        if (Intrinsics.areEqual(it, Resource.Loading.INSTANCE)) {
            MyPostsActivity.showDeleteDialog(activity);

        } else if (it instanceof Resource.Success) {
            DialogFragment deleteDialog = activity.deleteDialog;
            // An unset deleteDialog throws UninitializedPropertyAccessException instead of being
            // skipped.
            if(deleteDialog == null) { Intrinsics.throwUninitializedPropertyAccessException("deleteDialog"); throw null; }
            deleteDialog.dismiss();

            Activity context = activity;
            AppUtils.showToast(context,
                    context.getString(R.string.message_post_deleted),
                    Toast.LENGTH_LONG, true
            );

            ContactListPresenter contactListPresenter = MyPostsActivity.getAdapter(activity);
            Object payload = ((Resource.Success)it).data;
            if(payload == null) { Intrinsics.throwNpe(); throw null; }
            // The Success payload is cast to a List and replaces the adapter's posts; a null
            // payload throws NullPointerException first.
            contactListPresenter.setPosts((List) payload);
            activity.showErrorLayout(false);

        } else if (it instanceof Resource.ErrorState) {
            DialogFragment deleteDialog = activity.deleteDialog;
            if(deleteDialog == null) { Intrinsics.throwUninitializedPropertyAccessException("deleteDialog"); throw null; }
            deleteDialog.dismiss();
            Resource.ErrorState errorState = (Resource.ErrorState) it;
            AppUtils.showToast(activity, errorState.exception.getMessage(), Toast.LENGTH_LONG, false);
        }
    }

    public DeleteStateObserver(MyPostsActivity activity) { this.activity = activity; }
}
