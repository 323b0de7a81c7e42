/*
 * Backs a screen that picks contacts and then creates a group or adds members to one.
 * loadContactList drives contactsLoading and contactsFailed around a contact request.
 * createNewGroupChat hands the created group to GroupCreateConsumer and its failure text to
 * errorMessage. addMembersToGroupChat reports through creating. Each request goes through the
 * MessagingRepository singleton, runs on the io scheduler, is observed on the main thread and
 * joins disposables, which onCleared disposes.
 */
package app.group.create;

import android.util.Log;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.messaging.service.model.response.CreateGroupChatRes;

import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class GroupCreateViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<CreateGroupChatRes> groupChat = new MutableLiveData<>();
    /**
     * Only the add-members path touches it: onCreateGroupStarted sets it to true and
     * onCreateGroupError to false.
     */
    public MutableLiveData<Boolean> creating = new MutableLiveData<>();
    public MutableLiveData<ContactsRes> contacts = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactsLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactsFailed = new MutableLiveData<>();

    /**
     * contacts is set first, so its observers already have the data when the loading flag turns
     * false.
     */
    public final void onContactsLoaded(ContactsRes res) {
        this.contacts.setValue(res);
        this.contactsLoading.setValue(false);
        this.contactsFailed.setValue(false);
    }

    public final void onCreateGroupError(Throwable e) {
        e.printStackTrace();
        this.creating.setValue(false);
    }

    @Override // o.o.m0
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * The failure handler used by createNewGroupChat. It prints and logs the error, then publishes
     * the readable text.
     */
    public final void onContactsError(Throwable throwable) {
        throwable.printStackTrace();
        String msg = AppUtils.getErrorMessage(throwable);
        Log.e(GroupCreateViewModel.class.getSimpleName(), "errorMessage: " + msg);
        this.errorMessage.setValue(msg);
    }

    public final void onCreateGroupStarted() {
        this.creating.setValue(true);
    }

    /**
     * The throwable is ignored, so no error text is published; only the two flags change.
     */
    public final void onContactsFailed(Throwable throwable) {
        this.contactsFailed.setValue(true);
        this.contactsLoading.setValue(false);
    }
    /** Loads the contacts to choose from (all of them); with a group id they carry membership. */
    public void loadContactList(String groupId) {
        this.contactsLoading.setValue(true);
        app.messaging.repository.MessagingRepository repository = app.messaging.repository.MessagingRepository.getInstance();
        // A new service proxy is created from the repository's Retrofit instance on each call.
        GroupContactsService service = repository.retrofit.create(GroupContactsService.class);
        this.disposables.add(service.getUserContactList(app.util.BaseRequestBuilder.build(), groupId, 1000)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onContactsLoaded, this::onContactsFailed));
    }

    /** Creates the group; the reply goes to groupChat, a failure's text to errorMessage. */
    public void createNewGroupChat(java.util.List<String> memberIds, String groupName) {
        // groupName is trimmed before the request is built, so it must not be null; memberIds is
        // passed as given.
        this.disposables.add(app.messaging.repository.MessagingRepository.getInstance().api
                .doCreateGroupChat(new com.velvifen.messaging.service.model.request.CreateGroupChatReq(memberIds, groupName.trim()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupCreateConsumer(this), this::onContactsError));
    }

    /** Adds members to a group; creating turns true when done, false when it failed. */
    public void addMembersToGroupChat(String groupId, java.util.List<String> memberIds) {
        // AddMembersReq takes the member ids first and the group id second.
        this.disposables.add(app.messaging.repository.MessagingRepository.getInstance().api
                .inviteGroupChatMembers(new com.velvifen.messaging.service.model.request.AddMembersReq(memberIds, groupId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCreateGroupStarted, this::onCreateGroupError));
    }
}
