/*
 * Lists Sharea posts found by a search, with the query highlighted in each post body. updatePosts
 * takes new results and the query, diffs them against the held list, replaces the list contents in
 * place and refreshes. onBindViewHolder then fills each row from that list. A click on a row hands
 * the whole post to the SearchCallback. The nested diff callback matches posts by id and compares
 * the author and body fields.
 */
package com.velvifen.home_ui.ui.searchpost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.home_ui.R;
import com.velvifen.home_ui.model.SearchShareaPost;

import app.search.SearchCallback;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for search Sharea feed
 */
public class SearchShareaAdapter extends RecyclerView.Adapter<SearchShareaAdapter.SearchPostViewHolder> {

    /**
     * The list object itself never changes, only its contents, so the diff callback built from it
     * reads the current old items.
     */
    public List<SearchShareaPost> posts = new ArrayList<>();
    public SearchCallback listener;
    public String query;

    public SearchShareaAdapter(SearchCallback listener) {
        this.listener = listener;
    }

    /**
     * posts must not be null. Unlike the bulletin adapter there is no guard, and the diff callback
     * calls size() on the new list.
     */
    public void updatePosts(List<SearchShareaPost> posts, String query) {
        this.query = query;

        // The callback holds this.posts itself as its old list, so the diff must be calculated
        // before the clear below.
        final DiffUtil.Callback callback = new SearchShareaDiffCallback(this.posts, posts);

        DiffUtil.calculateDiff(callback)
            .dispatchUpdatesTo(this);

        // Clearing only after the diff keeps the callback's old list intact while DiffUtil reads
        // it.
        this.posts.clear();
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SearchShareaAdapter.SearchPostViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches it.
        return new SearchPostViewHolder(
            LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_search_sharea, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SearchShareaAdapter.SearchPostViewHolder holder,
        int position) {
        // The body, not a title, is highlighted against the query and precomputed in the
        // place using the view's text metrics (a future of it no longer matches them on API 33+).
        final SearchShareaPost post = posts.get(holder.getAdapterPosition());
        
        holder.tvBody.setText(PrecomputedTextCompat.create(
            TextFormatter.highlightText(post.getBody(), query, true),
            TextViewCompat.getTextMetricsParams(holder.tvBody)
            )
        );
        // Initials are built from the first and last names and set before the image load below, so
        // the initials view already holds text when it is passed in.
        holder.tvUserInitials.setText(
            TextFormatter.getInitials(post.getFirstName(), post.getLastName())
        );
        // The full name is set together with a badge drawable chosen from the post's
        // verified-badge value.
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(holder.tvUserName, post.getFullName(),
            post.getVerifiedBadge());
        holder.tvTime.setText(AppUtils.formatDateUpper(post.getPostTimestamp(), "MMM d | h:mm a"));

        // The loader receives both the image view and the initials view for the profile picture.
        AppUtils.loadImageWithPlaceholder(post.getProfilePic(), holder.ivProfilePic,
            holder.tvUserInitials);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Inner class so the click handler can read the adapter's posts and listener.
     */
    public class SearchPostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;
        @BindView(R.id.tv_search_sharea_post_body)
        public AppCompatTextView tvBody;
        @BindView(R.id.tv_search_sharea_readmore)
        public AppCompatTextView tvReadMore;
        @BindView(R.id.tv_search_sharea_feed_date_time)
        public AppCompatTextView tvTime;
        @BindView(R.id.tv_search_sharea_feed_user_initials)
        public AppCompatTextView tvUserInitials;
        @BindView(R.id.tv_search_sharea_feed_user_full_name)
        public AppCompatTextView tvUserName;

        public SearchPostViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);

            itemView
                .setOnClickListener(v -> {
                    // NO_POSITION (-1) shows up for clicks on a row that is being removed or not
                    // yet laid out; it is skipped so posts.get does not throw.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Unlike the bulletin adapter, which passes only the id, the whole post
                        // object is passed here.
                        listener.onPostClicked(posts.get(position));
                    }
                });
        }
    }

    public class SearchShareaDiffCallback extends DiffUtil.Callback {

        public final List<SearchShareaPost> oldList;
        public final List<SearchShareaPost> newList;

        public SearchShareaDiffCallback(List<SearchShareaPost> oldList,
            List<SearchShareaPost> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items match by post id; the old item's id must be non-null, since equals is called
            // on it.
            return oldList
                .get(oldItemPosition)
                .getPostId()
                .equals(newList
                    .get(newItemPosition)
                    .getPostId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents count as unchanged when first name, last name, location, body and post
            // timestamp all match. Other fields, such as the profile picture or badge, are not
            // compared.
            final SearchShareaPost oldPost = oldList.get(oldItemPosition);
            final SearchShareaPost newPost = newList.get(newItemPosition);
            return oldPost.getFirstName()
                .equals(newPost.getFirstName()) &&
                oldPost.getLastName()
                    .equals(newPost.getLastName()) &&
                oldPost.getLocation()
                    .equals(newPost.getLocation()) &&
                oldPost.getBody()
                    .equals(newPost.getBody()) &&
                oldPost.getPostTimestamp() == newPost.getPostTimestamp();
        }
    }
}
