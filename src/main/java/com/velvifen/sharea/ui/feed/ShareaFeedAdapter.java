/*
 * Drives the community feed list: one optional announcement row at the top, followed by one row
 * per post in posts. Row count, view types and the mapping from list row to post index all consult
 * AppUtils.isSharedAnnouncementShown(), and they must agree. While it returns false, the
 * announcement occupies row 0 and every post sits one row lower. onCreateViewHolder inflates one
 * of two layouts, and onBindViewHolder fills the row from its post and wires its buttons. Every
 * user action is reported to the FeedActionListener rather than changing posts here, and post
 * photos are fetched through Glide by loadPhoto.
 */
package com.velvifen.sharea.ui.feed;

import com.velvifen.kapp.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.PostMedia;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.ui_lib.ui.CommentView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import core.preferences.AuthPreferences;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.resources5.LabelIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.resources5.ViewIds;
import app.ui.CommentItemView;
import app.ui.ThrottledClickListener;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class ShareaFeedAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CommentItemView.OnContactClickListener {

    /**
     * View type values returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_ANNOUNCEMENT = 0;
    private static final int TYPE_POST = 1;

    /**
     * Receives every action raised from rows, including comment-author clicks routed through
     * openProfile.
     */
    public FeedActionListener listener;
    /**
     * Post data in display order; the adapter only reads it. A post's index is its row position
     * minus one while the announcement row is present, and changes to the list need a matching
     * notify call from the owner.
     */
    public List<ShareaPost> posts = new ArrayList<>();
    /**
     * Read only at bind time. When true, the nice and save buttons are disabled and drawn
     * unselected, and comments are bound locked, so rows already on screen change only after they
     * are rebound.
     */
    public boolean interactionsLocked;

    public ShareaFeedAdapter(FeedActionListener listener) {
        this.listener = listener;
    }

    public class ShareaAnnouncement extends RecyclerView.ViewHolder {

        @BindView(R.id.img_close_announcement)
        public ImageView imgCloseAnnouncement;
        @BindView(R.id.tv_saved_posts_banner_description)
        public MaterialTextView tvDescription;

        /**
         * The description is chosen once from the login state when the holder is created, so a
         * recycled holder keeps that text even if the user logs in or out later.
         */
        public ShareaAnnouncement(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            String description =
                    itemView.getContext().getResources().getString(
                            AuthPreferences.isLoggedIn() ? StringIds.label_sharea_feed_banner_description : StringIds.label_guest_sharea_feed_banner_description);
            tvDescription.setText(description);
        }
    }

    /**
     * Holder for a post row. Its view fields are filled by ButterKnife.bind in the constructor and
     * stay null until then.
     */
    public class ShareaFeedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location)
        public MaterialTextView tvLocation;
        @BindView(R.id.tv_sharea_feed_user_initials)
        public MaterialTextView tvAvatar;
        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(R.id.tv_sharea_feed_user_full_name)
        public MaterialTextView tvUserFullName;
        @BindView(R.id.tv_sharea_feed_date_time)
        public MaterialTextView tvDateTime;
        @BindView(R.id.tv_community_feed_edited_date_time)
        public MaterialTextView tvEditedDateTime;
        @BindView(R.id.tv_sharea_post_body)
        public MaterialTextView tvPostBody;

        @BindView(R.id.btn_nice)
        public MaterialButton btnNice;
        @BindView(R.id.btn_save)
        public MaterialButton btnSave;
        @BindView(R.id.btn_share)
        public MaterialButton btnShare;

        @BindView(R.id.container_post)
        public LinearLayoutCompat llContainerPost;

        @BindView(R.id.comment_view)
        public CommentView commentView;

        @BindView(R.id.cl_counter_container)
        public LinearLayout clCounterContainer;
        @BindView(R.id.tv_counters)
        public MaterialTextView tvCounters;

        @BindView(R.id.iv_media_photo)
        public AppCompatImageView ivMediaPhoto;

        @BindView(R.id.iv_loading_view)
        public AppCompatImageView ivPhotoLoader;

        @BindView(R.id.ll_retry)
        public LinearLayout llRetry;

        public ShareaFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any viewType other than TYPE_ANNOUNCEMENT gets the post layout. Inflating with
        // attachToRoot false lets RecyclerView add the row itself while the parent's layout params
        // still apply.
        if (viewType == TYPE_ANNOUNCEMENT) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_community_feed_announcement, parent, false);
            return new ShareaAnnouncement(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_community_feed_post, parent, false);
            return new ShareaFeedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();

        // The holder's own view type, not the position, picks the branch, so the cast below
        // matches the layout inflated for it.
        if (holder.getItemViewType() == TYPE_ANNOUNCEMENT) {
            ShareaAnnouncement viewHolder = (ShareaAnnouncement) holder;
            viewHolder.imgCloseAnnouncement.setOnClickListener(v -> listener.onAnnouncementClose());
            // The close icon is shown only when posts holds at least one post.
            viewHolder.imgCloseAnnouncement.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
        } else {

            ShareaFeedViewHolder viewHolder = (ShareaFeedViewHolder) holder;
            // The post is looked up from the holder's current adapter position through
            // toPostPosition. For example, with the announcement row present, row 3 shows
            // posts.get(2).
            ShareaPost post = posts.get(toPostPosition(holder.getAdapterPosition()));

            viewHolder.tvLocation.setText(post.getLocation());

            // Posts by the signed-in user get a different avatar background and initials color
            // from everyone else's.
            viewHolder.tvAvatar.setBackground(ContextCompat.getDrawable(context, AuthPreferences.getCurrentUserId().equals(post.getUserId()) ? DrawableIds.circle_portica_bg : DrawableIds.circle_foam_bg));
            viewHolder.tvAvatar.setTextColor(ContextCompat.getColor(context, AuthPreferences.getCurrentUserId().equals(post.getUserId()) ? ColorIds.nevada : ColorIds.silver));
            viewHolder.tvAvatar.setText(post.getInitials());
            VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(viewHolder.tvUserFullName, post.getFullName(), post.getVerifiedBadge());

            AppUtils.loadImageWithPlaceholder(post.getProfilePic(), viewHolder.ivProfilePic, viewHolder.tvAvatar);

            // Both timestamps use the same pattern. The edited line is always filled but shown
            // only for edited posts.
            String originalDateTime = TextFormatter.format(AppUtils.formatDate(post.getOriginalTimestamp(), "MMM d | h:mm a"));
            String editedDateTime = TextFormatter.format(AppUtils.formatDate(post.getTimestamp(), "MMM d | h:mm a"));
            viewHolder.tvDateTime.setText(originalDateTime);
            viewHolder.tvEditedDateTime.setText(String.format(context.getString(StringIds.label_edited), editedDateTime));
            viewHolder.tvEditedDateTime.setVisibility(post.isEdited() ? View.VISIBLE : View.GONE);

            viewHolder.tvPostBody.setText(post.getBody());

            // All three media views are reset first, because a recycled holder may still show the
            // previous post's photo, spinner or retry row. A post without media keeps them hidden.
            viewHolder.ivMediaPhoto.setVisibility(View.GONE);
            viewHolder.ivPhotoLoader.setVisibility(View.GONE);
            viewHolder.llRetry.setVisibility(View.GONE);
            if (post.getMediaList() != null && !post.getMediaList().isEmpty()) {
                AppUtils.loadImage(context, (Integer) DrawableIds.ic_spinner_blue, viewHolder.ivPhotoLoader);
                // Only the first media item is shown. The spinner image goes into the loader view
                // before loadPhoto makes it visible.
                loadPhoto(((PostMedia) post.getMediaList().get(0)).getUrl(), viewHolder);
            }

            // Retry reloads the same first media URL through loadPhoto, which resets the spinner
            // and retry views before trying again.
            viewHolder.llRetry.setOnClickListener(v ->
                    loadPhoto(((PostMedia) post.getMediaList().get(0)).getUrl(), viewHolder));

            // Builds the counter line from up to three parts, skipping zero counts and joining
            // parts with label_counter_bullet. For example, with nice 0, shares 2 and comments 5,
            // the share text starts the line and the comment text is joined onto it. With all
            // three at zero the line stays empty and its container is hidden.
            String counter = "";

            if (post.getNiceCount() > 0) {
                counter += context.getResources().getString(StringIds.label_nice_count, TextFormatter.format(post.getNiceCount()));
            }

            if (post.getShareCount() > 0) {
                // getQuantityString picks the plural form from the raw share count, while the
                // formatted count fills the text.
                final String text = context.getResources().getQuantityString(LabelIds.label_post_share_count, post.getShareCount(), TextFormatter.format(post.getShareCount()));
                counter = counter.trim().isEmpty()
                        ? text
                        : context.getResources().getString(StringIds.label_counter_bullet, counter, text
                );
            }

            if (post.getCommentCount() > 0) {
                final String text = context.getResources().getQuantityString(LabelIds.label_post_comment_count, post.getCommentCount(), TextFormatter.format(post.getCommentCount()));
                counter = counter.trim().isEmpty()
                        ? text
                        : context.getResources().getString(StringIds.label_counter_bullet, counter, text
                );
            }

            viewHolder.tvCounters.setText(counter);
            viewHolder.clCounterContainer.setVisibility(counter.isEmpty() ? View.GONE : View.VISIBLE);

            // setup click listener
            viewHolder.tvAvatar.setOnClickListener(v ->
                    openProfile(post.getUserId(), post.getFirstName(), post.getLastName()));
            viewHolder.tvUserFullName.setOnClickListener(v ->
                    openProfile(post.getUserId(), post.getFirstName(), post.getLastName()));
            viewHolder.ivProfilePic.setOnClickListener(v -> {
                openProfile(post.getUserId(), post.getFirstName(), post.getLastName());
            });

            // The body, counter and view-comments clicks re-read the post at click time from the
            // current adapter position, and ignore clicks while the holder has no position. Only
            // the view-comments click passes true.
            viewHolder.llContainerPost.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onPostFollowChanged(posts.get(toPostPosition(holder.getAdapterPosition())), false);
            });

            viewHolder.tvCounters.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onPostFollowChanged(posts.get(toPostPosition(holder.getAdapterPosition())), false);
            });

            viewHolder.commentView.setOnClickViewComments(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onPostFollowChanged(posts.get(toPostPosition(holder.getAdapterPosition())), true);
            });

            // A post counts as niced only when its flag is the string "1". The text color follows
            // the flag even while interactions are locked, but the selected state does not.
            boolean isNice = "1".equals(post.getUsefulFlag());
            viewHolder.btnNice.setSelected(!interactionsLocked && isNice);
            viewHolder.btnNice.setEnabled(!interactionsLocked);
            viewHolder.btnNice.setTextColor(ContextCompat.getColor(context, isNice ? ColorIds.sunglow : ColorIds.jelly_bean));
            viewHolder.btnNice.setOnClickListener(
                    new ThrottledClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Reports the post captured at bind time, not one re-read from the
                            // current position.
                            listener.onPostNiced(post);
                        }
                    }
            );

            viewHolder.btnSave.setSelected(!interactionsLocked && post.isFollowFlag());
            viewHolder.btnSave.setEnabled(!interactionsLocked);
            viewHolder.btnSave.setTextColor(ContextCompat.getColor(context, post.isFollowFlag() ? ColorIds.sunglow : ColorIds.jelly_bean));
            viewHolder.btnSave.setOnClickListener(
                    new ThrottledClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Reports the post's index, mapped through toPostPosition, together
                            // with the follow flag as captured at bind time.
                            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onCommentsChanged(toPostPosition(holder.getAdapterPosition()), post.isFollowFlag());
                        }
                    }
            );

            viewHolder.btnShare.setOnClickListener(
                    v -> {
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onPostSelected(posts.get(toPostPosition(holder.getAdapterPosition())));
                    }
            );

            // Passes this adapter as the contact listener, so taps on a comment author reach
            // onContactClick and then openProfile.
            viewHolder.commentView.bindComments(context,
                    post.getCommentBase(),
                    AuthPreferences.getCurrentUserId(),
                    this,
                    interactionsLocked
            );
        }
    }

    @Override
    public void onContactClick(Contact contact) {
        openProfile(contact.getUserId(), contact.getFirstName(), contact.getLastName());
    }

    /**
     * Every profile opening, whether from the avatar, name, picture or a comment author, goes
     * through here as a new Contact built from the id and names.
     */
    public final void openProfile(String userId, String firstName, String lastName) {
        Contact contact = new Contact(userId, firstName, lastName);
        listener.onContactSelected(contact);
    }

    @Override
    public int getItemCount() {
        // Adds one extra row for the announcement while isSharedAnnouncementShown() is false. For
        // example, 4 posts give 5 rows then, and 4 rows once it returns true.
        return AppUtils.isSharedAnnouncementShown() ? posts.size() : posts.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it follows the row rather than the post shown in
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can be the announcement, and only while the announcement counts toward
        // getItemCount.
        if (position == 0) {
            return AppUtils.isSharedAnnouncementShown() ?
                    TYPE_POST : TYPE_ANNOUNCEMENT;
        } else {
            return TYPE_POST;
        }
    }

    // Skips the announcement row at the top while it is still displayed.
    public final int toPostPosition(int adapterPos) {
        // For example, with the announcement row present, adapter position 1 maps to posts index
        // 0; once it is gone, positions map unchanged. Position 0 would give -1 here, so callers
        // pass post rows only.
        return !AppUtils.isSharedAnnouncementShown() ? adapterPos - 1 : adapterPos;
    }

    public final void loadPhoto(String url, ShareaFeedViewHolder holder) {
        // Shows the photo and spinner and hides retry before each attempt, so a retry starts from
        // the loading state.
        holder.ivMediaPhoto.setVisibility(View.VISIBLE);
        holder.ivPhotoLoader.setVisibility(View.VISIBLE);
        holder.llRetry.setVisibility(View.GONE);
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a row
        // scrolled back into view can load from cache.
        Glide.with(holder.ivMediaPhoto.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the retry row replaces the spinner. Returning false lets
                        // Glide still apply its own failure handling to the target.
                        holder.llRetry.setVisibility(View.VISIBLE);
                        holder.ivPhotoLoader.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable into ivMediaPhoto as
                        // usual.
                        holder.llRetry.setVisibility(View.GONE);
                        holder.ivPhotoLoader.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.ivMediaPhoto);
    }

    /**
     * Compares two post lists for DiffUtil: items match by post id, and contents match only when
     * every listed field is equal. As an inner class it needs an adapter instance to be created.
     */
    public class PostDiffCallback extends DiffUtil.Callback {

        public final List<ShareaPost> oldLis;
        public final List<ShareaPost> newList;

        public PostDiffCallback(List<ShareaPost> oldLis, List<ShareaPost> newList) {
            this.oldLis = oldLis;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldLis.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the post id alone, so an edited post keeps its row and is then checked
            // by areContentsTheSame.
            return oldLis.get(oldItemPosition).getPostId().equals(newList.get(newItemPosition).getPostId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ShareaPost oldItem = oldLis.get(oldItemPosition);
            ShareaPost newItem = newList.get(newItemPosition);
            // Strings are compared with equals, and timestamps and flags by value, but the media
            // lists are compared by reference, so two equal but separate lists count as a change.
            return oldItem.getBody().equals(newItem.getBody()) &&
                    oldItem.getPlaceId().equals(newItem.getPlaceId()) &&
                    oldItem.getOriginalTimestamp() == newItem.getOriginalTimestamp() &&
                    oldItem.getTimestamp() == newItem.getTimestamp() &&
                    oldItem.getPlaceId().equals(newItem.getPlaceId()) &&
                    oldItem.getLocation().equals(newItem.getLocation()) &&
                    oldItem.getAreaType().equals(newItem.getAreaType()) &&
                    oldItem.getUserId().equals(newItem.getUserId()) &&
                    oldItem.getFirstName().equals(newItem.getFirstName()) &&
                    oldItem.getLastName().equals(newItem.getLastName()) &&
                    oldItem.getUsefulFlag().equals(newItem.getUsefulFlag()) &&
                    oldItem.getMediaList() == newItem.getMediaList() &&
                    oldItem.isFollowFlag() == newItem.isFollowFlag();
        }
    }

    /**
     * Callbacks for every action raised by feed rows. The adapter itself never changes posts in
     * response.
     */
    public interface FeedActionListener {

        void onAnnouncementClose();

        /**
         * Called from the save button with the post's index in posts and its follow flag as it was
         * at bind time.
         */
        void onCommentsChanged(int position, boolean isSaved);

        void onContactSelected(Contact contact);

        void onPostSelected(ShareaPost post);

        /**
         * Called with false for taps on the post body or counters, and with true for the
         * view-comments tap.
         */
        void onPostFollowChanged(ShareaPost post, boolean isFollowed);

        /**
         * Called from the nice button with the post bound to the row.
         */
        void onPostNiced(ShareaPost post);
    }
}
