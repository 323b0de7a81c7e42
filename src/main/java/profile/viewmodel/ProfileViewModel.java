/*
 * Loads the signed-in user's account and tracks logout status for the profile screen. fetchAccount
 * requests the account on an I/O thread and delivers the result on the main thread to saveAccount
 * or postError; both clear the loading flag. Every subscription goes into disposables so onCleared
 * can cancel it. onSuccess and onError record the outcome of a logout through isLoggingOut and
 * isComplete.
 */
package profile.viewmodel;

import com.velvifen.profile.model.UserAccount;

import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.profile.repository.LogoutManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileViewModel extends ViewModel {

    public MutableLiveData<UserAccount> account = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MutableLiveData<Boolean> isComplete = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoggingOut = new MutableLiveData<>();

    public CompositeDisposable disposables;

    public ProfileViewModel() {
        super();

        disposables = new CompositeDisposable();
    }

    public void fetchAccount(String userId) {
        loading.setValue(true);
        Disposable subscription = LogoutManager.getInstance()
                .service
                .getUserAccount(userId, BaseRequestBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::saveAccount, this::postError);
        disposables.add(subscription);
    }

    /**
     * Refreshes the signed-in user's account. The token travels in the request header; the path
     * names the signed-in user's id.
     */
    public void fetchUserAccount(String token) {
        fetchAccount(core.preferences.AuthPreferences.getUserId());
    }

    public final void saveAccount(UserAccount account) {
        // Caches the profile fields in preferences before publishing the account, so readers of
        // those keys see the new values by the time account observers run.
        AppUtils.putPreference("key_first_name", account.getFirstName());
        AppUtils.putPreference("key_last_name", account.getLastName());
        AppUtils.putPreference("key_mobile_number", account.getMobileNumber());
        AppUtils.putPreference("key_verified_badge", account.getVerifiedBadge());
        AppUtils.putPreference("key_profile_pic", account.getProfilePic());

        this.account.setValue(account);
        loading.setValue(false);
    }

    public final void postError(Throwable throwable) {
        // The screen receives the text from AppUtils.getErrorMessage through errorMessage, not the
        // raw throwable.
        String errorCode = AppUtils.getErrorMessage(throwable);
        errorMessage.setValue(errorCode);
        loading.setValue(false);
    }

    // Disposes pending subscriptions when the view model is cleared.
    @Override
    public void onCleared() {
        disposables.dispose();
    }


    public void onError(Throwable throwable) throws Exception {
        // Both outcomes end the logging-out state. isComplete tells observers whether logout
        // succeeded (true) or failed (false).
        isLoggingOut.setValue(false);
        isComplete.setValue(false);
    }

    public void onSuccess() throws Exception {
        isLoggingOut.setValue(false);
        isComplete.setValue(true);
    }
}
