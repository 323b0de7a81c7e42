/*
 * Reacts to the result of saving or unsaving a post. Loading, Success and ErrorState each make the
 * adapter rebind every row, and any other state is ignored. Success also shows a long toast whose
 * text depends on the Boolean payload, and ErrorState shows the exception's message.
 */
package app.profile.savedposts;

import android.widget.Toast;

import com.velvifen.profile.ui.saved_posts.SavedPostsActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.resources4.StringResources;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class SavedPostsSaveObserver<T> implements Observer {

    public final SavedPostsActivity activity;

    public SavedPostsSaveObserver(SavedPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (Objects.equals(resource, Resource.Loading.INSTANCE)) {
            SavedPostsActivity.getAdapter(activity).notifyDataSetChanged();
        } else if (resource instanceof Resource.Success) {
            SavedPostsActivity.getAdapter(activity).notifyDataSetChanged();
            String message;
            // True picks the saved message and false the unsaved one; data must be a non-null
            // Boolean for the cast and unboxing to succeed.
            if ((Boolean) ((Resource.Success) resource).data) {
                message = activity.getString(StringResources.message_post_has_been_saved);
            } else {
                message = activity.getString(StringResources.message_post_has_been_unsaved);
            }
            AppUtils.showToast(activity, message, Toast.LENGTH_LONG, true);
        } else if (resource instanceof Resource.ErrorState) {
            SavedPostsActivity.getAdapter(activity).notifyDataSetChanged();
            // The duration 1 equals Toast.LENGTH_LONG.
            AppUtils.showToast(activity, ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
