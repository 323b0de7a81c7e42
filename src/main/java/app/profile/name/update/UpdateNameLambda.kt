/*
 * Emits Loading, then posts the view model's first and last name through the mapper's repository
 * inside withContext on the view model's scope. It emits Success(Unit) once that call returns, or
 * ErrorState when it throws a ServiceException.
 */
package app.profile.name.update

import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext

internal class UpdateNameLambda(internal val _this_SaveNameMapper: SaveNameMapper<*, *>) {
    suspend operator fun invoke(`$this$flow`: LiveDataScope<Resource<*>>) {
        `$this$flow`.emit(Resource.Loading as Resource<*>)

        try {
            withContext(_this_SaveNameMapper.viewModel.scope) {
                _this_SaveNameMapper.repository.postUpdateName(
                    _this_SaveNameMapper.viewModel.firstName,
                    _this_SaveNameMapper.viewModel.lastName,
                )
            }

            `$this$flow`.emit(Resource.Success(Unit))
        } catch (ex: ServiceException) {
            // Only ServiceException is caught here, so other exceptions leave the builder and no
            // ErrorState is emitted.
            ex.printStackTrace()
            `$this$flow`.emit(Resource.ErrorState(ex))
        }

    }
}
