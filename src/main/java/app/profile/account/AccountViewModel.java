/*
 * Loads one user account through the service held by LogoutManager's singleton and exposes it as
 * LiveData, with a loading flag and an error text. loadAccount sets loading, runs the request on
 * the IO scheduler and delivers onAccountLoaded or onAccountError on the main thread; both clear
 * loading, and onCleared disposes the pending request.
 */
package app.profile.account;

import com.velvifen.profile.model.UserAccount;

import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class AccountViewModel extends ViewModel {

  public MutableLiveData<UserAccount> account;
  public MutableLiveData<Boolean> loading;
  public MutableLiveData<String> errorMessage;

  public CompositeDisposable disposables;

  public AccountViewModel() {
    account = new MutableLiveData<>();
    loading = new MutableLiveData<>();
    errorMessage = new MutableLiveData<>();

    disposables = new CompositeDisposable();
  }

  /** Fetches the user's account (GET user/registered/profile/{user_id}); the result lands in account. */
  public void loadAccount(String userId) {
    // LiveData.setValue must run on the main thread, so loadAccount itself must be called from it.
    loading.setValue(true);
    disposables.add(app.profile.repository.LogoutManager.getInstance()
        .service
        .getUserAccount(userId, app.util.BaseRequestBuilder.build())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onAccountLoaded, this::onAccountError));
  }

  public MutableLiveData<UserAccount> getAccount() {
    return account;
  }

  public MutableLiveData<Boolean> isLoading() {
    return loading;
  }

  public MutableLiveData<String> getErrorMessage() {
    return errorMessage;
  }

  // RESULTS /////////////////////////////////////////////////////////////////////////////

  public final void onAccountLoaded(UserAccount userAccount) {
    account.setValue(userAccount);
    loading.setValue(false);
  }

  public final void onAccountError(Throwable error) {
    // The error text is set before loading turns false, so an observer reacting to loading=false
    // can already read it.
    errorMessage.setValue(AppUtils.getErrorMessage(error));
    loading.setValue(false);
  }

  @Override
  public void onCleared() {
    // Disposing cancels an in-flight request, so neither result callback writes to LiveData after
    // the ViewModel is cleared.
    disposables.dispose();
  }

}
