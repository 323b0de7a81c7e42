/*
 * Cancels the contact request for one non-contact, then sets its status back to NON-CONTACT
 * through the listener's view model, emitting Loading, then Success or an ErrorState, into the
 * LiveData scope.
 */
package app.contacts.noncontact

import app.core.resource.Resource
import com.velvifen.core_lib.models.NonContact
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope

class MarkNonContact(
  private val scope: LiveDataScope<Resource<Unit>>,
  private val nonContact: NonContact,
  private val listener: MarkCallback,
) {

  suspend operator fun invoke() {
    scope.emit(Resource.Loading)

    try {
      listener.viewModel.contactsRepository.doCancelContactRequest(nonContact.userId)
    } catch (se: ServiceException) {
      scope.emit(Resource.ErrorState(se))
      // Returning here means a failed cancel never touches the local status.
      return
    }
    try {
      listener.viewModel.updateStatus(nonContact, "NON-CONTACT")
      scope.emit(Resource.Success(Unit))
    } catch (se: ServiceException) {
      scope.emit(Resource.ErrorState(se))
    }
  }

}
