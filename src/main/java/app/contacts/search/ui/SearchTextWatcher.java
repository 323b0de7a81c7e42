/*
 * Text watcher on the search box that acts only after an edit. It trims the text, clears the
 * results when only whitespace remains, and otherwise restarts the activity's debounce timer
 * unless the trimmed text equals previousQuery. The timer's onFinish runs the actual search, so
 * this class never touches the view model. The other two callbacks only check their argument for
 * null.
 */
package app.contacts.search.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;
import com.velvifen.ui_lib.ui.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final ContactSearchActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    public SearchTextWatcher(ContactSearchActivity contactSearchActivity) {
        this.activity = contactSearchActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        // The editable is only null-checked; the text is read back from the search view itself.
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
            // Uses the same trimming rule as the debounce timer: chars with code 32 or lower are
            // dropped from both ends.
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
        CharSequence subSequence = text.subSequence(i, length + 1);
        CharSequence trimmed = subSequence.toString();
        // Whitespace-only input such as "   " trims to empty and clears the results at once, with
        // no timer involved.
        if (trimmed.length() == 0) {
            this.activity.clearResults();
        } else if (!Intrinsics.areEqual(this.activity.previousQuery, trimmed)) {
            // Restart the debounce so the search runs only after typing pauses
            CountDownTimer timer = this.activity.debounceTimer;
            // Cancelling first stops any pending countdown, so start() below begins the full delay
            // again.
            if (timer != null) {
                if (timer == null) {
                    Intrinsics.throwNpe();
                }
                timer.cancel();
            }
            CountDownTimer timerToStart = this.activity.debounceTimer;
            // Unlike the cancel step, starting needs the timer: a null debounceTimer throws here.
            if (timerToStart == null) {
                Intrinsics.throwNpe();
            }
            timerToStart.start();
        }
    }
}
