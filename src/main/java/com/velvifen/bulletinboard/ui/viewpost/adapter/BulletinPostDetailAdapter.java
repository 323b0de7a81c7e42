/*
 * Shows one post followed by its comments in a RecyclerView, with the post as a header row at
 * position 0 and comment i at position i + 1. getItemViewType marks position 0 as type 0 and every
 * other position as type 1. onCreateViewHolder inflates the header or comment layout by that type,
 * and onBindViewHolder fills the row from the public post and comments fields and the three state
 * flags. Callers set those fields directly, and the change shows only after the adapter is
 * notified. Clicks are forwarded to PostActionListener, LoadPrevCommentListener or
 * CommentActionListener; the adapter itself never changes post or comment data.
 */
package com.velvifen.bulletinboard.ui.viewpost.adapter;

import com.velvifen.kapp.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Post;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.shared.ui.DrawableIds;
import app.ui.CommentItemView;
import app.ui.ThrottledClickListener;
import app.ui.util.CategoryIconKt;
import app.ui.util.VerifiedBadgeText;
import app.shared.bulletin.ColorIds;
import app.shared.bulletin.DrawableResIds;
import app.shared.bulletin.FormatStringIds;
import app.shared.bulletin.LayoutIds;
import ui.comments.CommentActionListener;
import app.util.AppConstants;
import app.util.AppUtils;
import app.shared.util.helpers.LinkTextUtils;
import app.util.TextFormatter;
import app.resources5.LabelIds;
import app.shared.common.StringIds;
import core.preferences.AuthPreferences;

import java.util.ArrayList;
import java.util.List;

public class BulletinPostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Callbacks for header buttons, links and comment row actions, each called from a click
     * handler in onBindViewHolder or openLink.
     */
    public interface PostActionListener {
        void onPostNice(Post post);
        /**
         * Receives the post's follow flag as read at click time, that is the state before the
         * toggle.
         */
        void onFollowToggled(boolean isFollowing);
        void onSharePost(Post post);
        /**
         * Called only for links opened outside PostDetailsActivity, after the view intent has been
         * started.
         */
        void onLinkOpened(String postId, String url);
        void onCommentNice(Comment comment);
        void onCommentMenu(Comment comment);
        /**
         * The reply button and the preview replies container pass true, while the see-more text
         * passes false.
         */
        void openReplies(Comment comment, boolean isReply);
    }

    /**
     * Called when the header's load-previous-comments text is tapped.
     */
    public interface LoadPrevCommentListener {
        void onLoadPrevComments();
    }

    /**
     * Inner class so that it can reach the adapter's createProfileClickListener and context.
     */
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

        @BindView(R.id.tv_nice)
        public AppCompatTextView tvNice;

        @BindView(R.id.tv_reply)
        public AppCompatTextView tvReply;

        @BindView(R.id.tv_see_replies)
        public AppCompatTextView tvSeeMoreReplies;

        @BindView(R.id.ll_comment_container)
        public View llCommentContainer;

        @BindView(R.id.ll_action_container)
        public View llActionContainer;

        @BindView(R.id.ll_preview_replies_container)
        public LinearLayout llPreviewRepliesContainer;

        @BindView(R.id.iv_overflow)
        public AppCompatImageView ivOverFlow;


        public PostCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The action row is forced visible at creation; only its children are toggled later.
            llActionContainer.setVisibility(View.VISIBLE);
        }

        /**
         * Builds the same listener the avatar and name use for this comment and fires it at once
         * on itemView, so the self and admin checks still apply.
         */
        public void onProfileClick(Comment comment, Contact contact) {
            View.OnClickListener onClickListener = createProfileClickListener(comment);
            onClickListener.onClick(itemView);
        }

        /**
         * Nice is always hidden and reply always shown; overflow is shown only when isLogged is
         * true. Because reply is re-shown here, any caller that wants reply hidden must hide it
         * after this call.
         */
        public void setActionVisibility(PostCommentViewHolder holder, boolean isLogged) {
            holder.tvNice.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.ivOverFlow.setVisibility(isLogged ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Inner class so that openLink can use the adapter's context and listener.
     */
    public class PostHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wv_content)
        public AppCompatTextView tvContent;

        @BindView(R.id.btn_nice)
        public MaterialButton btnNice;

        @BindView(R.id.btn_save)
        public MaterialButton btnSave;

        @BindView(R.id.btn_share)
        public MaterialButton btnShare;

        @BindView(R.id.tv_location)
        public MaterialTextView tvLocation;

        @BindView(R.id.iv_category)
        public ImageView ivCategory;

        @BindView(R.id.tv_category)
        public AppCompatTextView tvCategory;

        @BindView(R.id.tv_time)
        public AppCompatTextView tvTime;

        @BindView(R.id.tv_counters)
        public MaterialTextView tvCounters;

        @BindView(R.id.cl_counter_container)
        public ConstraintLayout clCounterContainer;

        @BindView(R.id.view_separator)
        public View viewSeparator;

        @BindView(R.id.tv_source)
        public AppCompatTextView tvSource;

        @BindView(R.id.iv_load_prev_spinner)
        public ImageView ivPrevCommentLoader;

        @BindView(R.id.tv_load_prevcomment)
        public AppCompatTextView tvLoadPrevComment;

        @BindView(R.id.view_urgent)
        public View viewUrgent;

        /**
         * Links containing kapp-cms open another PostDetailsActivity, and all other links go to
         * the system viewer. For example, "a/Kapp-cms/42" becomes "a/kapp-cms/42", and the extra
         * carries "kapp-cms/42" plus the current post id as origin.
         */
        public void openLink(Post post, String url) {
            // Only the exact spelling "Kapp-cms" is lowered; other casings pass through unchanged
            // and then fail the check below.
            String urlClean = url.replace("Kapp-cms", "kapp-cms");

            if (urlClean.contains("kapp-cms")) {
                Intent intent = new Intent(context, PostDetailsActivity.class);
                // The substring starts at the first match and runs to the end, so the id keeps its
                // kapp-cms prefix.
                intent.putExtra("key_post_id", urlClean.substring(urlClean.indexOf("kapp-cms")));
                intent.putExtra("key_post_id_origin", post.getPostId());
                context.startActivity(intent);
            } else {
                // If no app handles the URI, startActivity throws before the listener below is
                // called.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlClean)));
                listener.onLinkOpened(post.getPostId(), urlClean);
            }
        }

        public PostHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The spinner image is loaded once per holder; binding only toggles its visibility.
            AppUtils.loadImage(context, Integer.valueOf(DrawableResIds.ic_spinner_blue), ivPrevCommentLoader);
        }


    }

    /**
     * Used for strings, colors, image loading and starting activities; inflation uses the parent's
     * context instead.
     */
    public Context context;
    public CommentActionListener helper;
    public PostActionListener listener;
    public LoadPrevCommentListener prevCommentListener;

    /**
     * While null, binding the header returns early and leaves the row as it was.
     */
    public Post post;

    /**
     * Element i is shown at adapter position i + 1.
     */
    public List<Comment> comments = new ArrayList<>();
    /**
     * When true, the header shows a tappable load-previous text; its click handler sets this back
     * to false.
     */
    public boolean showLoadPrevComment = false;
    /**
     * Drives the visibility of the header spinner.
     */
    public boolean prevCommentLoading = false;
    /**
     * When true, the header's nice and save buttons and each comment's nice and reply texts are
     * disabled, and preview reply views receive the flag too.
     */
    public boolean actionsDisabled = false;


    public BulletinPostDetailAdapter(Context context, CommentActionListener helper, PostActionListener listener, LoadPrevCommentListener prevCommentListener) {
        this.context = context;
        this.helper = helper;
        this.listener = listener;
        this.prevCommentListener = prevCommentListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so 3 comments give 4 rows and an empty list still shows
        // the post.
        return comments.size() + 1;
    }


    /**
     * The contact is built once from the comment's user id and names when the listener is created.
     * A click does nothing for the current user's own comment or for an admin comment. Otherwise
     * it opens the profile dialog with the contact under "bundle_contact".
     */
    public final View.OnClickListener createProfileClickListener(Comment comment) {
        Contact contact = new Contact(comment.getUserId(), comment.getFname(), comment.getLname());
        return v -> {
            if (!AuthPreferences.getUserId().equals(contact.getUserId()) && !comment.isAdmin()) {
                Bundle args = new Bundle();
                args.putSerializable("bundle_contact", contact);
                AppUtils.startActivityByNameWithExtras(context, AppConstants.ChatDestinations.PROFILE_DIALOG.label, args);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the post layout; any other type gets a comment row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_bb_post_details, parent, false);
            return new BulletinPostDetailAdapter.PostHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_view, parent, false);
            return new BulletinPostDetailAdapter.PostCommentViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 0 is always type 0, so in practice this branch handles the header.
        if (holder.getItemViewType() == 0 && position == 0) {
            // Returns before any listener or visibility is set, so a header bound with no post
            // keeps its earlier state.
            if (post == null) return;
            PostHeaderViewHolder header = (PostHeaderViewHolder) holder;
            header.ivPrevCommentLoader.setVisibility(prevCommentLoading ? View.VISIBLE : View.GONE);
            if (showLoadPrevComment) {
                // The listener is attached only while the link is shown.
                header.tvLoadPrevComment.setOnClickListener(v -> {
                    prevCommentListener.onLoadPrevComments();
                    showLoadPrevComment = false;
                });
                header.tvLoadPrevComment.setVisibility(View.VISIBLE);
            } else {
                header.tvLoadPrevComment.setVisibility(View.GONE);
            }

            header.btnNice.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Reads the post field at click time, so a post swapped in after binding is
                    // the one reported.
                    listener.onPostNice(post);
                }
            });

            header.btnSave.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onFollowToggled(post.isFollowFlag());
                }
            });

            header.btnShare.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onSharePost(post);
                }
            });

            // The local copy lets the link lambda keep the post bound now even if the field is
            // later replaced.
            Post curFeedData = post;

            // Title and trimmed body are merged through one format string before links are made
            // clickable.
            String content = context.getString(FormatStringIds.html_format_title_post_source, curFeedData.getTitle(), curFeedData.getBody().trim());

            LinkTextUtils.setLinkifiedText(header.tvContent, content,
                    link -> header.openLink(curFeedData, link));

            String category = post.getCategory().toUpperCase();
            header.tvCategory.setText(category);

            boolean isExpired = AppUtils.isExpired(post.getExpiryTimestamp());
            // An urgent post whose expiry has passed is shown like a normal one, with the usual
            // color and category icon.
            boolean isUrgency = post.isUrgent() && !isExpired;


            header.viewUrgent.setVisibility(isUrgency ? View.VISIBLE : View.GONE);
            header.tvCategory.setTextColor(ContextCompat.getColor(header.itemView.getContext(), isUrgency ? ColorIds.sienna : ColorIds.jelly_bean));
            // The icon lookup uses the same uppercased category shown as text.
            header.ivCategory.setImageResource(isUrgency ? DrawableResIds.ic_urgent : CategoryIconKt.categoryIcon(curFeedData.getCategory().toUpperCase()));

            header.tvSource.setText(context.getString(StringIds.post_source, curFeedData.getSource()));
            header.tvLocation.setText(post.getLocation());
            String date = AppUtils.formatDate(post.getTimestamp(), "MMM d | h:mm a");
            header.tvTime.setText(date);

            // Only the exact string "1" counts as useful; any other value, such as "true", leaves
            // the button unmarked.
            boolean isUsefulFlag = curFeedData.getUsefulFlag().equals("1") ? true : false;
            header.btnNice.setEnabled(!actionsDisabled);
            // When actions are disabled, the button is both disabled and unselected, yet its text
            // color below still follows the flag.
            header.btnNice.setSelected(!actionsDisabled && isUsefulFlag);
            header.btnNice.setTextColor(ContextCompat.getColor(context, isUsefulFlag ? ColorIds.sunglow : ColorIds.jelly_bean));

            header.btnSave.setSelected(!actionsDisabled && post.isFollowFlag());
            header.btnSave.setEnabled(!actionsDisabled);
            header.btnSave.setTextColor(ContextCompat.getColor(context, post.isFollowFlag() ? ColorIds.sunglow : ColorIds.jelly_bean));

            header.itemView.setVisibility(View.VISIBLE);

            // Builds counts in the order nice, shares, comments, joining them with the bullet
            // format. For example, 5 nices, 0 shares and 2 comments give the nice label bulleted
            // with the comment label; all zeros give "", which hides the container.
            String counterText = "";
            if (post.getNiceCount() > 0) {
                StringBuilder sb = new StringBuilder(counterText);
                sb.append(context.getResources().getString(StringIds.label_nice_count, TextFormatter.formatCount(post.getNiceCount())));
                counterText = sb.toString();
            }

            int share = post.getShareCount();
            if (share > 0) {
                // Shares and comments use plural resources keyed by the raw count, while nice uses
                // a plain string.
                String shareCount = context.getResources().getQuantityString(LabelIds.label_post_share_count, share, TextFormatter.formatCount(share));
                // A blank result so far means this is the first part, so it is used alone rather
                // than bulleted.
                if (counterText.trim().equals("")) {
                    counterText = shareCount;
                } else {
                    counterText = context.getResources().getString(StringIds.label_counter_bullet, counterText, shareCount);
                }
            }

            int comment = post.getCommentCount();
            if (comment > 0) {
                String commentCount = context.getResources().getQuantityString(LabelIds.label_post_comment_count, comment, TextFormatter.formatCount(comment));
                if (counterText.trim().equals("")) {
                    counterText = commentCount;
                } else {
                    counterText = context.getResources().getString(StringIds.label_counter_bullet, counterText, commentCount);
                }
            }

            header.tvCounters.setText(counterText);

            header.clCounterContainer.setVisibility(!counterText.equals("") ? View.VISIBLE : View.GONE);
        } else {

            // Guard for a comment bind when the list is empty, where position - 1 would have no
            // element.
            if (comments.size() == 0) {
                return;
            }

            // position 0 is the post header, so comments start at 1
            Comment comment = comments.get(position - 1);

            PostCommentViewHolder vh = (PostCommentViewHolder) holder;

            // Only nice and reply follow the disabled flag; overflow and see-more stay clickable.
            vh.tvNice.setEnabled(!actionsDisabled);
            vh.tvReply.setEnabled(!actionsDisabled);

            vh.tvInitial.setText(comment.getInitials());
            VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(vh.tvFullName, comment.getFullName(), comment.getVerifiedBadge());
            vh.groupAdmin.setVisibility(comment.isAdmin() ? View.VISIBLE : View.GONE);
            String date = AppUtils.formatDate(comment.getTimestamp(), "MMM d | h:mm a");
            vh.tvDateTime.setText(TextFormatter.formatText(date));

            vh.tvComment.setText(comment.getCommentBody());
            // The initials view is passed alongside the image view so the helper can use it as the
            // placeholder.
            AppUtils.loadImageWithPlaceholder(comment.getProfilePic(), vh.ivProfilePic, vh.tvInitial);
            // Every listener is re-set on each bind because recycled holders still carry the
            // previous comment's handlers.
            vh.tvReply.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    listener.openReplies(comment, true);
                }
            });

            vh.llPreviewRepliesContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.openReplies(comment, true);
                }
            });

            vh.tvNice.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onCommentNice(comment);
                }
            });

            vh.tvSeeMoreReplies.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.openReplies(comment, false);
                }
            });

            vh.ivOverFlow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onCommentMenu(comment);
                }
            });

            // Each view gets its own listener instance, each with its own contact copy.
            vh.tvInitial.setOnClickListener(createProfileClickListener(comment));
            vh.tvFullName.setOnClickListener(createProfileClickListener(comment));
            vh.ivProfilePic.setOnClickListener(createProfileClickListener(comment));

            // The threshold uses the reply count, not the number of preview replies; 2 hides the
            // link and 3 shows it.
            if (comment.getReplyCount() >= 3) {
                vh.tvSeeMoreReplies.setVisibility(View.VISIBLE);
            } else {
                vh.tvSeeMoreReplies.setVisibility(View.GONE);
            }

            List<Comment> previewReplies = comment.getReplies();
            // The flag's value at bind time is captured for each preview view.
            boolean actionDisabled = actionsDisabled;
            // Without this, a recycled row would keep the previous comment's replies and add these
            // after them.
            vh.llPreviewRepliesContainer.removeAllViews();
            for (Comment reply : previewReplies) {
                vh.llPreviewRepliesContainer.addView(new CommentItemView(context, reply, AuthPreferences.getUserId(),
                        user -> vh.onProfileClick(reply, user), actionDisabled));
            }

            // A failed send greys the row, shows retry, hides the date, overflow and reply, and
            // routes a tap on the comment to the helper.
            if (comment.isSendingError()) {

                vh.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                vh.tvCommentRetry.setVisibility(View.VISIBLE);
                vh.tvDateTime.setVisibility(View.GONE);
                vh.tvFullName.setTextColor(ContextCompat.getColor(context, ColorIds.silver));
                vh.tvComment.setTextColor(ContextCompat.getColor(context, ColorIds.silver));
                vh.setActionVisibility(vh,false);
                // Must follow setActionVisibility, which re-shows reply.
                vh.tvReply.setVisibility(View.GONE);
                // Passes the adapter position this row was bound at.
                vh.llCommentContainer.setOnClickListener(v -> helper.onCommentAction(comment, position));

            } else {

                // The current user's own comment gets the overflow menu; others get none.
                if (AuthPreferences.getUserId().equals(comment.getUserId())) {
                    vh.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                    vh.tvInitial.setTextColor(ContextCompat.getColor(context, ColorIds.nevada));
                    vh.setActionVisibility(vh,true);
                } else {
                    vh.tvInitial.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.circle_foam_bg));
                    vh.tvInitial.setTextColor(ContextCompat.getColor(context, ColorIds.silver));
                    vh.setActionVisibility(vh,false);
                }

                vh.tvCommentRetry.setVisibility(View.GONE);
                vh.tvDateTime.setVisibility(View.VISIBLE);
                vh.tvFullName.setTextColor(ContextCompat.getColor(context, ColorIds.outer_space));
                vh.tvComment.setTextColor(ContextCompat.getColor(context, ColorIds.outer_space));
                // Clears any retry handler left from an earlier error state on this recycled row.
                vh.llCommentContainer.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
