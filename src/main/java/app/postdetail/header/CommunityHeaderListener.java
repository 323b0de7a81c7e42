package app.postdetail.header;

import com.velvifen.sharea.ui.viewpost.adapter.ShareaPostDetailAdapter;

import app.ui.util.UrlLinkMovementMethod;

public class CommunityHeaderListener extends UrlLinkMovementMethod {
    public final ShareaPostDetailAdapter.PostCommnunityHeaderViewHolder holder;

    public CommunityHeaderListener(ShareaPostDetailAdapter.PostCommnunityHeaderViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The URL is not opened here; it goes as-is to the outer adapter's onUrlClick.
     */
    @Override
    public void onUrlClicked(String url) {
        this.holder.outer.actionListener.onUrlClick(url);
    }
}
