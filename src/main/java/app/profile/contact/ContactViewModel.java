/*
 * Fetches a user as a Contact and sends or withdraws a contact invitation, publishing results as
 * LiveData. Each action runs its request on the IO scheduler, observes on the main thread and adds
 * the subscription to disposables, which onCleared disposes. The invite and cancel flows use
 * integer states (1 running, 2 done, 3 failed, 0 reset). Finishing one flow resets the other
 * flow's state to 0, and both failure handlers write the shared errorMessage before publishing 3.
 */
package app.profile.contact;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.contacts.service.model.request.CancelContactInviteReq;
import com.velvifen.contacts.service.model.request.SendContactInviteReq;

import app.modules.contacts.data.repository.ContactRepository;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ContactViewModel extends ViewModel {

  public MutableLiveData<Contact> contact;
  public MutableLiveData<Boolean> isSaved;
  public MutableLiveData<String> message;
  public MutableLiveData<Integer> loadState;
  public MutableLiveData<Integer> saveState;
  public MutableLiveData<Boolean> loading;

  /**
   * A plain field, not LiveData: it is filled before state 3 is published, so an observer of
   * loadState or saveState can read it through getErrorMessage.
   */
  public String errorMessage;

  public CompositeDisposable disposables;

  public ContactViewModel() {
    contact = new MutableLiveData<>();
    isSaved = new MutableLiveData<>();
    message = new MutableLiveData<>();
    loadState = new MutableLiveData<>();
    saveState = new MutableLiveData<>();
    loading = new MutableLiveData<>();

    disposables = new CompositeDisposable();
  }

  public MutableLiveData<Contact> getContact() {
    return contact;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public MutableLiveData<String> getErrorMessageState() {
    return message;
  }

  public MutableLiveData<Integer> getLoadState() {
    return loadState;
  }

  public MutableLiveData<Integer> getSaveState() {
    return saveState;
  }

  public MutableLiveData<Boolean> isLoading() {
    return loading;
  }

  // ACTIONS /////////////////////////////////////////////////////////////////////////////

  /** Fetches the user (GET user/registered/profile/{user_id}, read as a Contact with its status). */
  public void loadUser(String userId) {
    loading.setValue(true);
    disposables.add(ContactRepository.getInstance().apiService
        .getUserProfile(userId, BaseRequestBuilder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> loading.setValue(false))
        .subscribe(this::publishContact, this::handleFailure));
  }

  /** Invites the user (POST chat/user/invite); loadState runs 1 then 2, or 3 on failure. */
  public void sendContactRequest(String userId) {
    loadState.setValue(1);
    disposables.add(ContactRepository.getInstance().apiService
        .sendContactRequest(new SendContactInviteReq(userId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::finishLoad, this::handleLoadError));
  }

  /** Withdraws the invitation (DELETE chat/user/invite/cancel); saveState runs 1 then 2, or 3 on failure. */
  public void cancelContactRequest(String userId) {
    saveState.setValue(1);
    disposables.add(ContactRepository.getInstance().apiService
        .cancelContactRequest(new CancelContactInviteReq(userId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::beginLoad, this::handleSaveError));
  }

  /**
   * Runs when the cancelContactRequest call completes: saveState becomes 2 and loadState goes back
   * to 0; the throws clause matches RxJava's Action.
   */
  public void beginLoad() throws Exception {
    saveState.setValue(2);
    loadState.setValue(0);
  }

  /**
   * Runs when the sendContactRequest call completes, mirroring beginLoad: loadState becomes 2 and
   * saveState goes back to 0.
   */
  public void finishLoad() throws Exception {
    loadState.setValue(2);
    saveState.setValue(0);
  }

  public void resetSaved() throws Exception {
    isSaved.setValue(false);
  }

  // RESULTS /////////////////////////////////////////////////////////////////////////////

  public void publishContact(Contact loaded) throws Exception {
    contact.setValue(loaded);
  }

  public final void handleLoadError(Throwable error) {
    error.printStackTrace();
    errorMessage = AppUtils.getErrorMessage(error);
    loadState.setValue(3);
  }

  public final void handleSaveError(Throwable error) {
    error.printStackTrace();
    errorMessage = AppUtils.getErrorMessage(error);
    saveState.setValue(3);
  }

  /**
   * Error consumer for loadUser: contact is left unchanged, isSaved becomes false, and a null
   * message is published, so observers of getErrorMessageState receive null rather than error
   * text.
   */
  public final void handleFailure(Throwable error) {
    error.printStackTrace();
    isSaved.setValue(false);
    message.setValue((String)null);
  }

  @Override
  public void onCleared() {
    disposables.dispose();
  }

}
