/*
 * Runs paged searches for bulletin posts and sharea posts and exposes results, totals, has-more
 * flags, loading and refreshing flags and error messages as LiveData for the screen to observe.
 * Each search asks the shared repository's service for a page of 20 starting at the current
 * offset, does the work on the IO scheduler and delivers it on the main thread. Results then flow
 * into the loaded or error handler, and the completion handler moves the offset to the list size.
 * Offset zero replaces the list while any other offset appends to it. Subscriptions are collected
 * so clearing the model cancels them.
 */
package app.home.search;

import com.velvifen.home_ui.model.SearchBulletinPost;
import com.velvifen.home_ui.model.SearchShareaPost;
import com.velvifen.home_ui.service.model.response.SearchRes;

import app.data.search.HomeRepository;
import app.util.BaseRequestBuilder;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Handles searching of bulletin and sharea posts and their MutableLiveData.
 * One repository {@link HomeRepository} is used for this viewModel.
 */
public class SearchViewModel extends ViewModel {

    public String searchQuery = "";

    //region Bulletins
    public boolean bulletinsLoading = false;
    /**
     * Plain flags the caller sets before a search; they are copied into the LiveData state fields.
     */
    public boolean bulletinsRefreshing = false;
    /**
     * Paging start for the next bulletin request; zero means a fresh search whose result replaces
     * the list.
     */
    public int bulletinOffset = 0;
    public MutableLiveData<List<SearchBulletinPost>> bulletins = new MutableLiveData<>();
    public MutableLiveData<Integer> bulletinTotal = new MutableLiveData<>();
    public MutableLiveData<Boolean> bulletinsHasMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> bulletinsLoadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> bulletinsRefreshingState = new MutableLiveData<>();
    public MutableLiveData<String> bulletinsError = new MutableLiveData<>();
    //endregion

    //region Shareas
    public boolean shareasLoading = false;
    public boolean shareasRefreshing = false;
    public int shareaOffset = 0;
    public MutableLiveData<List<SearchShareaPost>> shareas = new MutableLiveData<>();
    public MutableLiveData<Integer> shareaTotal = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareasHasMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareasLoadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareasRefreshingState = new MutableLiveData<>();
    public MutableLiveData<String> shareasError = new MutableLiveData<>();
    //endregion

    public CompositeDisposable disposables = new CompositeDisposable();

    public final void searchBulletins(String searchQuery) {
        // Only publishes the current flags, so the caller must set bulletinsLoading or
        // bulletinsRefreshing first for the screen to show progress.
        setBulletinsLoadingState(bulletinsLoading, bulletinsRefreshing);

        // lazily create the shared repository instance
        if (HomeRepository.instance == null) {
            HomeRepository.instance = new HomeRepository();
        }
        // Observing on the main thread matters because every handler calls setValue, which
        // LiveData allows only there.
        Disposable subscription = HomeRepository.instance.homeService.doSearchPosts(BaseRequestBuilder.build(), true, 20, bulletinOffset, searchQuery)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBulletinsLoaded,
                        this::onBulletinsError,
                        this::syncBulletinOffset
                );

        // Kept so onCleared can cancel a request still in flight.
        disposables.add(subscription);
    }

    public final void searchShareas(String searchQuery) {
        setShareasLoadingState(shareasLoading, shareasRefreshing);

        // lazily create the shared repository instance
        if (HomeRepository.instance == null) {
            HomeRepository.instance = new HomeRepository();
        }
        Disposable subscription = HomeRepository.instance.homeService.doSearchSharea(BaseRequestBuilder.build(), true, 20, shareaOffset, searchQuery)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::onShareasLoaded,
                        this::onShareasError,
                        this::syncShareaOffset
                );

        disposables.add(subscription);
    }

    /**
     * Completion callback: after pages of 20 and 15, the list holds 35 and the next request starts
     * at 35. An empty or unset list leaves the offset where it was.
     */
    public final void syncBulletinOffset() {
        if (this.bulletins.getValue() != null && !this.bulletins.getValue().isEmpty()) {
            int postsSize = bulletins.getValue().size();
            this.bulletinOffset = postsSize;
        }
        this.bulletinsLoading = false;
        this.bulletinsRefreshing = false;
        setBulletinsLoadingState(bulletinsLoading, bulletinsRefreshing);
    }

    public final void syncShareaOffset() {
        if (this.shareas.getValue() != null && !this.shareas.getValue().isEmpty()) {
            int postsSize = shareas.getValue().size();
            this.shareaOffset = postsSize;
        }
        this.shareasLoading = false;
        this.shareasRefreshing = false;
        setShareasLoadingState(shareasLoading, shareasRefreshing);
    }

    /**
     * For an appended page the existing list is changed in place, so bulletins must already hold a
     * list whenever the offset is non-zero. Setting the same list again is what notifies
     * observers.
     */
    public final void onBulletinsLoaded(SearchRes<SearchBulletinPost> res) {
        if (bulletinOffset == 0) {
            if(res.getPosts()!=null) {
                bulletins.setValue(res.getPosts());
            }
        } else {
            List<SearchBulletinPost> newList = bulletins.getValue();
            if (res.getPosts() != null) {
                newList.addAll(res.getPosts());
            }
            // For example, offset 20 plus 15 new posts gives a list of 35 and an offset of 35.
            bulletinOffset = newList.size();
            bulletins.setValue(newList);
        }
        bulletinsHasMore.setValue(res.hasMore());
        bulletinTotal.setValue(res.getTotalCount());
        bulletinsLoading = false;
        bulletinsRefreshing = false;
        setBulletinsLoadingState(bulletinsLoading, bulletinsRefreshing);
    }


    /**
     * Works the same as the bulletin handler, but on the sharea list and offset.
     */
    public final void onShareasLoaded(SearchRes<SearchShareaPost> res) {
        if (shareaOffset == 0) {
            if(res.getPosts()!=null) {
            shareas.setValue(res.getPosts());
        }
        } else {
            List<SearchShareaPost> newList = shareas.getValue();
            if (res.getPosts() != null) {
                newList.addAll(res.getPosts());
            }
            shareaOffset = newList.size();
            shareas.setValue(newList);
        }
        shareasHasMore.setValue(res.hasMore());
        shareaTotal.setValue(res.getTotalCount());
        shareasLoading = false;
        shareasRefreshing = false;
        setShareasLoadingState(shareasLoading, shareasRefreshing);
    }

    /**
     * Stores the message for the screen and clears both flags so progress stops, but the offset
     * and list are left untouched.
     */
    public final void onBulletinsError(Throwable t) {
        bulletinsError.setValue(t.getMessage());
        t.printStackTrace();
        bulletinsLoading = false;
        bulletinsRefreshing = false;
        setBulletinsLoadingState(bulletinsLoading, bulletinsRefreshing);
    }

    public final void onShareasError(Throwable t) {
        t.printStackTrace();
        shareasError.setValue(t.getMessage());
        shareasLoading = false;
        shareasRefreshing = false;
        setShareasLoadingState(shareasLoading, shareasRefreshing);
    }

    /**
     * Pushes both flags together so the loading and refreshing indicators stay consistent.
     */
    public final void setBulletinsLoadingState(boolean loading, boolean refreshing) {
        bulletinsLoadingState.setValue(loading);
        bulletinsRefreshingState.setValue(refreshing);
    }

    public final void setShareasLoadingState(boolean loading, boolean refreshing) {
        shareasLoadingState.setValue(loading);
        shareasRefreshingState.setValue(refreshing);
    }

    @Override
    public void onCleared() {
        // Cancels every collected request, so no handler writes to LiveData after the model is
        // gone.
        disposables.dispose();
    }

}
