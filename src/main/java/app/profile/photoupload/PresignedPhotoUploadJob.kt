/*
 * Uploads the cropped image file to the presigned target described by photo, and reports progress
 * as Loading, then either Success carrying photo.fileURL or ErrorState for a ServiceException.
 */
package app.profile.photoupload

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.profile.service.model.PreSignedProfileMediaRes
import kotlinx.coroutines.withContext

class PresignedPhotoUploadJob(
    private val photo: PreSignedProfileMediaRes,
    private val owner: PresignedMediaUploadMapper<*, *>
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<String?>>) {
        scope.emit(Resource.Loading)
        try {
            withContext(owner.viewModel.scope) {
                // croppedFile must already hold a value; only ServiceException is caught, so any
                // other failure propagates to the caller.
                owner.profileRepository.doS3Upload(photo, owner.viewModel.croppedFile.value!!)
                scope.emit(Resource.Success(photo.fileURL))
            }
        } catch (e: ServiceException) {
            e.printStackTrace()
            scope.emit(Resource.ErrorState(e))
        }
    }
}
