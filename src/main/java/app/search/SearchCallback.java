/*
 * Lets a listener receive a clicked search post or a submitted query.
 */
package app.search;

import com.velvifen.home_ui.model.SearchShareaPost;

public interface SearchCallback {

  void onPostClicked(SearchShareaPost post);

  void onQuerySubmitted(String query);
}
