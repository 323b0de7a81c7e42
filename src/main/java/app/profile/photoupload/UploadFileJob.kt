/*
 * Requests presigned media details for a local file and publishes the repository response, which
 * gives a later step a target to upload to; progress goes out as Loading, then Success with the
 * response or ErrorState.
 */
package app.profile.photoupload

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.profile.service.model.PreSignedProfileMediaRes
import java.io.File
import kotlinx.coroutines.withContext

class UploadFileJob(
    private val file: File,
    private val owner: PresignedUrlMapper<*, *>
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<PreSignedProfileMediaRes>>) {
        scope.emit(Resource.Loading)
        try {
            withContext(owner.viewModel.scope) {
                // Both this call and the emit run in the context given by owner.viewModel.scope.
                val res = owner.profileRepository.doPresignedMedia(file)
                scope.emit(Resource.Success(res))
            }
        } catch (e: ServiceException) {
            e.printStackTrace()
            scope.emit(Resource.ErrorState(e))
        }
    }
}
