/*
 * Holds one lazily created shared instance, from getInstance, exposing a MessagingService built
 * from the retrofit client that ApiClient sets up.
 */
package app.messaging.repository;

import com.velvifen.messaging.service.repository.network.MessagingService;

import app.network.api.ApiClient;

public class MessagingRepository extends ApiClient {
  public static MessagingRepository instance;
  public MessagingService api = retrofit.create(MessagingService.class);

  public MessagingRepository() {
    super(true);
  }

  public static MessagingRepository getInstance() {
    if (instance == null) {
      instance = new MessagingRepository();
    }
    return instance;
  }
}
