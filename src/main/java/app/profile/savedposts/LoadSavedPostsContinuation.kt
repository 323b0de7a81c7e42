/*
 * Fetches one page of saved posts into the view model's shared state and reports it through a
 * LiveData scope: first Loading, then Success with the accumulated list, or ErrorState on a
 * ServiceException. lastTimestamp is the paging cursor, zero means the first page, and reset
 * forces that.
 */
package app.profile.savedposts

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.profile.model.SavedPost

suspend fun SavedPostsViewModel.loadSavedPosts(
    scope: LiveDataScope<Resource<List<SavedPost>>>,
    reset: Boolean
) {
    scope.emit(Resource.Loading)
    isLoading = true

    try {
        if (reset) {
            lastTimestamp = 0
        }

        // No saved timestamp yet means the first page is requested
        val isLoadingMore = lastTimestamp != 0L

        val response = repository.getSavedPosts(
            isLoadingMore,
            if (!isLoadingMore) {
                null
            } else {
                lastTimestamp
            }
        )

        if (!isLoadingMore) {
            posts.clear()
        }

        posts.addAll(response.savedPosts)
        if (posts.isNotEmpty()) {
            // The last post's savedTimeStamp becomes the cursor sent on the next call; if posts
            // stays empty, lastTimestamp is left unchanged.
            lastTimestamp = posts[posts.lastIndex].savedTimeStamp
        }
        hasMore = response.hasMore
        isLoading = false
        scope.emit(Resource.Success(posts))
    } catch (e: ServiceException) {
        scope.emit(Resource.ErrorState(e))
        e.printStackTrace()
        isLoading = false
    } finally {
        isLoading = false
    }
}
