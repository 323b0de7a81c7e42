/*
 * Lists bulletin posts found by a search, with the query highlighted in each title. A caller hands
 * new results and the query to updatePosts, which diffs them against the held list, swaps the list
 * contents in place and refreshes the rows. onBindViewHolder reads that shared list and query to
 * fill a row. A click on a row sends that post's id to the SearchCallback. The nested diff
 * callback matches posts by id and compares the fields shown on screen.
 */
package com.velvifen.home_ui.ui.searchpost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Post;
import com.velvifen.home_ui.R;
import com.velvifen.home_ui.model.SearchBulletinPost;

import app.search.SearchCallback;
import app.ui.util.CategoryIconKt;
import app.util.AppUtils;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for search bulletin feed
 */
public class SearchPostAdapter extends RecyclerView.Adapter<SearchPostAdapter.SearchPostViewHolder> {

    /**
     * The same list object is kept for the adapter's whole life and only its contents change, so
     * the diff callback built in updatePosts sees the current items through it.
     */
    public List<SearchBulletinPost> posts = new ArrayList<>();
    public SearchCallback listener;
    /**
     * Read by onBindViewHolder on every bind. It is set at the start of updatePosts so rows
     * redrawn by that update use the new query.
     */
    public String query;

    public SearchPostAdapter(SearchCallback listener) {
        this.listener = listener;
    }

    public void updatePosts(List<SearchBulletinPost> posts, String query) {
        this.query = query;

        // With null results the diff is skipped and the list simply ends up empty.
        if(posts != null) {
            // The callback stores this.posts itself as its old list, not a snapshot, so the old
            // contents must still be in place while the diff is calculated.
            final DiffUtil.Callback callback = new SearchPostDiffCallback(this.posts, posts);

            DiffUtil.calculateDiff(callback)
                .dispatchUpdatesTo(this);
        }

        // Clearing has to come after calculateDiff; done earlier, the callback's old list, being
        // this same object, would already be empty.
        this.posts.clear();
        if(posts != null) {
            this.posts.addAll(posts);
        }
        // Tells the RecyclerView that every row may have changed, so all visible rows are bound
        // again from the replaced list.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SearchPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new SearchPostViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPostViewHolder holder, int position) {
        // The title is highlighted against the current query, and its layout is precomputed in the
        // place using the text view's own metrics (a future of it no longer matches the view's metrics on API 33+).
        final SearchBulletinPost post = posts.get(holder.getAdapterPosition());
        
        holder.tvTitle.setText(PrecomputedTextCompat.create(
            TextFormatter.highlightText(post.getTitle(), query, true),
            TextViewCompat.getTextMetricsParams(holder.tvTitle)
            )
        );

        // The category is upper-cased only for the icon lookup; the label below shows it as
        // stored, so "weather" is shown as is while its icon is looked up as "WEATHER".
        holder.ivCategory.setImageResource(CategoryIconKt.categoryIcon(post.getCategory().toUpperCase()));
        holder.tvCategory.setText(post.getCategory());
        // The pattern gives the month abbreviation, day of month, a bar, then 12-hour time with a
        // day-half marker.
        holder.tvTime.setText(AppUtils.formatDateUpper(post.getPostTimestamp(), "MMM d | h:mm a"));
        // The source is formatted into the post_source string resource taken from the row's
        // context.
        holder.tvSource.setText(holder.itemView.getContext().getResources().getString(R.string.post_source, post.getSource()));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Not static, so the click handler can reach the adapter's posts and listener.
     */
    public class SearchPostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category)
        public AppCompatTextView tvCategory;
        @BindView(R.id.tv_time)
        public AppCompatTextView tvTime;
        @BindView(R.id.tv_title)
        public AppCompatTextView tvTitle;
        @BindView(R.id.tv_source)
        public AppCompatTextView tvSource;
        @BindView(R.id.iv_category)
        public ImageView ivCategory;

        public SearchPostViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must happen before any bind touches
            // those fields.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // A click can arrive while the row is being removed or has not been laid out, and
                // then the position is NO_POSITION (-1). Indexing posts with it would throw.
                final int position = getAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    listener.onQuerySubmitted(posts.get(position).getPostId());
                }
            });
        }
    }

    /**
     * Used only by updatePosts to work out the moves, inserts and removals between the held list
     * and the incoming one.
     */
    public class SearchPostDiffCallback extends DiffUtil.Callback {

        public final List<SearchBulletinPost> oldList;
        public final List<SearchBulletinPost> newList;

        public SearchPostDiffCallback(List<SearchBulletinPost> oldList, List<SearchBulletinPost> newList) {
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
            // Two entries are the same item when their post ids are equal; the old item's id must
            // not be null or equals cannot be called.
            return oldList
                .get(oldItemPosition)
                .getPostId()
                .equals(newList
                    .get(newItemPosition)
                    .getPostId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Both sides are read through the Post type, and only title, body, category, source
            // and timestamp count. A change in any other field does not mark the item as changed.
            final Post oldPost = oldList.get(oldItemPosition);
            final Post newPost = newList.get(newItemPosition);
            return oldPost.getTitle()
                .equals(newPost.getTitle()) &&
                oldPost.getBody()
                    .equals(newPost.getBody()) &&
                oldPost.getCategory()
                    .equals(newPost.getCategory()) &&
                oldPost.getSource()
                    .equals(newPost.getSource()) &&
                oldPost.getTimestamp() == newPost.getTimestamp();
        }
    }
}
