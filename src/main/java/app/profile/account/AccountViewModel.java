package app.profile.account;

import com.velvifen.profile.model.UserAccount;

import app.util.AppUtils;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

/**
 * Holds the account screen's state; every result path passes false to loading, so a finished
 * request, successful or failed, ends loading.
 */
public class AccountViewModel extends m0 {

  public c0<UserAccount> account;
  public c0<Boolean> loading;
  public c0<String> errorMessage;

  public b disposables;

  public AccountViewModel() {
    account = new c0<>();
    loading = new c0<>();
    errorMessage = new c0<>();

    disposables = new b();
  }

  // RESULTS /////////////////////////////////////////////////////////////////////////////

  public final void onAccountLoaded(UserAccount userAccount) {
    account.b(userAccount);
    loading.b(false);
  }

  public final void onAccountError(Throwable error) {
    // The error is reduced to a message string before it is stored.
    errorMessage.b(AppUtils.getErrorMessage(error));
    loading.b(false);
  }

  @Override
  public void b() {
    disposables.a();
  }

}
