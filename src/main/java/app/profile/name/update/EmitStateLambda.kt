package app.profile.name.update

import app.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class EmitStateLambda(internal val _this_EmitContext: NameEditViewModel.EmitContext) {
    suspend operator fun invoke(cause: FlowCollector<Resource<*>>) {
        // Reads canSave when the flow is collected and emits it once as Success.
        cause.emit(Resource.Success(_this_EmitContext.viewModel.canSave.get()))
        return
    }
}
