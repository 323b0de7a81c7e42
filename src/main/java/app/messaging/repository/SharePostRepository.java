/*
 * Exposes a SharePostService created from the retrofit client inherited from ApiClient each time
 * an instance is constructed.
 */
package app.messaging.repository;

import com.velvifen.messaging.service.repository.network.SharePostService;

import app.network.api.ApiClient;

public class SharePostRepository extends ApiClient {
  public static SharePostRepository instance;
  public SharePostService service = retrofit.create(SharePostService.class);

  public SharePostRepository() {
    super(true);
  }

}
