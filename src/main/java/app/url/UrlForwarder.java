/*
 * Link-click handler that forwards every tapped URL to the presenter's URL handler rather than
 * opening it.
 */
package app.url;

import app.ui.util.UrlLinkMovementMethod;

public final class UrlForwarder extends UrlLinkMovementMethod {

    public final ContactListPresenter presenter;

    public UrlForwarder(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUrlClicked(String url) {
        presenter.urlHandler.handleUrl(url);
    }
}
