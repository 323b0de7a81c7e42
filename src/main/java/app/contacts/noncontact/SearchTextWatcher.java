/*
 * Watches edits to the search field and decides whether to search. After each change it trims the
 * field's text. An empty result resets the search through the activity. A query that differs from
 * the activity's lastQuery restarts the debounce timer, whose onFinish posts the search. Only
 * afterTextChanged does work; the other two callbacks only check their argument for null.
 */
package app.contacts.noncontact;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final NonContactActivity activity;

    public SearchTextWatcher(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str;
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        CharSequence text = NonContactActivity.getSearchView(this.activity).getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "searchView.text");
        // Trims both ends of the query
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // The bound is the first character of " ", the space, so any character at or below it
            // is blank; for example, " hi  " trims to "hi".
            boolean match = text.charAt(!startFound ? start : end) <= StringsKt.first((CharSequence) " ");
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
        // Typing cancels any pending clear, so the next result fills the list instead of showing
        // the no-result state.
        this.activity.isClearingSearch = false;
        if (str.length() == 0) {
            NonContactActivity.resetSearch(this.activity);
        } else if (!Intrinsics.areEqual(this.activity.lastQuery, str)) {
            // Cancelling and then starting restarts the full countdown, so only a pause long
            // enough for it to finish triggers a search; a null timer ends in a
            // NullPointerException.
            if (this.activity.debounceTimer != null) {
                CountDownTimer countDownTimer = this.activity.debounceTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            CountDownTimer countDownTimer2 = this.activity.debounceTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
