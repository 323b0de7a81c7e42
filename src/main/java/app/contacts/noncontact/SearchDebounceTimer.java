/*
 * Fires the search once typing pauses. SearchTextWatcher restarts this countdown for each changed
 * query, and only onFinish acts, since ticks are ignored. It reads and trims the search view's
 * text. For a non-empty query it empties the cached contacts and the adapter, records the query on
 * the activity and posts it with a true flag to the view model's searchQuery.
 */
package app.contacts.noncontact;

import android.os.CountDownTimer;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDebounceTimer extends CountDownTimer {
    public final NonContactActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public SearchDebounceTimer(NonContactActivity nonContactActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = nonContactActivity;
    }

    @Override
    public void onFinish() {
        String str;
        CharSequence text = NonContactActivity.getSearchView(this.activity).getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "searchView.text");
        // Trims leading and trailing whitespace
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Any character at or below the space code counts as blank, such as tabs and newlines.
            // For example, "  ab " gives start 2 and end 3, so "ab"; an all-blank text ends with
            // start past end, giving an empty string.
            boolean match = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        str = text.subSequence(start, end + 1).toString();
        if (str.length() > 0) {
            Collection contacts = NonContactActivity.getViewModel(this.activity).contacts;
            // The list and adapter are emptied only when there is something to clear, so old
            // results are gone before the new query's results arrive.
            if (!(contacts == null || contacts.isEmpty())) {
                NonContactActivity.getViewModel(this.activity).contacts.clear();
                NonContactActivity.getAdapter(this.activity).updateContacts(java.util.Collections.emptyList(), str);
            }
            this.activity.searchQuery = str;
            NonContactViewModel viewModel = this.activity.viewModel;
            if (viewModel != null) {
                viewModel.searchQuery.setValue(new Pair<>(str, Boolean.valueOf(true)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        // lastQuery is updated even for an empty query, and SearchTextWatcher compares the next
        // edit against it.
        this.activity.lastQuery = str;
    }
}
