/*
 * Kotlin one-argument lambda used as a click handler for a post row. invoke receives the clicked
 * View, insists it is non-null, forwards the captured holder and post to
 * PostViewHolder.onPostClicked, and returns Unit as Function1 requires.
 */
package app.post.bulletin;

import android.view.View;

import com.velvifen.core_lib.models.Post;

import app.ui.CommentItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailClick extends Lambda implements Function1 {
    public final PostAdapter.PostViewHolder $owner;
    public final Post $post;

    public PostDetailClick(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        super(1);
        $owner = postViewHolder;
        $post = post;
    }

    @Override
    public Object invoke(Object obj) {
        // A null or non-View argument throws here, before onPostClicked runs.
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        PostAdapter.PostViewHolder.onPostClicked($owner, $post);
        return Unit.INSTANCE;
    }
}
