/*
 * Creates the HomeService API from the retrofit object inherited from ApiClient, which super(true)
 * builds first.
 */
package app.data.search;

import com.velvifen.home_ui.service.repository.network.HomeService;

import app.network.api.ApiClient;

public class HomeRepository extends ApiClient {
  public static HomeRepository instance;
  public HomeService homeService;

  public HomeRepository() {
    super(true);
    homeService = retrofit.create(HomeService.class);
  }
}
