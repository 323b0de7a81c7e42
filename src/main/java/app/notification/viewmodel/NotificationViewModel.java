/*
 * Loads notifications page by page using a timestamp cursor and exposes them, along with loading
 * and error state, as LiveData. loadNotifications sends the cursor, onNotificationsLoaded replaces
 * or extends the list, and the completion handler moves the cursor to the last item's timestamp
 * and lowers isLoading. openNotification reports an opened item and surfaces only failures.
 * Subscriptions run on the io scheduler and deliver on the main thread.
 */
package app.notification.viewmodel;

import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.core_lib.repository.network.model.PagedResponse;
import com.velvifen.notification.model.request.OpenNotificationReq;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notification.repository.NotificationRepository;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationViewModel extends ViewModel {

    public MutableLiveData<List<NotificationItem>> notifications = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> loadErrorMessage = new MutableLiveData<>();
    public MutableLiveData<String> openErrorMessage = new MutableLiveData<>();

    /**
     * hasMore comes from the last response. lastTimestamp is the cursor, and 0 means the next load
     * starts from the first page.
     */
    private boolean hasMore = true;
    private long lastTimestamp = 0L;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // Subscriptions are not disposed here.
    }

    private void onNotificationsLoaded(PagedResponse<List<NotificationItem>> notifications){
        hasMore = notifications.isHasMore();

        MutableLiveData<List<NotificationItem>> mutableNotifications = this.notifications;
        // A zero cursor means a first page or a refresh, so the list is replaced; otherwise the
        // page is appended to the existing list object and posted again.
        if(lastTimestamp == 0){

            mutableNotifications.setValue(notifications.getBody());
        }else{
            List<NotificationItem> existingItems = mutableNotifications.getValue();
            existingItems.addAll(notifications.getBody());
            mutableNotifications.setValue(existingItems);
        }
    }

    private void onLoadError(Throwable throwable){
        loadErrorMessage.setValue(AppUtils.getErrorMessage(throwable));
        isLoading.setValue(false);
    }

    public void loadNotifications(boolean isRefresh) {
        // Calls are ignored while a load is running, so a refresh asked for during a page load is
        // dropped rather than queued.
        if (isLoading.getValue() != null && isLoading.getValue()) {
            return;
        }

        if (isRefresh) {
            lastTimestamp = 0L;
            hasMore = true;
        }

        if (hasMore) {

            isLoading.setValue(true);

            if(NotificationRepository.instance == null){
                NotificationRepository.instance = new NotificationRepository();
            }

            Disposable disposable = NotificationRepository.instance.notificationService
                    .getUserNotificationsList(BaseRequestBuilder.build(), 20, lastTimestamp, lastTimestamp != 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        onNotificationsLoaded(response);

                    }, throwable -> {
                        onLoadError(throwable);
                    }, () -> {

                        // The cursor moves only on completion, so after a failed load it keeps its
                        // old value and the same page is requested next time.
                        List<NotificationItem> list = notifications.getValue();
                        if(!list.isEmpty()){
                            lastTimestamp = list.get(list.size()-1).getTimestamp();
                        }

                        isLoading.setValue(false);

                    });
            disposables.add(disposable);

        } else {
            isLoading.setValue(false);
        }
    }

    public void openNotification(String id){

        if(NotificationRepository.instance == null){
            NotificationRepository.instance = new NotificationRepository();
        }

        Disposable disposable = NotificationRepository.instance.notificationService
                .openUserNotification(new OpenNotificationReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpAction.instance, this::onOpenError);
        disposables.add(disposable);
    }

    private void onOpenError(Throwable throwable){
        openErrorMessage.setValue(AppUtils.getErrorMessage(throwable));
    }
}
