/*
 * Relays text changes of a SearchView to the watcher in its textWatcher field and keeps the clear
 * button's icon in step with whether there is text. The field is read afresh on each callback, so
 * a watcher set later still receives events.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvifen.ui_lib.ui.SearchView;

import app.res.DrawableIds;

public class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (searchView.textWatcher != null) {
            searchView.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchView.textWatcher != null) {
            searchView.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nonempty text shows the close icon and empty text the search icon. This runs before the
        // relay, so the icon updates even when no watcher is set.
        if (s.length() > 0) {
            searchView.clearButton.setBackground(searchView.getResources()
                    .getDrawable(DrawableIds.ic_close, null));
        } else {
            searchView.clearButton.setBackground(searchView.getResources()
                    .getDrawable(DrawableIds.ic_search, null));
        }

        if (searchView.textWatcher != null) {
            searchView.textWatcher.afterTextChanged(s);
        }
    }
}
