/*
 * Forwards a URL tapped inside a saved post's text to the item action listener of the adapter that
 * owns the holder.
 */
package app.profile.savedposts;

import app.modules.widget.text.UrlClickHandler;

public final class LinkClickListener extends UrlClickHandler {

    public final SavedPostsAdapter.CommunityViewHolder owner;

    public LinkClickListener(SavedPostsAdapter.CommunityViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onUrlClicked(String url) {
        owner.adapter.itemActionListener.onLinkClicked(url);
    }
}
