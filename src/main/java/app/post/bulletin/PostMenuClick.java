/*
 * Kotlin one-argument lambda used as a click handler. invoke checks that the clicked View is
 * non-null, passes the captured holder and post to PostViewHolder.onPostClicked (the same target
 * PostDetailClick uses), then returns Unit.
 */
package app.post.bulletin;

import android.view.View;

import com.velvifen.core_lib.models.Post;

import app.ui.CommentItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PostMenuClick extends Lambda implements Function1 {
    public final PostAdapter.PostViewHolder $owner;
    public final Post $post;

    public PostMenuClick(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        super(1);
        $owner = postViewHolder;
        $post = post;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast and null check fail before any click handling happens.
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        PostAdapter.PostViewHolder.onPostClicked($owner, $post);
        return Unit.INSTANCE;
    }
}
