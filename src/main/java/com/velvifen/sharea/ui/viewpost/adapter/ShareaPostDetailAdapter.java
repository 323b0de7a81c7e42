/*
 * Feeds a RecyclerView that shows one post and its comments. Position 0 is always a header row for
 * the post, and every later position is one comment row taken from comments, offset by one.
 * onCreateViewHolder and getItemViewType pick the header or comment layout by position.
 * onBindViewHolder fills the views from post, comments and pendingComments, and from the flags
 * disabled, showLoadPrevComment and loadingPrevComments. Taps are routed to the three listeners
 * given to the constructor. Profile taps go through createProfileClickListener, which both row
 * kinds share.
 */
package com.velvifen.sharea.ui.viewpost.adapter;

import com.velvifen.kapp.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.ShareaPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.modules.common.DrawableIds;
import app.ui.util.VerifiedBadgeText;
import app.ui.CommentItemView;
import app.ui.ThrottledClickListener;
import app.modules.sharea.Colors;
import app.modules.sharea.Drawables;
import app.modules.sharea.Layouts;
import app.modules.sharea.Plurals;
import app.modules.sharea.Strings;
import app.resources5.ViewIds;
import app.postdetail.header.CommunityHeaderListener;
import app.postdetail.listener.CommentActionListener;

import java.util.ArrayList;
import java.util.List;

import core.preferences.AuthPreferences;

/**
 * Holds the post, its comment list and the display flags in public fields. A bind reads whatever
 * those fields contain at that moment.
 */
public class ShareaPostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Comments in display order. Row p, for p of 1 or more, shows comments.get(p - 1).
     */
    public List<Comment> comments = new ArrayList<>();
    public LoadPrevCommentListener loadPrevListener;
    public PostActionListener actionListener;
    /**
     * Receives the comment when the retry link is tapped on a comment whose send failed.
     */
    public CommentActionListener dataHelper;
    /**
     * Read on each header bind to show or hide the load-previous link. The link's own click sets
     * it to false.
     */
    public boolean showLoadPrevComment =  false;
    /**
     * When true, the header shows its previous-comments spinner.
     */
    public boolean loadingPrevComments = false;
    /**
     * Each bound comment is matched against this list with contains, so Comment.equals decides the
     * match. A match shows the loader and hides the comment body.
     */
    public List<Comment> pendingComments = new ArrayList<>();
    /**
     * While this is null, the header bind sets nothing, and the header views keep whatever they
     * held before.
     */
    public ShareaPost post;
    /**
     * When true, the nice, save, nice-on-comment and reply controls are disabled and the selected
     * state of nice and save is forced off. The flag is also handed to every reply preview view.
     */
    public boolean disabled;

    /**
     * Only stores references. post stays null until it is assigned, so until then the header row
     * binds nothing.
     */
    public ShareaPostDetailAdapter(Context context,
                                   CommentActionListener dataHelper,
                                   LoadPrevCommentListener loadPrevListener,
                                   PostActionListener singlePostViewHolder)
    {
        this.context = context;
        this.dataHelper = dataHelper;
        this.loadPrevListener = loadPrevListener;
        this.actionListener = singlePostViewHolder;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // The extra 1 is the header row. For example, 3 comments give 4 items: the header at 0 and
        // comments at 1 to 3. The count is never 0, even with no comments.
        return comments.size() + 1;
    }

    public class PostDiffCallback extends DiffUtil.Callback {

        public final ShareaPost oldPost, newPost;

        public PostDiffCallback(ShareaPost oldPost, ShareaPost newPost) {
            this.oldPost = oldPost;
            this.newPost = newPost;
        }

        @Override
        public int getOldListSize() {
            return 0;
        }

        @Override
        public int getNewListSize() {
            return 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldPost.getMediaList() == newPost.getMediaList() &&
                    oldPost.getBody() == newPost.getBody();
        }
    }

    /**
     * Tells DiffUtil how two comment lists differ. The comment id is used for identity, and a
     * fixed set of fields is used for content.
     */
    public class CommentDiffCallback extends DiffUtil.Callback {

        public final List<Comment> oldComments, newComments;

        public CommentDiffCallback(List<Comment> oldComments, List<Comment> newComments) {
            this.oldComments = oldComments;
            this.newComments = newComments;
        }

        @Override
        public int getOldListSize() {
            return oldComments.size();
        }

        @Override
        public int getNewListSize() {
            return newComments.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Matching ids make DiffUtil treat two entries as the same comment, so an edited body
            // counts as a change and not as a remove plus an insert. The old comment's id must not
            // be null, because equals is called on it.
            return oldComments.get(oldItemPosition).getCommentId().equals(newComments.get(newItemPosition).getCommentId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Comment oldComment = oldComments.get(oldItemPosition);
            Comment newComment = newComments.get(newItemPosition);
            // Rows are rebound only when the body, timestamp, send-error flag, loading flag, first
            // name or last name differ. A change only in the replies, profile picture or admin
            // flag is reported as unchanged. The old body and both old names must be non-null.
            return oldComment.getCommentBody().equals(newComment.getCommentBody()) &&
                    oldComment.getTimestamp() == newComment.getTimestamp() &&
                    oldComment.isSendingError() == newComment.isSendingError() &&
                    oldComment.isLoading() == newComment.isLoading()  &&
                    oldComment.getFname().equals(newComment.getFname()) &&
                    oldComment.getLname().equals(newComment.getLname());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the post header layout. Any other type gets the comment layout, and
        // getItemViewType only ever yields 0 or 1.
        if(viewType == 0) {
            return new PostCommnunityHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(Layouts.item_community_post_details, parent, false));
        } else {
            return new PostCommentViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(Layouts.item_sharea_comment_view, parent, false));
        }
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     *
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's type, which getItemViewType derived from the position, so the
        // casts below match the holder's class.
        if(holder.getItemViewType() == 0) {
            PostCommnunityHeaderViewHolder postHolder = (PostCommnunityHeaderViewHolder)holder;
            if(post != null)
            {
                postHolder.tvLocation.setText(post.getLocation());
                postHolder.tvAvatar.setText(TextFormatter.getInitials(post.getFirstName(),post.getLastName()));
                // The current user's own post gets the portica circle with nevada text, and anyone
                // else's post gets the foam circle with silver text. The user id from
                // AuthPreferences is dereferenced here, so it must be non-null.
                postHolder.tvAvatar.setBackground(ContextCompat.getDrawable(context,
                        AuthPreferences.getUserId().equals(post.getUserId()) ?
                                Drawables.circle_portica_bg :
                                Drawables.circle_foam_bg));

                postHolder.tvAvatar.setTextColor(context.getResources().getColor(
                        AuthPreferences.getUserId().equals(post.getUserId()) ?
                                Colors.nevada :
                                Colors.silver));

                VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(
                        postHolder.tvFullname, post.getFullName(), post.getVerifiedBadge());
                AppUtils.loadImageWithPlaceholder(
                        post.getProfilePic(), postHolder.ivProfilePic, postHolder.tvAvatar);
                // Both dates use the same pattern. The original timestamp fills tvDateTime.
                // getTimestamp feeds the edited label, which is shown only when isEdited is true.
                String originalDate = TextFormatter.formatDisplayText(AppUtils.formatDate(post.getOriginalTimestamp(), "MMM d | h:mm a"));
                String editedDate = TextFormatter.formatDisplayText(AppUtils.formatDate(post.getTimestamp(), "MMM d | h:mm a"));
                postHolder.tvDateTime.setText(originalDate);
                // label_edited is used as a format string, with the edited date as its single
                // argument.
                postHolder.tvEditedDateTime.setText(String.format(context.getString(Strings.label_edited), editedDate));
                postHolder.tvEditedDateTime.setVisibility(post.isEdited() ? View.VISIBLE : View.GONE);
                postHolder.tvPostBody.setText(post.getBody());
                // The movement method is set before linkify, and addLinks runs after setText
                // because it scans the view's current text for web URLs to turn into link spans.
                postHolder.tvPostBody.setMovementMethod(new CommunityHeaderListener(postHolder));
                LinkifyCompat.addLinks(postHolder.tvPostBody, Linkify.WEB_URLS);

                postHolder.btnNice.setSelected(!disabled && "1".equals(post.getUsefulFlag()));
                // Only the first media item is loaded. With a null or empty list, the photo, its
                // spinner and the retry view are all hidden.
                if(!(post.getMediaList() == null || post.getMediaList().isEmpty())) {
                    AppUtils.loadImage(context,
                            Drawables.ic_spinner_blue,
                            postHolder.ivPhotoLoader);
                    postHolder.loadMedia(post.getMediaList().get(0).getUrl());
                } else {
                    postHolder.ivMediaPhoto.setVisibility(View.GONE);
                    postHolder.ivPhotoLoader.setVisibility(View.GONE);
                    postHolder.llRetry.setVisibility(View.GONE);
                }

                // The lambda reads the adapter's post field at click time, not a copy taken now.
                // Retry therefore reloads the first media URL of whatever post is held when it is
                // tapped.
                postHolder.llRetry.setOnClickListener(v -> {
                    postHolder.onRetryClick(post, v);
                });

                // A tap asks the host for older comments and clears the flag, so the link is
                // hidden on the header's next bind.
                if(showLoadPrevComment){
                    postHolder.tvLoadPrevComment.setOnClickListener(v -> {
                        loadPrevListener.onLoadPrevComments();
                        showLoadPrevComment = false;
                    });
                    postHolder.tvLoadPrevComment.setVisibility(View.VISIBLE);
                } else {
                    postHolder.tvLoadPrevComment.setVisibility(View.GONE);
                }

                postHolder.ivPrevCommentLoader.setVisibility(loadingPrevComments ? View.VISIBLE : View.GONE);

                // A throwaway Comment carries the author's names and user id, so that
                // createProfileClickListener, which takes a Comment, also serves the post author.
                Comment c = new Comment();
                c.setFname(post.getFirstName());
                c.setLname(post.getLastName());
                c.setUserId(post.getUserId());
                View.OnClickListener profileClickListener = createProfileClickListener(c);
                postHolder.tvAvatar.setOnClickListener(profileClickListener);
                postHolder.tvFullname.setOnClickListener(profileClickListener);
                postHolder.ivProfilePic.setOnClickListener(profileClickListener);
                // The share, nice and save handlers read the post field when clicked, so they act
                // on the post the adapter holds at that moment.
                postHolder.btnShare.setOnClickListener(v -> actionListener.onPostShareClick(post));
                // The text colour follows the raw nice flag even when the adapter is disabled,
                // while the selected state is forced off when disabled.
                boolean isNice = "1".equals(this.post.getUsefulFlag());
                postHolder.btnNice.setSelected(!disabled && isNice);
                postHolder.btnNice.setEnabled(!disabled);
                postHolder.btnNice.setTextColor(ContextCompat.getColor(context, isNice ? Colors.sunglow : Colors.jelly_bean));
                postHolder.btnNice.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        actionListener.onPostNiceClick(post);
                    }
                });
                postHolder.btnSave.setSelected(!disabled && post.isFollowFlag());
                postHolder.btnSave.setEnabled(!disabled);
                // As with nice, the colour tracks the follow flag regardless of disabled, but the
                // selected state does not.
                postHolder.btnSave.setTextColor(ContextCompat.getColor(context, post.isFollowFlag() ? Colors.sunglow : Colors.jelly_bean));
                postHolder.btnSave.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Hands over only the follow flag as it stands at click time, not the post
                        // itself.
                        actionListener.onPostSaveClick(post.isFollowFlag());
                    }
                });

                // Counters are joined in the order nice, share, comment, and only counts above 0
                // take part. For example, nice 5, share 0 and comments 2 give the nice label
                // first, skip share, then pass both through label_counter_bullet. With all three
                // at 0 the text stays empty and the container is hidden.
                String groupedCounters = "";
                if(post.getNiceCount() > 0) {
                    groupedCounters += context.getResources().getString(Strings.label_nice_count,
                            TextFormatter.formatCount(post.getNiceCount()));
                }
                int shareCount = post.getShareCount();
                if(shareCount > 0) {
                    String shareCounter = context.getResources().getQuantityString(
                            Plurals.label_post_share_count,
                            shareCount,
                            TextFormatter.formatCount(shareCount));
                    // The trim check means the first non-empty counter stands alone. Each later
                    // counter is combined with the running text through the bullet format.
                    groupedCounters = groupedCounters.trim().isEmpty() ? shareCounter :
                            context.getResources().getString(Strings.label_counter_bullet, groupedCounters, shareCounter);
                }
                int commentCount = post.getCommentCount();
                if(commentCount > 0) {
                    String commentCounter = context.getResources().getQuantityString(
                            Plurals.label_post_comment_count, commentCount, TextFormatter.formatCount(commentCount));
                    groupedCounters = groupedCounters.trim().isEmpty() ? commentCounter :
                            context.getResources().getString(Strings.label_counter_bullet, groupedCounters, commentCounter);
                }
                postHolder.tvCounters.setText(groupedCounters);
                postHolder.clCounterContainer.setVisibility(groupedCounters.isEmpty() ? View.GONE : View.VISIBLE);
            }

        } else {
            // Minus one because position 0 is the header. For example, position 1 shows
            // comments.get(0).
            final Comment comment = comments.get(position - 1);
            final PostCommentViewHolder commentHolder = (PostCommentViewHolder)holder;

            // Both controls are set again on every bind, because holders are recycled between
            // comments and would otherwise keep an older state.
            commentHolder.tvNice.setEnabled(!disabled);
            commentHolder.tvReply.setEnabled(!disabled);

            commentHolder.tvInitial.setText(comment.getInitials());
            VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(
                    commentHolder.tvFullName, comment.getFullName(), comment.getVerifiedBadge());

            // The admin group is a ConstraintLayout Group, so this one call shows or hides all the
            // views it references.
            commentHolder.groupAdmin.setVisibility(comment.isAdmin() ? View.VISIBLE : View.GONE);
            commentHolder.tvDateTime.setText(
                    AppUtils.formatDate(comment.getTimestamp(), "MMM d | h:mm a"));
            commentHolder.tvComment.setText(comment.getCommentBody());
            AppUtils.loadImageWithPlaceholder(comment.getProfilePic(),
                    commentHolder.ivProfilePic,
                    commentHolder.tvInitial);

            commentHolder.tvNice.setOnClickListener(v -> actionListener.onCommentNiceClick(comment));

            // Reply and the preview-replies container both call onReplyClick with true. Only the
            // see-more link passes false.
            commentHolder.tvReply.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onReplyClick(comment, true);
                }
            });

            commentHolder.llPreviewRepliesContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onReplyClick(comment, true);
                }
            });

            commentHolder.ivOverFlow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onOverflowClick(comment);
                }
            });

            commentHolder.tvSeeMoreReplies.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onReplyClick(comment, false);
                }
            });

            // The same listener goes on the initials, the name and the picture. The send-error
            // branch below removes it again from the initials and the name, but not from the
            // picture.
            View.OnClickListener profileClickListener = createProfileClickListener(comment);
            commentHolder.tvInitial.setOnClickListener(profileClickListener);
            commentHolder.tvFullName.setOnClickListener(profileClickListener);
            commentHolder.ivProfilePic.setOnClickListener(profileClickListener);

            // The link needs a reply count of at least 3. For example, a count of 2 hides it and a
            // count of 3 shows it.
            commentHolder.tvSeeMoreReplies.setVisibility(
                    comment.getReplyCount() >= 3 ? View.VISIBLE : View.GONE);

            // The previews are rebuilt on every bind. removeAllViews drops any previews left by
            // the comment this recycled holder showed before. A null reply list would throw in the
            // loop.
            List<Comment> replies = comment.getReplies();
            commentHolder.llPreviewRepliesContainer.removeAllViews();
            for(Comment r: replies) {
                // Each preview gets the current user id and the disabled flag. Its profile
                // callback goes through the holder with the reply, not the parent comment.
                CommentItemView cv = new CommentItemView(context,
                        r,
                        AuthPreferences.getUserId(),
                        (contact) -> commentHolder.onProfileClick(r, contact),
                        disabled
                );
                commentHolder.llPreviewRepliesContainer.addView(cv);
            }

            boolean isPendingComment = pendingComments.contains(comment);
            commentHolder.ivLoader.setVisibility(isPendingComment ?
                    View.VISIBLE : View.GONE);

            // INVISIBLE rather than GONE keeps the container's space, so the row keeps its height
            // while only the loader is visible.
            commentHolder.llCommentContainer.setVisibility(
                    isPendingComment ? View.INVISIBLE : View.VISIBLE);

            // Failed sends are shown greyed: no timestamp, no overflow, no reply, no profile tap
            // on the initials or name, and a retry link that passes the comment to dataHelper.
            if(comment.isSendingError()) {
                commentHolder.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context,
                        DrawableIds.circle_portica_bg));
                commentHolder.tvCommentRetry.setVisibility(View.VISIBLE);
                commentHolder.tvFullName.setTextColor(ContextCompat.getColor(context, Colors.silver));
                commentHolder.tvComment.setTextColor(ContextCompat.getColor(context, Colors.silver));
                commentHolder.tvDateTime.setVisibility(View.GONE);
                commentHolder.setActionVisibility(commentHolder, false);
                // This must follow setActionVisibility, which always makes reply visible. Swapping
                // the two lines would show reply on failed comments.
                commentHolder.tvReply.setVisibility(View.GONE);
                commentHolder.tvInitial.setOnClickListener(null);
                commentHolder.tvFullName.setOnClickListener(null);
                commentHolder.tvCommentRetry.setOnClickListener(v ->
                        dataHelper.onCommentAction(comment));
            } else {
                // This branch resets every property the error branch changed, since a recycled
                // holder may still carry error styling. The overflow button is shown only on the
                // current user's own comments.
                if(AuthPreferences.getUserId().equals(comment.getUserId())) {
                    commentHolder.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                    commentHolder.tvInitial.setTextColor(ContextCompat.getColor(context, Colors.nevada));
                    commentHolder.setActionVisibility(commentHolder, true);
                } else {
                    commentHolder.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.circle_foam_bg));
                    commentHolder.tvInitial.setTextColor(ContextCompat.getColor(context, Colors.silver));
                    commentHolder.setActionVisibility(commentHolder, false);
                }
                commentHolder.tvCommentRetry.setVisibility(View.GONE);
                commentHolder.tvDateTime.setVisibility(View.VISIBLE);
                commentHolder.tvFullName.setTextColor(ContextCompat.getColor(context, Colors.outer_space));
                commentHolder.tvComment.setTextColor(ContextCompat.getColor(context, Colors.outer_space));
                commentHolder.tvCommentRetry.setOnClickListener(null);
            }
        }

    }

    /**
     * The Contact is built once, from the comment's id and names, when the listener is created. A
     * tap opens the profile dialog with the Contact in a Bundle under bundle_contact. A tap does
     * nothing for the current user's own entries or for admin comments.
     */
    public final View.OnClickListener createProfileClickListener(Comment c) {
        Contact contact = new Contact(c.getUserId(), c.getFname(),c.getLname());
        return v -> {
            // The current user id and isAdmin are read at click time, not when the listener is
            // created.
            if(!AuthPreferences.getUserId().equals(contact.getUserId()) && !c.isAdmin()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_contact", contact);
                AppUtils.startActivityByNameWithExtras(context,  AppConstants.ChatDestinations.PROFILE_DIALOG.label,bundle);
            }
        };
    }

    public class PostCommnunityHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ShareaPostDetailAdapter outer = ShareaPostDetailAdapter.this;
        @BindView(R.id.tv_location)
        public MaterialTextView tvLocation;
        @BindView(R.id.tv_avatar)
        public MaterialTextView tvAvatar;
        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(R.id.tv_full_name)
        public MaterialTextView tvFullname;
        @BindView(R.id.tv_date_time)
        public MaterialTextView tvDateTime;
        @BindView(R.id.tv_community_feed_edited_date_time)
        public MaterialTextView tvEditedDateTime;
        @BindView(R.id.tv_community_post_body)
        public MaterialTextView tvPostBody;
        @BindView(R.id.iv_media_photo)
        public AppCompatImageView ivMediaPhoto;
        @BindView(R.id.iv_loading_view)
        public AppCompatImageView ivPhotoLoader;
        @BindView(R.id.ll_retry)
        public LinearLayout llRetry;

        @BindView(R.id.tv_load_prevcomment)
        public MaterialTextView tvLoadPrevComment;
        @BindView(R.id.iv_load_prev_spinner)
        public ImageView ivPrevCommentLoader;

        @BindView(R.id.btn_nice)
        public MaterialButton btnNice;
        @BindView(R.id.btn_save)
        public MaterialButton btnSave;
        @BindView(R.id.btn_share)
        public MaterialButton btnShare;
        @BindView(R.id.cl_counter_container)
        public ConstraintLayout clCounterContainer;
        @BindView(R.id.tv_counters)
        public MaterialTextView tvCounters;

        /**
         * The fields must be bound before anything touches them. The previous-comments spinner
         * image is loaded once here, and bind only toggles its visibility.
         */
        public PostCommnunityHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, ivPrevCommentLoader);
        }

        /**
         * Shows the photo and its spinner, hides retry, then starts a Glide request. On failure,
         * retry appears and the spinner hides. On success, the photo becomes full width with
         * wrapped height and the spinner hides. Both callbacks return false, so Glide still goes
         * on to update the target itself.
         */
        public final void loadMedia(String mediaUrl) {
            RequestListener listener = new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    llRetry.setVisibility(View.VISIBLE);
                    ivPhotoLoader.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    ivMediaPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                    llRetry.setVisibility(View.GONE);
                    ivPhotoLoader.setVisibility(View.GONE);
                    return false;
                }
            };
            ivMediaPhoto.setVisibility(View.VISIBLE);
            ivPhotoLoader.setVisibility(View.VISIBLE);
            llRetry.setVisibility(View.GONE);

            // Integer.MIN_VALUE keeps the original image size
            RequestBuilder<Drawable> options = Glide.with(ivMediaPhoto.getContext())
                    .load(mediaUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The listener is attached before into, because into is what starts the request.
            options.listener(listener);

            options.into(ivMediaPhoto);
        }

        /**
         * Reloads the first media item only, so the post's media list must be non-null and
         * non-empty.
         */
        public void onRetryClick(ShareaPost s, View v){
            loadMedia(s.getMediaList().get(0).getUrl());
        }
    }

    public class PostCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_initial)
        public AppCompatTextView tvInitial;
        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(R.id.tv_fullname)
        public AppCompatTextView tvFullName;
        @BindView(R.id.group_admin)
        public Group groupAdmin;
        @BindView(R.id.tv_date_time)
        public AppCompatTextView tvDateTime;
        @BindView(R.id.tv_comment)
        public AppCompatTextView tvComment;
        @BindView(R.id.tv_comment_retry)
        public AppCompatTextView tvCommentRetry;
        @BindView(R.id.tv_reply)
        public AppCompatTextView tvReply;
        @BindView(R.id.tv_nice)
        public AppCompatTextView tvNice;
        @BindView(R.id.tv_see_replies)
        public AppCompatTextView tvSeeMoreReplies;
        @BindView(R.id.iv_overflow)
        public AppCompatImageView ivOverFlow;
        @BindView(R.id.iv_loader)
        public ImageView ivLoader;
        @BindView(R.id.ll_comment_container)
        public View llCommentContainer;
        @BindView(R.id.ll_action_container)
        public View llActionContainer;
        @BindView(R.id.ll_preview_replies_container)
        public LinearLayout llPreviewRepliesContainer;

        /**
         * llActionContainer is made visible once here and is not touched on bind. The
         * pending-comment spinner image is also loaded once here.
         */
        public PostCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llActionContainer.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, ivLoader);
        }

        /**
         * Builds a fresh listener from the comment and fires it at once with the row view. The
         * same own-user and admin checks as a direct tap therefore apply.
         */
        public void onProfileClick(Comment comment, Contact contact) {
            createProfileClickListener(comment).onClick(itemView);
        }

        /**
         * Always makes reply visible, and shows overflow only when showOverflow is true. It acts
         * on the holder passed in, which is this holder at every call in onBindViewHolder.
         */
        public void setActionVisibility(PostCommentViewHolder ph, boolean showOverflow) {
            ph.tvReply.setVisibility(View.VISIBLE);
            ph.ivOverFlow.setVisibility(showOverflow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called when the load-previous link in the header is tapped.
     */
    public interface LoadPrevCommentListener {
        void onLoadPrevComments();
    }

    /**
     * Host callbacks for taps on the post header and on comment rows.
     */
    public interface PostActionListener {
        void onPostShareClick(ShareaPost post);
        void onPostNiceClick(ShareaPost post);
        void onPostSaveClick(boolean saved);
        void onCommentNiceClick(Comment comment);
        void onReplyClick(Comment comment, boolean showReplies);
        void onOverflowClick(Comment comment);
        void onUrlClick(String url);
    }
}
