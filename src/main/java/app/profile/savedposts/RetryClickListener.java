package app.profile.savedposts;

import android.view.View;

import com.velvifen.profile.ui.saved_posts.SavedPostsActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final SavedPostsActivity activity;

    public RetryClickListener(SavedPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The retry goes through the activity's back-pressed dispatcher; this listener keeps no state.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
