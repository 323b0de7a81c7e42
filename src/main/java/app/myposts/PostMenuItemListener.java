/*
 * Handles the post bottom menu on MyPostsActivity. The edit item starts
 * CreateEditCommunityPostActivity in edit mode with the menu's payload, expecting a result under
 * request code 1113. Any other item asks for delete confirmation, and only the positive button
 * sets the view model's postUpdateTrigger to that payload, which starts the delete. The menu is
 * dismissed at the end in both cases.
 */
package app.myposts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import com.velvifen.sharea.ui.create_edit_post.CreateEditCommunityPostActivity;
import com.velvifen.sharea.ui.my_posts.MyPostsActivity;

import app.util.AppUtils;
import app.modules.sharea.R;
import app.ui.dialog.BottomSheetMenu;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

/**
 * The listener triggered when an item of the Bottom Menu is clicked
 */
public final class PostMenuItemListener implements BottomSheetMenu.OnMenuItemClickListener {

    public final MyPostsActivity activity;

    @Override public final void onMenuItemSelected(MenuItem it) {
        // Every item id other than action_edit is treated as delete.
        if (it.getItemId() == R.id.action_edit) { //EDIT
            Intent sharedEditCommunityPost = new Intent(activity, CreateEditCommunityPostActivity.class);
            sharedEditCommunityPost.putExtra("bundle_is_create_post", false);
            // The payload is cast to Serializable for putExtra, so a payload that is not
            // Serializable throws here.
            sharedEditCommunityPost.putExtra("bundle_sharea_post", (Serializable) MyPostsActivity.getBottomMenuDialog(activity).payload);
            activity.startActivityForResult(sharedEditCommunityPost, 1113);
        } else { //DELETE
            final DialogInterface.OnClickListener onConfirmDelete = new DialogInterface.OnClickListener() { //DELETE
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        MyPostsActivity postsActivity = activity;
                        // Cancel or any other button does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            MyPostsViewModel v = postsActivity.viewModel;
                            if (v == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }
                            MutableLiveData postUpdateTrigger = v.postUpdateTrigger;
                            BottomSheetMenu m = postsActivity.bottomMenuDialog;
                            if(m == null) { Intrinsics.throwUninitializedPropertyAccessException("bottomMenuDialog"); throw null; }
                            // The payload is read when the button is pressed, not when the dialog
                            // is built, so it is whatever bottomMenuDialog holds at that moment.
                            postUpdateTrigger.setValue(m.payload);
                        }
                    }
            };
            Activity context = activity;
            AppUtils.showConfirmDialog(
                context,
                context.getString(R.string.label_delete_post),
                activity.getString(R.string.confirm_delete_post),
                activity.getString(R.string.label_delete),
                activity.getString(R.string.label_cancel),
                onConfirmDelete);
        }
        // The menu closes right after the item is handled, even while the confirmation dialog is
        // still open.
        MyPostsActivity.getBottomMenuDialog(activity).dismiss();
    }

    public PostMenuItemListener(MyPostsActivity activity) {
        this.activity = activity;
    }
}
