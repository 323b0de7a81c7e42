/*
 * Lets the user search posts in two categories, bulletins and community posts, and shows one
 * category's results at a time. Typed text is trimmed and debounced by a one-second timer; when it
 * fires, performSearch starts a fresh query through SearchViewModel for the selected tab, and
 * scrolling to the end of a list asks the view model for the next page. LiveData observers set up
 * in onCreate feed results, totals, loading, paging and error states back into the lists, loaders,
 * status panel and count label. Each tab view's tag remembers the query last fetched for it, so
 * switching tabs refetches only when the query differs.
 */
package com.velvifen.home_ui.ui.searchpost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.home_ui.model.SearchShareaPost;
import com.velvifen.home_ui.ui.searchpost.adapter.SearchPostAdapter;
import com.velvifen.home_ui.ui.searchpost.adapter.SearchShareaAdapter;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;
import com.velvifen.ui_lib.ui.SearchView;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.modules.home.ColorIds;
import app.modules.home.DrawableResources;
import app.modules.home.LayoutIds;
import app.modules.home.StringIds;
import app.resources.ids.StringResources;
import app.resources.ids.ViewIds;
import app.search.SearchCallback;
import app.home.search.SearchViewModel;

import app.modules.core.DrawableIds;

import java.util.Collections;

public class SearchPostActivity extends BaseActivity implements SearchCallback {

  @BindView(ViewIds.searchview)
  public SearchView searchView;
  @BindView(ViewIds.tv_search_stat_title)
  public AppCompatTextView tvSearchStatTitle;
  @BindView(ViewIds.tv_search_stat_msg)
  public AppCompatTextView tvSearchStatMsg;

  @BindView(ViewIds.rv_search_result)
  public RecyclerView rvSearchResult;

  @BindView(ViewIds.rv_search_result_sharea)
  public RecyclerView rvSearchResultSharea;

  @BindView(ViewIds.ll_seach_status_container)
  public LinearLayout llSearchStatusContainer;

  @BindView(ViewIds.rl_search_result_container)
  public RelativeLayout llSearchResultContainer;

  @BindView(ViewIds.tv_result_count)
  public AppCompatTextView tvResultCount;

  @BindView(ViewIds.iv_top_loader)
  public ImageView ivTopLoader;

  @BindView(ViewIds.iv_bottom_loader)
  public ImageView ivBottomLoader;

  @BindView(ViewIds.tv_bulletin_category)
  public AppCompatTextView tvBulletin;
  @BindView(ViewIds.tv_community_category)
  public AppCompatTextView tvCommunity;
  @BindView(ViewIds.ll_category_holder)
  public LinearLayout llCategoryHolder;

  /**
   * Selected tab, 0 for bulletins and 1 for community posts; the observers use it to decide which
   * results may switch the panels and the count label.
   */
  public int selectedCategory = 0;
  /**
   * Totals reported by the view model; they bound scroll paging and supply the count label when a
   * tab redisplays results it already has.
   */
  public int bulletinCount = 0;
  public int shareaCount = 0;

  /**
   * Read from the launching intent's "key_search_category" extra; 0, also the default, opens the
   * bulletin tab, and any other value opens the community tab.
   */
  public int initialCategory = 0;

  public CountDownTimer debounceTimer = null;
  /**
   * Mirror the view model's loading and refreshing states; while true, the matching scroll
   * listener requests no further page.
   */
  public boolean isBulletinLoading = false;
  public boolean isShareaLoading = false;
  /**
   * Set from the hasMore LiveData; false stops scroll paging for that list.
   */
  public boolean canLoadMoreBulletins;
  public boolean canLoadMoreShareas;
  /**
   * Trimmed text the timer last fired on, including empty text; an edit that leaves the trimmed
   * text equal to it does not restart the timer.
   */
  public String lastSearchedQuery = "";
  /**
   * Last non-empty query actually searched; it drives highlighting, the count label and the
   * refetch when the tab is switched.
   */
  public String currentQuery= "";


  public SearchPostAdapter bulletinAdapter;
  public SearchShareaAdapter shareaAdapter;

  public SearchViewModel viewModel;

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_search_post);
    new AppLifeCycleUtil("SearchPost", getLifecycle());

    initialCategory = getIntent().getIntExtra("key_search_category", 0);

    // Choosing the tab here also sets selectedCategory and which list is visible, before any
    // results arrive.
    updateCategoryTabs(initialCategory == 0
            ? tvBulletin
            : tvCommunity
    );


    viewModel = new SearchViewModel();

    AppUtils.loadImage(this, DrawableIds.ic_spinner_blue, ivTopLoader);
    AppUtils.loadImage(this, DrawableIds.ic_spinner_blue, ivBottomLoader);
    tvSearchStatTitle.setText(getString(StringIds.label_search_inactive));
    tvSearchStatMsg.setText(getString(StringIds.label_search_inactive_subtitle));

    // A single divider decoration instance is added to both lists.
    Drawable myDrawable = getResources().getDrawable(DrawableResources.list_divider_foam);
    DividerItemDecoration decorator = new DividerItemDecoration(this,
            DividerItemDecoration.VERTICAL);
    decorator.setDrawable(myDrawable);
    rvSearchResult.addItemDecoration(decorator);
    rvSearchResultSharea.addItemDecoration(decorator);


    bulletinAdapter = new SearchPostAdapter(this);
    shareaAdapter = new SearchShareaAdapter(this);

    LinearLayoutManager bulletinLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
    rvSearchResult.setLayoutManager(bulletinLayoutManager);
    rvSearchResult.setAdapter(bulletinAdapter);

    LinearLayoutManager shareaLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
    rvSearchResultSharea.setLayoutManager(shareaLayoutManager);
    rvSearchResultSharea.setAdapter(shareaAdapter);




  searchView.setHint(StringIds.hint_search_post);
  searchView.requestFocus();
  searchView.textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
      // The text is trimmed, so input made only of spaces counts as empty and clears the search.
      String searchText = searchView.getText().trim();
      if (searchText.equals("")) {
        clearSearch();
      }else {
        // Here we restart the timer only if the search query changed
        if(!lastSearchedQuery.equals(searchText)) {
          // Cancelling and starting again restarts the full one-second wait; typing "bik" and then
          // "bike" within a second searches only "bike".
          if (debounceTimer != null) {
            debounceTimer.cancel();
          }
          debounceTimer.start();
        }
      }
    }
  };
  // The search view's clear control resets state through the same path as emptying the text.
  searchView.setOnClearListener(this::clearSearch);
  // The duration and the tick interval are both 1000 ms, and onTick does nothing, so the only
  // effect is onFinish, one second after the last start.
  debounceTimer = new CountDownTimer(1 * 1000, 1 * 1000) {
    @Override
    public void onTick(long l) {}

    @Override
    public void onFinish() {
      String searchText = searchView.getText().trim();
      if (!searchText.equals("")) {
        // Passing true forces a fresh fetch on the selected tab even when that tab's tag already
        // holds this text.
        performSearch(true, searchText);
        currentQuery = searchText;
      }
      // Recorded even when empty, so the watcher compares the next edit against what was last
      // handled.
      lastSearchedQuery = searchText;
    }
  };

  rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int visibleItemCount = bulletinLayoutManager.getChildCount();
      int totalItemCount = bulletinLayoutManager.getItemCount();
      int pastVisibleItems = bulletinLayoutManager.findFirstVisibleItemPosition();

      // Example: with 8 rows visible, the first at position 12, and 20 items loaded, 12 + 8 >= 20
      // means the end is reached; if bulletinCount is 45 and more are available, the next page is
      // requested. A first position of -1, with no rows laid out, is rejected, and totalItemCount
      // < bulletinCount stops requests once everything is loaded.
      if (!isBulletinLoading && canLoadMoreBulletins && visibleItemCount + pastVisibleItems >= totalItemCount
              && pastVisibleItems >= 0 && totalItemCount < bulletinCount
      ) {
        // Load the next page of the current query
        viewModel.bulletinsRefreshing = false;
        // These flags mark a page load rather than a fresh search; unlike performSearch, the
        // offset is not reset and the stored view model query is reused.
        viewModel.bulletinsLoading = true;
        viewModel.searchBulletins(viewModel.searchQuery);
      }
    }
  });

  rvSearchResultSharea.addOnScrollListener(new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int visibleItemCount = shareaLayoutManager.getChildCount();
      int totalItemCount = shareaLayoutManager.getItemCount();
      int pastVisibleItems = shareaLayoutManager.findFirstVisibleItemPosition();

      // Same end-of-list rule as the bulletin list, bounded by shareaCount.
      if (!isShareaLoading && canLoadMoreShareas && visibleItemCount + pastVisibleItems >= totalItemCount
              && pastVisibleItems >= 0 && totalItemCount < shareaCount
      ) {
        // Load the next page of the current query
        viewModel.shareasLoading = true;
        viewModel.shareasRefreshing = false;
        viewModel.searchShareas(viewModel.searchQuery);
      }
    }
  });

  // Hides the keyboard on any touch in either list; returning false leaves the event to the list,
  // so scrolling still works.
  View.OnTouchListener onTouchListener = (v, event) -> {
    AppUtils.hideKeyboard(this, searchView.getEdittext());
    return false;
  };

  rvSearchResult.setOnTouchListener(onTouchListener);
  rvSearchResultSharea.setOnTouchListener(onTouchListener);

    // Results always replace the bulletin adapter's data, but the panels switch only while the
    // bulletin tab is selected; an empty list shows the no-match message.
    viewModel.bulletins.observe(this, bulletins -> {
      if (selectedCategory != 0) {
        // A late result for the other tab leaves the shown containers as they are.
      } else if (bulletins.size() > 0) {
        showResults();
      } else {
        showStatus(getString(StringIds.message_no_matching_result), getString(StringIds.message_try_other_keyword));
      }
      llCategoryHolder.setVisibility(View.VISIBLE);

      // Line breaks in each title become spaces and the query is highlighted; this rewrites the
      // titles of the Post objects in the list before the adapter receives them.
      for (Post post : bulletins) {
        post.setTitle(TextFormatter
                .highlight(post.getTitle().replace("\n", " "), currentQuery));
      }
      bulletinAdapter.updatePosts(bulletins, currentQuery);
    });

    // A fresh search shows the top loader and hides both panels until the results observer picks
    // one of them.
    viewModel.bulletinsLoadingState.observe(this, (isLoading) -> {
      isBulletinLoading = isLoading;
      if (isLoading) {
        ivTopLoader.setVisibility(View.VISIBLE);
        llSearchStatusContainer.setVisibility(View.GONE);
        llSearchResultContainer.setVisibility(View.GONE);
      }else{
        ivTopLoader.setVisibility(View.GONE);
      }
    });

    // Page loads show the bottom loader; this observer and the loading observer both write
    // isBulletinLoading, so the latest change decides whether paging may continue.
    viewModel.bulletinsRefreshingState.observe(this, isLoading -> {
      isBulletinLoading = isLoading;
      ivBottomLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    });
    // Any bulletin error switches to the status panel, whichever tab is shown: offline title and
    // message without a connection, otherwise an empty title and a generic retry message.
    viewModel.bulletinsError.observe(this, error -> {
      AppUtils.hideKeyboard(this, searchView.getEdittext());

      if (!AppUtils.isNetworkConnected(this)) {
        showStatus(getString(StringIds.error_offline), getString(StringIds.error_offline_message));
      } else {
        showStatus("",getString(StringIds.error_something_wrong_try_again));
      }
    });

    // The total is always stored for paging, but the label changes only while the bulletin tab is
    // selected.
    viewModel.bulletinTotal.observe(this, (total) -> {
      bulletinCount = total;
      if (selectedCategory == 0) {
        updateResultCount(total);
      }
    });

    viewModel.bulletinsHasMore.observe(this, (isLoading) -> canLoadMoreBulletins = isLoading);

    // Same handling as the bulletin results for tab 1, except that the body text, not a title, is
    // flattened and highlighted.
    viewModel.shareas.observe(this, shareas -> {
      if (selectedCategory != 1) {
        // A late result for the other tab leaves the shown containers as they are.
      } else if (shareas.size() > 0) {
        showResults();
      } else {
        showStatus(getString(StringIds.message_no_matching_result), getString(StringIds.message_try_other_keyword));
      }
      llCategoryHolder.setVisibility(View.VISIBLE);

      for (ShareaPost post : shareas) {
        post.setBody(TextFormatter
                .highlight(post.getBody().replace("\n", " "), currentQuery));
      }
      shareaAdapter.updatePosts(shareas, currentQuery);
    });

    // Shares the top loader and panels with the bulletin loading state, so either category's
    // search hides both panels.
    viewModel.shareasLoadingState.observe(this, (isLoading) -> {
      isShareaLoading = isLoading;

      if (isLoading) {
        ivTopLoader.setVisibility(View.VISIBLE);
        llSearchStatusContainer.setVisibility(View.GONE);
        llSearchResultContainer.setVisibility(View.GONE);
      }else{
        ivTopLoader.setVisibility(View.GONE);
      }
    });

    viewModel.shareasRefreshingState.observe(this, isLoading -> {
      isShareaLoading = isLoading;
      ivBottomLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    });

    // Same error display as for bulletins, shown whichever tab is selected.
    viewModel.shareasError.observe(this, error -> {
      AppUtils.hideKeyboard(this, searchView.getEdittext());

      if (!AppUtils.isNetworkConnected(this)) {
        showStatus(getString(StringIds.error_offline), getString(StringIds.error_offline_message));
      } else {
        showStatus("", getString(StringIds.error_something_wrong_try_again));
      }
    });

    // Stored for community paging; the label changes only while tab 1 is selected.
    viewModel.shareaTotal.observe(this, (total) -> {
      shareaCount = total;
      if (selectedCategory == 1) {
        updateResultCount(total);
      }
    });

    viewModel.shareasHasMore.observe(this, (isLoading) -> canLoadMoreShareas = isLoading);
  }

  @OnClick({ViewIds.btn_back})
  void onBackButtonClick() {
    // Going through the back-press dispatcher lets any registered back callbacks run before the
    // default back action.
    getOnBackPressedDispatcher().onBackPressed();
  }

  /**
   * This resets counts, both lists and the label, and shows the status container. The tags on the
   * tab views are cleared.
   */
  public final void clearSearch() {
    searchView.getEdittext().getText().clear();
    searchView.requestFocus();

    currentQuery = "";
    lastSearchedQuery = "";
    bulletinCount = 0;
    shareaCount = 0;
    // With both tags cleared, the next search on either tab is fetched fresh instead of being
    // served from the adapters.
    tvBulletin.setTag(null);
    tvCommunity.setTag(null);
    tvResultCount.setText("");
    llCategoryHolder.setVisibility(View.GONE);
    // Emptying both adapters means a later tab switch with no query shows no old rows.
    shareaAdapter.updatePosts(Collections.emptyList(), currentQuery);
    bulletinAdapter.updatePosts(Collections.emptyList(), currentQuery);
    llSearchStatusContainer.setVisibility(View.VISIBLE);
    llSearchResultContainer.setVisibility(View.GONE);
  }

  @OnClick({ViewIds.tv_bulletin_category, ViewIds.tv_community_category})
  public void OnToggleClick(View view) {
    // The tab switch then reuses that tab's results when its tag equals currentQuery, or fetches
    // them. Example: after searching "bike" on bulletins, opening community (tag null) fetches,
    // while returning to bulletins (tag "bike") only redraws the count and panel.
    updateCategoryTabs(view);
    rvSearchResult.setVisibility(selectedCategory == 0 ? View.VISIBLE : View.INVISIBLE);
    rvSearchResultSharea.setVisibility(selectedCategory == 1 ? View.VISIBLE : View.INVISIBLE);
    performSearch(false,currentQuery != null ? currentQuery : "");
  }

  public final void updateCategoryTabs(View view) {
    // Only the bulletin tab's id selects 0; any other view, including the community tab, selects
    // 1, and the selected and unselected backgrounds and text colours are swapped to match.
    if (view.getId() == ViewIds.tv_bulletin_category) {
      selectedCategory = 0;
      rvSearchResult.setVisibility(View.VISIBLE);
      rvSearchResultSharea.setVisibility(View.INVISIBLE);
      tvBulletin.setBackgroundResource(DrawableResources.bg_category_selector_ocean);
      tvBulletin.setTextColor(getResources().getColor(ColorIds.white));
      tvCommunity.setBackgroundResource(DrawableResources.bg_category_selector_white);
      tvCommunity.setTextColor(getResources().getColor(ColorIds.half_baked));
    } else {
      selectedCategory = 1;
      rvSearchResult.setVisibility(View.INVISIBLE);
      rvSearchResultSharea.setVisibility(View.VISIBLE);
      tvCommunity.setBackgroundResource(DrawableResources.bg_category_selector_ocean);
      tvCommunity.setTextColor(getResources().getColor(ColorIds.white));
      tvBulletin.setBackgroundResource(DrawableResources.bg_category_selector_white);
      tvBulletin.setTextColor(getResources().getColor(ColorIds.half_baked));
    }
  }

  /**
   * Opens bulletin post details for the given post id.
   */
  @Override
  public void onQuerySubmitted(String postId) {
    Intent intent = new Intent(this, PostDetailsActivity.class);
    intent.putExtra("key_post_id", postId);
    startActivity(intent);
  }

  /**
   * Opens community post details, passing the whole search result object and a community type
   * marker.
   */
  @Override
  public void onPostClicked(SearchShareaPost shareaPost) {
    Intent intent = new Intent(this, ShareaDetailsActivity.class);
    intent.putExtra("key_obj_post", shareaPost);
    intent.putExtra("key_post_type", "type_community");
    startActivity(intent);
  }

  public final void showResults() {
    llSearchResultContainer.setVisibility(View.VISIBLE);
    llSearchStatusContainer.setVisibility(View.GONE);
  }

  /**
   * Used for no-match, offline and error states; it hides the result panel so the two panels never
   * show together.
   */
  public final void showStatus(String title, String msg) {
    llSearchResultContainer.setVisibility(View.GONE);
    llSearchStatusContainer.setVisibility(View.VISIBLE);

    tvSearchStatTitle.setText(title);
    tvSearchStatMsg.setText(msg);
  }

  public final void updateResultCount(int totalCount) {
    // The plural form is chosen by totalCount, and the text is parsed as HTML. Example: 3 results
    // for "bike" on a tab labelled "Bulletin" passes "3", "bike" and "bulletin" as the format
    // arguments.
    String displayString = getResources().getQuantityString(
            StringResources.label_results_for_keyword,
            totalCount,
            String.valueOf(totalCount),
            currentQuery,
            (selectedCategory == 0
                    ? tvBulletin
                    : tvCommunity).getText().toString().toLowerCase());

    Spanned resultHTML = Html.fromHtml(displayString);
    tvResultCount.setText(resultHTML);
  }

  /**
   * Starts a fresh query for the selected tab, or redisplays what that tab already holds; an empty
   * searchText starts nothing.
   */
  public final void performSearch(boolean isAppendResults,String searchText){
    String searchTag;
    // The tab bar is shown even for empty text, in which case nothing else happens.
    llCategoryHolder.setVisibility(View.VISIBLE);
    if(!searchText.equals("")) {
      if (selectedCategory == 0) {
        searchTag = tvBulletin.getTag() != null ? tvBulletin.getTag().toString() : "";
        // A fetch happens when the tab's tag differs from the text or the caller forces one;
        // otherwise the stored total and the adapter's rows are shown again.
        if (!searchTag.equals(searchText) || isAppendResults) {
          // The tag is set before the request, so switching back to this tab does not fetch the
          // same query again.
          tvBulletin.setTag(searchText);
          // Reset paging and start a fresh bulletin search
          viewModel.bulletinOffset = 0;
          viewModel.searchQuery = searchText;
          viewModel.bulletinsRefreshing = true;
          viewModel.bulletinsLoading = false;
          // Setting the loading state directly shows the top loader and hides both panels before
          // the request starts.
          viewModel.bulletinsLoadingState.setValue(true);
          viewModel.searchBulletins(searchText);
        } else {
          // Uses the stored total, so the label matches the last results fetched for this tab.
          updateResultCount(bulletinCount);
          if (bulletinAdapter.getItemCount() > 0) {
            showResults();
          } else {
            showStatus(getString(StringIds.message_no_matching_result), getString(StringIds.message_try_other_keyword));
          }

        }
      } else {
        // Same flow for the community tab, with its own tag, offset, flags and count.
        searchTag = tvCommunity.getTag() != null ? tvCommunity.getTag().toString() : "";
        if (!searchTag.equals(searchText) || isAppendResults) {
          tvCommunity.setTag(searchText);
          // Reset paging and start a fresh community search
          viewModel.shareaOffset = 0;
          viewModel.searchQuery = searchText;
          viewModel.shareasLoading = false;
          viewModel.shareasRefreshing = true;
          viewModel.shareasLoadingState.setValue(true);
          viewModel.searchShareas(searchText);
        } else {
          updateResultCount(shareaCount);
          if (shareaAdapter.getItemCount() > 0) {
            showResults();
          } else {
            showStatus(getString(StringIds.message_no_matching_result), getString(StringIds.message_try_other_keyword));
          }
        }
      }
    }
  }
}
