/*
 * Toggles a post's saved state optimistically: the local entry is flagged first and the repository
 * call runs after it, and if that call throws a ServiceException the local change is undone before
 * ErrorState is emitted.
 */
package app.profile.savedposts

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.profile.model.SavedPost

class SavedPostToggleJob(
    private val args: Pair<Int, Boolean>,
    private val owner: SavedPostsViewModel
) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Boolean>>) {
        val position = args.first
        val saved = args.second
        // position must be a valid index into owner.posts; the post is read once here, so the
        // later revert applies to the same entry.
        val post: SavedPost = owner.posts[position]

        owner.updateSavedFlag(position, saved, post)

        scope.emit(Resource.Loading)
        try {
            owner.repository.setSaveState(post.postId, saved)
            scope.emit(Resource.Success(saved))
        } catch (e: ServiceException) {
            // Revert the optimistic update when the request fails.
            owner.updateSavedFlag(position, !saved, post)
            scope.emit(Resource.ErrorState(e))
            e.printStackTrace()
        }
    }
}
