/*
 * Delays a contact search until the countdown ends: ticks do nothing, and onFinish trims the
 * search box text, sends it to the view model's searchQuery if it is not blank, and records it as
 * previousQuery. When this timer is the activity's debounceTimer, SearchTextWatcher restarts it on
 * every changed query.
 */
package app.contacts.search.ui;

import android.os.CountDownTimer;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;
import com.velvifen.ui_lib.ui.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDebounceTimer extends CountDownTimer {
    public final ContactSearchActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public SearchDebounceTimer(ContactSearchActivity contactSearchActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = contactSearchActivity;
    }

    @Override
    public void onFinish() {
        SearchView searchView = ContactSearchActivity.getBinding(this.activity).searchview;
        Intrinsics.checkExpressionValueIsNotNull(searchView, "viewBinding.searchview");
        CharSequence text = searchView.getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "viewBinding.searchview.text");
        CharSequence charSequence = text;
        int i = 0;
        int length = charSequence.length() - 1;
        int index = 0;
        boolean trailing = false;
        // Trim whitespace from both ends of the search text
        while (i <= length) {
            boolean whitespace;
            if (!trailing) {
                index = i;
            } else {
                index = length;
            }
            // Characters with code 32 or lower count as whitespace, as in String.trim. Example: "
            // ann " ends with i = 2 and length = 4, so the subSequence is "ann"; all-blank text
            // leaves i past length and gives an empty string.
            whitespace = Intrinsics.compare(text.charAt(index), 32) <= 0;
            if (!trailing) {
                if (whitespace) {
                    i++;
                } else {
                    trailing = true;
                }
            } else if (!whitespace) {
                break;
            } else {
                length--;
            }
        }
        String trimmed = text.subSequence(i, length + 1).toString();
        // Blank text never starts a search.
        if (trimmed.length() > 0) {
            ContactSearchActivity activity = this.activity;
            activity.query = trimmed;
            ContactSearchViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                // throwUninitializedPropertyAccessException throws, so setValue is never reached
                // with a null view model.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel.searchQuery.setValue(trimmed);
        }
        // previousQuery is updated even when the text is blank, so the watcher's duplicate check
        // compares against the last settled text.
        this.activity.previousQuery = trimmed;
    }
}
