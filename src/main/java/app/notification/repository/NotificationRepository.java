/*
 * Wraps a Retrofit-created NotificationService on top of ApiClient; NotificationViewModel creates
 * the static instance on first use and reuses it afterwards.
 */
package app.notification.repository;

import com.velvifen.notification.service.repository.network.NotificationService;

import app.network.api.ApiClient;

public class NotificationRepository extends ApiClient {

    public final NotificationService notificationService;
    public static NotificationRepository instance;

    public NotificationRepository() {
        super(true);
        notificationService = retrofit.create(NotificationService.class);
    }
}
