/*
 * Shows one parent comment followed by its replies in a RecyclerView, with the parent always at
 * position 0 and reply i at position i + 1. getItemViewType picks the row type by position,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from
 * parentComment or comments and wires taps to ReplyActionListener, RetryListener or a profile
 * dialog. The public fields comments, loading, prevRepliesLoading and hasPrevReplies are read on
 * each bind, so a change to them shows only once the affected rows are bound again.
 * ReplyDiffCallback compares two reply lists by reply id and a subset of fields.
 */
package com.velvifen.comment_ui.ui.fullcomments.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;
import com.google.android.material.textview.MaterialTextView;

import core.preferences.AuthPreferences;
import app.shared.comments.Colors;
import app.core.resources.Ids;
import app.core.resources.LayoutRes;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.util.AppConstants.ChatDestinations;
import app.shared.core.DrawableIds;
import app.ui.ThrottledClickListener;
import app.ui.util.VerifiedBadgeText.VerifiedBadge;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for taps on a reply row's actions and on the parent row's link to earlier replies;
     * each reply callback receives the Comment shown in that row.
     */
    public interface ReplyActionListener {
        void onReplyClick(Comment item);

        void onNiceClick(Comment item);

        void onOverflowClick(Comment item);

        void onViewPrevRepliesClick();
    }

    /**
     * Called when a reply row that failed to send is tapped; position is the adapter position
     * captured at bind time, so it counts the parent row.
     */
    public interface RetryListener {
        void onRetry(Comment item, int position);
    }

    /**
     * Its indices are positions in the two reply lists, not adapter positions, which are one
     * higher because of the parent row.
     */
    public class ReplyDiffCallback extends DiffUtil.Callback {
        public final List<Comment> newList;
        public final List<Comment> oldList;

        public ReplyDiffCallback(List<Comment> oldList, List<Comment> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areItemsTheSame(int i, int i2) {
            // Two rows are the same item when their reply ids are equal; the old item's id is the
            // receiver of equals, so it must not be null.
            return this.oldList.get(i).getReplyId().equals(this.newList.get(i2).getReplyId());
        }

        @Override
        public boolean areContentsTheSame(int i, int i2) {
            Comment oldItem = this.oldList.get(i);
            Comment newItem = this.newList.get(i2);
            // Only body, timestamp, the sending-error and loading flags, and first and last name
            // are compared; a change in, for example, profile picture or admin flag alone counts
            // as unchanged content.
            return oldItem.getCommentBody().equals(newItem.getCommentBody()) &&
                    oldItem.getTimestamp() == newItem.getTimestamp() &&
                    oldItem.isSendingError() == newItem.isSendingError() &&
                    oldItem.isLoading() == newItem.isLoading() &&
                    oldItem.getFname().equals(newItem.getFname()) &&
                    oldItem.getLname().equals(newItem.getLname());
        }
    }

    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates a reply row for any type
     * other than PARENT.
     */
    private static final int PARENT = 0;
    private static final int REPLIES = 1;
    public Context context;
    public RetryListener retryListener;
    public ReplyActionListener actionListener;
    /**
     * Replies only; the parent is held separately in parentComment, so this list never holds the
     * row at position 0.
     */
    public List<Comment> comments = new ArrayList<>();
    public Comment parentComment;
    /**
     * While true, every reply row binds with its Nice and Reply views disabled.
     */
    public boolean loading;
    /**
     * These two drive the parent row's spinner and its link to earlier replies; both start hidden.
     */
    public boolean prevRepliesLoading = false;
    public boolean hasPrevReplies = false;

    public ReplyAdapter(Context context, RetryListener retryListener, ReplyActionListener actionListener, Comment parentComment) {
        this.context = context;
        this.retryListener = retryListener;
        this.actionListener = actionListener;
        this.parentComment = parentComment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PARENT:
                ParentCommentViewHolder vh1 = new ParentCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_parent_comment, parent, false));
                return vh1;
            default:
                PostCommentViewHolder vh2 = new PostCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_comment_view, parent, false));
                return vh2;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the parent: three replies give four rows, and an empty list still
        // shows the parent alone.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return PARENT;
        } else {
            return REPLIES;
        }
    }

    /**
     * Binds the parent comment or a reply to its corresponding ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The text view and colour chosen in the branches below are applied once at the end; they
        // stay unset for a reply that failed to send, whose colours are set directly.
        int viewType = holder.getItemViewType();
        TextView usedTextView = null;
        int usedTextViewColor = 0;

        if (viewType == PARENT) {
            ParentCommentViewHolder parentVH = (ParentCommentViewHolder) holder;

            parentVH.tvInitial.setText(parentComment.getInitials());

            VerifiedBadge.setTextWithBadgeDrawable(
                    parentVH.tvFullName,
                    parentComment.getFullName(),
                    parentComment.getVerifiedBadge());

            parentVH.groupAdmin.setVisibility(parentComment.isAdmin() ? View.VISIBLE : View.GONE);
            parentVH.tvDateTime.setText(TextFormatter.toDisplayText(AppUtils.formatDate(parentComment.getTimestamp(), "MMM d | h:mm a")));
            parentVH.tvComment.setText(parentComment.getCommentBody());
            parentVH.ivPrevReplyLoader.setVisibility(prevRepliesLoading ?  View.VISIBLE : View.GONE);
            parentVH.tvViewPrevReplies.setVisibility(hasPrevReplies ?  View.VISIBLE : View.GONE);

            AppUtils.loadImageWithPlaceholder(parentComment.getProfilePic(), parentVH.ivProfilePic, parentVH.tvInitial);

            //Listeners
            parentVH.tvViewPrevReplies.setOnClickListener(v -> {
                actionListener.onViewPrevRepliesClick();
            });

            // The signed-in user's own parent comment gets the portica circle with nevada
            // initials, anyone else's the foam circle with silver initials.
            if (AuthPreferences.getUserId().equals(parentComment.getUserId())) {
                parentVH.tvInitial.setBackground(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                usedTextView = parentVH.tvInitial;
                usedTextViewColor = ContextCompat.getColor(context, Colors.nevada);
            } else {
                parentVH.tvInitial.setBackground(ContextCompat.getDrawable(context, DrawableIds.circle_foam_bg));
                usedTextView = parentVH.tvInitial;
                usedTextViewColor = ContextCompat.getColor(context, Colors.silver);
            }
        } else {
            // Shift by one for the parent row: position 3 reads comments.get(2).
            Comment comment = comments.get(position - 1);

            PostCommentViewHolder normalVH = (PostCommentViewHolder) holder;

            normalVH.tvNice.setEnabled(!loading);
            normalVH.tvReply.setEnabled(!loading);

            normalVH.tvInitial.setText(comment.getInitials());
            VerifiedBadge.setTextWithBadgeDrawable(
                    normalVH.tvFullName,
                    comment.getFullName(),
                    comment.getVerifiedBadge());

            normalVH.groupAdmin.setVisibility(comment.isAdmin() ? View.VISIBLE : View.GONE);
            normalVH.tvDateTime.setText(TextFormatter.toDisplayText(AppUtils.formatDate(comment.getTimestamp(), "MMM d | h:mm a")));
            normalVH.tvComment.setText(comment.getCommentBody());

            AppUtils.loadImageWithPlaceholder(comment.getProfilePic(), normalVH.ivProfilePic, normalVH.tvInitial);

            // Holders are recycled, so every listener is replaced on each bind to point at this
            // row's comment; ThrottledClickListener passes taps on through onDebouncedClick.
            normalVH.tvReply.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onReplyClick(comment);
                }
            });

            normalVH.tvNice.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onNiceClick(comment);
                }
            });

            normalVH.ivOverFlow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    actionListener.onOverflowClick(comment);
                }
            });

            // Three separate listeners are built, each wrapping its own Contact for the same
            // author.
            normalVH.tvInitial.setOnClickListener(createProfileClickListener(comment));
            normalVH.tvFullName.setOnClickListener(createProfileClickListener(comment));
            normalVH.ivProfilePic.setOnClickListener(createProfileClickListener(comment));

            // Failed reply: greyed name and body, retry label shown, date and all actions hidden,
            // and a tap on the row container retries the send.
            if (comment.isSendingError()) {
                normalVH.tvInitial.setBackground(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                normalVH.tvInitial.setTextColor(ContextCompat.getColor(context, Colors.nevada));

                normalVH.tvCommentRetry.setVisibility(View.VISIBLE);


                normalVH.tvFullName.setTextColor(ContextCompat.getColor(context, Colors.silver));
                normalVH.tvComment.setTextColor(ContextCompat.getColor(context, Colors.silver));

                normalVH.tvDateTime.setVisibility(View.GONE);
                PostCommentViewHolder.setActionVisibility(normalVH, false);
                normalVH.tvReply.setVisibility(View.GONE);

                // The position is captured now, so if rows shift without this row being bound
                // again, onRetry receives the old position.
                normalVH.llCommentContainer.setOnClickListener(v -> retryListener.onRetry(comment, position));
            } else {
                // For sent replies only the signed-in user's own rows show the overflow button;
                // Reply and Nice stay hidden in both cases because setActionVisibility always
                // hides them.
                if (AuthPreferences.getUserId().equals(comment.getUserId())) {
                    normalVH.tvInitial.setBackground(ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
                    normalVH.tvInitial.setTextColor(ContextCompat.getColor(context, Colors.nevada));
                    PostCommentViewHolder.setActionVisibility(normalVH, true);

                } else {
                    normalVH.tvInitial.setBackground(ContextCompat.getDrawable(context, DrawableIds.circle_foam_bg));
                    normalVH.tvInitial.setTextColor(ContextCompat.getColor(context, Colors.silver));
                    PostCommentViewHolder.setActionVisibility(normalVH, false);
                }
                // These resets undo what the failed-send branch may have left on a recycled
                // holder.
                normalVH.tvCommentRetry.setVisibility(View.GONE);
                normalVH.llCommentContainer.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clickability
                // is turned off explicitly afterwards.
                normalVH.llCommentContainer.setClickable(false);
                normalVH.tvDateTime.setVisibility(View.VISIBLE);
                normalVH.tvFullName.setTextColor(ContextCompat.getColor(context, Colors.outer_space));
                usedTextView = normalVH.tvComment;
                usedTextViewColor = ContextCompat.getColor(context, Colors.outer_space);
            }
        }

        if (usedTextView != null) {
            usedTextView.setTextColor(usedTextViewColor);
        }
    }

    /**
     * Reply row holder; it is static because it reads no adapter state, and ButterKnife.bind fills
     * its fields through the matching _ViewBinding class.
     */
    public static class PostCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(Ids.tv_initial)
        public AppCompatTextView tvInitial;
        @BindView(Ids.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(Ids.tv_fullname)
        public AppCompatTextView tvFullName;
        @BindView(Ids.group_admin)
        public Group groupAdmin;
        @BindView(Ids.tv_date_time)
        public AppCompatTextView tvDateTime;
        @BindView(Ids.tv_comment)
        public AppCompatTextView tvComment;
        @BindView(Ids.tv_comment_retry)
        public AppCompatTextView tvCommentRetry;
        @BindView(Ids.tv_nice)
        public AppCompatTextView tvNice;
        @BindView(Ids.tv_reply)
        public AppCompatTextView tvReply;
        @BindView(Ids.ll_comment_container)
        public View llCommentContainer;
        @BindView(Ids.ll_action_container)
        public View llActionContainer;
        @BindView(Ids.ll_content_container)
        public LinearLayout llContentContainer;
        @BindView(Ids.iv_overflow)
        public AppCompatImageView ivOverFlow;

        public PostCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The action container is shown once here; which actions inside it appear is decided
            // again on each bind.
            llActionContainer.setVisibility(View.VISIBLE);
            // Indents replies by 45 dp converted to pixels and truncated by the int cast: at a
            // density of 2.0 this gives 90 px.
            int marginSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, itemView.getContext().getResources().getDisplayMetrics());
            // The cast requires llContentContainer to sit inside a LinearLayout; under any other
            // parent it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContentContainer.getLayoutParams();
            layoutParams.setMarginStart(marginSize);
            llContentContainer.setLayoutParams(layoutParams);
        }

        /**
         * signedIn controls only the overflow button; reply and nice are hidden whatever its
         * value.
         */
        public static void setActionVisibility(PostCommentViewHolder holder, boolean signedIn) {
            holder.tvReply.setVisibility(View.GONE);
            holder.tvNice.setVisibility(View.GONE);
            holder.ivOverFlow.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Inner rather than static because the constructor uses the adapter's context to load the
     * spinner image.
     */
    public class ParentCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(Ids.tv_initial)
        public MaterialTextView tvInitial;
        @BindView(Ids.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(Ids.tv_fullname)
        public MaterialTextView tvFullName;
        @BindView(Ids.group_admin)
        public Group groupAdmin;
        @BindView(Ids.tv_date_time)
        public MaterialTextView tvDateTime;
        @BindView(Ids.tv_comment)
        public MaterialTextView tvComment;
        @BindView(Ids.iv_load_prev_spinner)
        public AppCompatImageView ivPrevReplyLoader;
        @BindView(Ids.tv_view_prevreplies)
        public MaterialTextView tvViewPrevReplies;

        public ParentCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, ivPrevReplyLoader);
        }
    }

    /**
     * Builds the Contact once, when the listener is made; a tap opens the profile dialog only for
     * an author other than the signed-in user whose comment is not marked admin, and otherwise
     * does nothing.
     */
    public final View.OnClickListener createProfileClickListener(Comment comment) {
        Contact userContact = new Contact(comment.getUserId(), comment.getFname(), comment.getLname());
        return view -> {
            if(!AuthPreferences.getUserId().equals(userContact.getUserId()) && !comment.isAdmin()) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so Contact must implement it for this call
                // to compile.
                bundle.putSerializable("bundle_contact", userContact);
                AppUtils.startActivityByNameWithExtras(context, ChatDestinations.PROFILE_DIALOG.label, bundle);
            }
        };
    }

}
