/*
 * Builds OnBoardingActivity on its own and checks its pager: three pages, one indicator dot per
 * page, and a first-page title taken from the loading_page_text array. The tap helper clicks a
 * view, runs the looper, and returns the destination extra of the AuthenticationActivity intent
 * that the click started. Each of the three paths is therefore told apart only by that extra.
 */
package com.velvifen.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;
import com.velvifen.loading.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The onboarding pages, and its three paths into AuthenticationActivity.
 */
@RunWith(AndroidJUnit4.class)
public class OnBoardingActivityTest {

    @Test
    public void pagesAndThreePaths() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.loading_viewpager);
        String[] titles = activity.getResources().getStringArray(R.array.loading_page_text);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.ll_view_pager_indicator_dots)).getChildCount());
        // Child 0 is the first page only because nothing has been swiped yet.
        TextView firstTitle = pager.getChildAt(0).findViewById(R.id.loading_page_text);
        assertEquals(titles[0], firstTitle.getText().toString());

        // All three taps run on one activity; each reads and consumes the next started intent, so
        // each tap sees only the intent it started.
        assertEquals("destination_login", tap(activity, R.id.tv_onboarding_login));
        assertEquals("destination_sign_up", tap(activity, R.id.btn_onboarding_try_sign_up));
        assertEquals("destination_auto_locate", tap(activity, R.id.btn_onboarding_try_it_out));
    }

    private static String tap(OnBoardingActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs any work the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("KEY_AUTH_DESTINATION");
    }
}
