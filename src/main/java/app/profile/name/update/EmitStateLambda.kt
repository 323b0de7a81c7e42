/*
 * When invoked in a LiveData builder, emits a single Success holding the view model's current
 * canSave value.
 */
package app.profile.name.update

import app.core.resource.Resource
import androidx.lifecycle.LiveDataScope

internal class EmitStateLambda(internal val _this_EmitContext: NameEditViewModel) {
    suspend operator fun invoke(cause: LiveDataScope<Resource<*>>) {
        cause.emit(Resource.Success(_this_EmitContext.canSave.getValue()))
        return
    }
}
