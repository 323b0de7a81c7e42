/*
 * Loads posts in pages of twenty into the view model's shared list, emitting Loading, then Success
 * with that list or ErrorState. View-model flags for a load in progress and for more pages
 * available gate each call.
 */
package app.myposts

import app.core.resource.Resource
import app.util.BaseRequestBuilder
import com.velvifen.core_lib.models.ShareaPost
import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

internal class LoadMyPostsAction(val refresh:Boolean, private val listener: RefreshMapper<*, *>) : suspend (LiveDataScope<Resource<List<ShareaPost>>>) -> Unit {

    private val pageLimit:Int = 20


    override suspend fun invoke(scope: LiveDataScope<Resource<List<ShareaPost>>>) {
        if (listener.viewModel.loadingMore || !listener.viewModel.canLoadMore) return

        scope.emit(Resource.Loading)

        listener.viewModel.loadingMore = true

        try {
            // A refresh restarts at offset zero, and the old list is cleared only once the
            // response arrives.
            if (refresh) {
                listener.viewModel.pageNumber = 0
            }
            val data = withContext(listener.viewModel.scope) {
                listener.repository.shareaService.doGetMyPosts(
                    BaseRequestBuilder.header(),
                    pageLimit,
                    listener.viewModel.pageNumber,
                    listener.viewModel.pageNumber != 0
                ).awaitFirst()
            }
            if (listener.viewModel.pageNumber == 0) {
                listener.viewModel.posts.clear()
            }
            // skip posts that are already in the list
            data.postList.forEach{
                // Posts already held are matched by postId, so overlapping pages add nothing
                // twice.
                if (listener.viewModel.posts.find { p-> p.postId == it.postId } == null)
                    listener.viewModel.posts.add(it)
            }
            scope.emit(Resource.Success(listener.viewModel.posts))
            listener.viewModel.canLoadMore = data.isHasMore
            // The offset becomes the list size: holding 20 posts, the next call asks from 20.
            listener.viewModel.pageNumber = listener.viewModel.posts.size
            listener.viewModel.loadingMore = false
        } catch (e: Exception) {
            // Cancellation is rethrown, and the finally block still clears the loading flag.
            if (e is CancellationException) throw e
            scope.emit(Resource.ErrorState(e))
            e.printStackTrace()
            listener.viewModel.loadingMore = false
        } finally {
            listener.viewModel.loadingMore = false
        }
    }
}
