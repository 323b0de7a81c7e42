package app.profile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.profile.model.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * J50's data: the account tab's view model loads the signed-in user's account with the counts the
 * server computes (the tab itself needs the contacts and my-posts screens of other areas to be built).
 */
@RunWith(AndroidJUnit4.class)
public class AccountViewModelTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void loadsTheAccountWithTheServersCounts() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Tess", "Dy", "09170000501", "Secret#501");
        TestBackend.signIn(userId, "P001");
        String mine = backend.createCommunityPost(userId, "P001", "Garage sale on Saturday", null);
        String news = backend.createBulletinPost("P001", "news", "Road repairs", "Until Friday.", "City", false, 0);
        Store.User user = backend.store().users.get(userId);
        synchronized (backend.store()) {
            user.savedPosts.put(news, 1000L);
            user.savedPosts.put(mine, 2000L);
        }

        AccountViewModel viewModel = new AccountViewModel();
        viewModel.loadAccount(String.valueOf(userId));
        waitFor(() -> viewModel.getAccount().getValue() != null);

        UserAccount account = viewModel.getAccount().getValue();
        assertEquals("Tess", account.getFirstName());
        assertEquals(2, account.getSavedPostCount());
        assertEquals(1, account.getPostCount());
        assertEquals(0, account.getContactRequests());
        assertFalse(viewModel.isLoading().getValue());
    }
}
