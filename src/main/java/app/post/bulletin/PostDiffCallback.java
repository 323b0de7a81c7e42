/*
 * Tells RecyclerView's DiffUtil how two post lists differ. Posts are matched by post id, and a
 * matched pair counts as unchanged only when its displayed fields and its comment preview agree.
 * Comments are compared through the comment base's list size and count, then at most the first two
 * comments field by field via isSameComment. Both lists are held as given and read by position
 * while DiffUtil runs.
 */
package app.post.bulletin;

import androidx.annotation.NonNull;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.CommentBase;
import com.velvifen.core_lib.models.Post;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback between two post lists. areItemsTheSame matches posts by id, and areContentsTheSame decides
 * whether a matched post needs rebinding.
 */
public final class PostDiffCallback extends DiffUtil.Callback {
    /**
     * Stored by reference. The callbacks below index into these lists with the positions DiffUtil
     * supplies.
     */
    public final List<Post> newList;
    public final List<Post> oldList;

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Post post = this.oldList.get(oldPosition);
        Post post2 = this.newList.get(newPosition);
        // comments count as unchanged when either side has none; differing sizes count as changed
        boolean commentsSame = true;
        if (post.getCommentBase() != null && post2.getCommentBase() != null) {
            CommentBase commentBase = post.getCommentBase();
            Intrinsics.checkExpressionValueIsNotNull(commentBase, "oldPost.commentBase");
            int size = commentBase.getComments().size();
            CommentBase commentBase2 = post2.getCommentBase();
            Intrinsics.checkExpressionValueIsNotNull(commentBase2, "newPost.commentBase");
            // Once both sides have comments of the same size, commentsSame starts as false. A
            // differing comment count, or a differing size, keeps it false.
            if (size == commentBase2.getComments().size()) {
                // From here commentsSame turns true only in two branches: an empty old comment
                // list, or exactly two comments on each side whose first and second comments both
                // match.
                commentsSame = false;
                CommentBase commentBase3 = post.getCommentBase();
                Intrinsics.checkExpressionValueIsNotNull(commentBase3, "oldPost.commentBase");
                int count = commentBase3.getCount();
                CommentBase commentBase4 = post2.getCommentBase();
                Intrinsics.checkExpressionValueIsNotNull(commentBase4, "newPost.commentBase");
                // Comment totals from getCount must also match. For example, 2 shown comments with
                // count 7 against 2 with count 8 is a change.
                if (count == commentBase4.getCount()) {
                    CommentBase commentBase5 = post.getCommentBase();
                    Intrinsics.checkExpressionValueIsNotNull(commentBase5, "oldPost.commentBase");
                    int size2 = commentBase5.getComments().size();
                    CommentBase commentBase6 = post2.getCommentBase();
                    Intrinsics.checkExpressionValueIsNotNull(commentBase6, "newPost.commentBase");
                    if (size2 == commentBase6.getComments().size()) {
                        CommentBase commentBase7 = post.getCommentBase();
                        Intrinsics.checkExpressionValueIsNotNull(commentBase7, "oldPost.commentBase");
                        // Sizes are already equal here, so an empty old list means both lists are
                        // empty.
                        if (commentBase7.getComments().isEmpty()) {
                            commentsSame = true;
                        } else {
                            CommentBase commentBase8 = post.getCommentBase();
                            Intrinsics.checkExpressionValueIsNotNull(commentBase8, "oldPost.commentBase");
                            Comment comment = (Comment) commentBase8.getComments().get(0);
                            CommentBase commentBase9 = post2.getCommentBase();
                            Intrinsics.checkExpressionValueIsNotNull(commentBase9, "newPost.commentBase");
                            Comment comment2 = (Comment) commentBase9.getComments().get(0);
                            Intrinsics.checkExpressionValueIsNotNull(comment, "oldComment1");
                            Intrinsics.checkExpressionValueIsNotNull(comment2, "newComment1");
                            // firstSame is only used in the two-comment branch below.
                            boolean firstSame = isSameComment(comment, comment2);
                            CommentBase commentBase10 = post.getCommentBase();
                            Intrinsics.checkExpressionValueIsNotNull(commentBase10, "oldPost.commentBase");
                            if (commentBase10.getComments().size() == 2 && firstSame) {
                                CommentBase commentBase11 = post.getCommentBase();
                                Intrinsics.checkExpressionValueIsNotNull(commentBase11, "oldPost.commentBase");
                                Comment comment3 = (Comment) commentBase11.getComments().get(1);
                                CommentBase commentBase12 = post2.getCommentBase();
                                Intrinsics.checkExpressionValueIsNotNull(commentBase12, "newPost.commentBase");
                                Comment comment4 = (Comment) commentBase12.getComments().get(1);
                                Intrinsics.checkExpressionValueIsNotNull(comment3, "oldComment2");
                                Intrinsics.checkExpressionValueIsNotNull(comment4, "newComment2");
                                // The second comparison decides the result. For example, the same
                                // first comment with an edited second body gives false.
                                commentsSame = isSameComment(comment3, comment4);
                            }
                        }
                    }
                }
            } else {
                commentsSame = false;
            }
        }
        // Every listed field must match and commentsSame must be true. Object fields use
        // Intrinsics.areEqual, so two nulls count as equal, while coordinates, location id, follow
        // flag and timestamp use ==.
        return Intrinsics.areEqual((Object) post.getBody(), (Object) post2.getBody())
                && Intrinsics.areEqual((Object) post.getDistance(), (Object) post2.getDistance())
                && Intrinsics.areEqual((Object) post.getCategory(), (Object) post2.getCategory())
                && post.getLatitude() == post2.getLatitude() && post.getLongitude() == post2.getLongitude()
                && post.getLocationId() == post2.getLocationId()
                && Intrinsics.areEqual((Object) post.getSource(), (Object) post2.getSource())
                && Intrinsics.areEqual((Object) post.getUsefulFlag(), (Object) post2.getUsefulFlag())
                && post.isFollowFlag() == post2.isFollowFlag() && post.getTimestamp() == post2.getTimestamp()
                && commentsSame;
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity is the post id alone, compared null-safely. A post whose body changed is still
        // the same item and moves on to areContentsTheSame.
        return Intrinsics.areEqual((Object) this.oldList.get(oldPosition).getPostId(), (Object) this.newList.get(newPosition).getPostId());
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    /**
     * A null list throws here, before any diff. The lists are then kept by reference through an
     * unchecked cast.
     */
    public PostDiffCallback(@NonNull List<? extends Post> list, @NonNull List<? extends Post> list2) {
        Intrinsics.checkParameterIsNotNull(list, "oldList");
        Intrinsics.checkParameterIsNotNull(list2, "newList");
        this.oldList = (List<Post>) list;
        this.newList = (List<Post>) list2;
    }

    /**
     * True when post id, comment id, body, first and last name and user id are equal (null-safe)
     * and the timestamps are equal. It is applied to the first entries and, for two-comment lists,
     * to the second entries.
     */
    public final boolean isSameComment(Comment comment, Comment comment2) {
        return Intrinsics.areEqual((Object) comment.getPostId(), (Object) comment2.getPostId())
                && Intrinsics.areEqual((Object) comment.getCommentId(), (Object) comment2.getCommentId())
                && Intrinsics.areEqual((Object) comment.getCommentBody(), (Object) comment2.getCommentBody())
                && Intrinsics.areEqual((Object) comment.getFname(), (Object) comment2.getFname())
                && Intrinsics.areEqual((Object) comment.getLname(), (Object) comment2.getLname())
                && Intrinsics.areEqual((Object) comment.getUserId(), (Object) comment2.getUserId())
                && comment.getTimestamp() == comment2.getTimestamp();
    }
}
