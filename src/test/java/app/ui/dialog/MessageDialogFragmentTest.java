package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.res.ViewIds;

/**
 * The loading dialog the PIN screens show while a request runs: it can't be cancelled, shows only
 * the spinner, and closes when its progress is switched off (VerifyPinFragment's observers).
 */
@RunWith(AndroidJUnit4.class)
public class MessageDialogFragmentTest {

    @Test
    public void loadingDialogClosesWhenProgressStops() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageDialogFragment dialog = new MessageDialogFragment("", "", true);
        dialog.show(activity.getSupportFragmentManager(), "Verif");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded());
        assertFalse(dialog.isCancelable());
        assertEquals(View.VISIBLE, dialog.findCachedViewById(ViewIds.iv_loader).getVisibility());
        assertEquals(View.GONE, dialog.findCachedViewById(ViewIds.btn_primary).getVisibility());

        dialog.toggleProgress(false, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
    }
}
