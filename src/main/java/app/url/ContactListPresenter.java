/*
 * Fills the RecyclerView of the user's own posts from items, one inflated row per post, showing
 * name, location, body and a formatted date. Data arrives only as a whole list through setPosts,
 * which replaces items and redraws every row. Taps look up the post by the holder's current
 * adapter position at tap time and pass it to the Listener.
 */
package app.url;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.kapp.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * The rows of MyPostsActivity: the user's own community posts (item_my_post). A row tap goes to
 * listener.onItemClick, the menu icon to listener.onItemActionClick, a link in the body to
 * urlHandler.
 */
public class ContactListPresenter extends RecyclerView.Adapter<ContactListPresenter.ContactListItem> {

    /**
     * Read by getItemCount and on every bind; direct edits to this public list must be followed by
     * a notify call, or the rows and the data disagree.
     */
    public final List<ShareaPost> items = new ArrayList<>();
    public final Listener listener;
    public final UrlHandler urlHandler;

    public ContactListPresenter(Listener listener, UrlHandler urlHandler) {
        this.listener = listener;
        this.urlHandler = urlHandler;
    }

    /** The list shown becomes a copy of posts. */
    public void setPosts(List<ShareaPost> posts) {
        // posts must be non-null and must not be items itself, since clearing first would leave
        // nothing to copy.
        items.clear();
        items.addAll(posts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ContactListItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, since RecyclerView adds the row itself; passing the parent lets the
        // row's layout_ attributes apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_post, parent, false);
        return new ContactListItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactListItem holder, int position) {
        ShareaPost post = items.get(position);
        holder.tvFullName.setText(post.getFullName());
        holder.tvLocation.setText(post.getLocation());
        holder.tvPostBody.setText(post.getBody());
        // A new movement method on each bind, given this adapter; a movement method is what lets
        // taps inside the text reach its link spans.
        holder.tvPostBody.setMovementMethod(new UrlForwarder(this));
        holder.tvDateTime.setText(AppUtils.formatDateUpper(post.getTimestamp(), "MMM d | h:mm a"));
        // Rebinding replaces the listeners of whatever post the recycled holder showed before. The
        // position is read at tap time because the bound one may be stale. NO_POSITION means the
        // row is leaving or awaiting layout, and items.get with it would throw.
        holder.itemView.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onItemClick(items.get(holder.getAdapterPosition()));
        });
        holder.ivMenu.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.onItemActionClick(items.get(holder.getAdapterPosition()));
        });
    }

    public static class ContactListItem extends RecyclerView.ViewHolder {
        public final MaterialTextView tvFullName;
        public final MaterialTextView tvLocation;
        public final MaterialTextView tvPostBody;
        public final MaterialTextView tvDateTime;
        public final AppCompatImageView ivMenu;

        public ContactListItem(View itemView) {
            super(itemView);
            tvFullName = itemView.findViewById(R.id.tv_full_name);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvPostBody = itemView.findViewById(R.id.tv_post_body);
            tvDateTime = itemView.findViewById(R.id.tv_post_date_time);
            ivMenu = itemView.findViewById(R.id.iv_my_post_menu);
        }
    }

    public interface Listener {
        void onItemClick(ShareaPost post);

        void onItemActionClick(ShareaPost post);
    }

    public interface UrlHandler {
        void handleUrl(String url);
    }
}
