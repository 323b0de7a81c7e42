package app.myposts

import app.core.resource.Resource
import com.velvifen.core_lib.models.ShareaPost
import kotlin.coroutines.cancellation.CancellationException
import com.velvifen.sharea.service.model.request.DeleteShareaPostReq
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class DeletePostAction(private val post:ShareaPost, private val handler: PostUpdateMapper<*, *>) : suspend (LiveDataScope<Resource<List<ShareaPost>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<List<ShareaPost>>>) {
        scope.emit(Resource.Loading)
        try {
            withContext(handler.viewModel.scope) {
                handler.repository.shareaService.doDeleteShareaPost(
                    DeleteShareaPostReq(post.postId)
                ).await()
            }
            // The post leaves the local list only after the server delete returns; on a
            // failure the list stays unchanged and an error is emitted instead.
            handler.viewModel.posts.remove(post)
            scope.emit(Resource.Success(handler.viewModel.posts))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            scope.emit(Resource.ErrorState(e))
            e.printStackTrace()
        }
    }

}
