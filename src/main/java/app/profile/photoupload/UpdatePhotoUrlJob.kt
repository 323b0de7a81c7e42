/*
 * Saves an already uploaded photo URL through the profile repository, and emits Loading, then
 * Success(Unit) once uploadPhoto returns or ErrorState if it throws a ServiceException.
 */
package app.profile.photoupload

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

class UpdatePhotoUrlJob(
    private val url: String,
    private val owner: PhotoUrlSaveMapper<*, *>
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        scope.emit(Resource.Loading)
        try {
            withContext(owner.viewModel.scope) {
                owner.profileRepository.uploadPhoto(url)
                // Success is emitted only after uploadPhoto completes without throwing.
                scope.emit(Resource.Success(Unit))
            }
        } catch (e: ServiceException) {
            e.printStackTrace()
            scope.emit(Resource.ErrorState(e))
        }
    }
}
