/*
 * Sends a contact request for one non-contact, then sets its status to INVITED through the
 * listener's view model, emitting Loading, then Success or an ErrorState, into the LiveData scope.
 */
package app.contacts.noncontact

import app.core.resource.Resource
import com.velvifen.core_lib.models.NonContact
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope

class InviteNonContact(
  private val scope: LiveDataScope<Resource<Unit>>,
  private val nonContact: NonContact,
  private val listener: InviteCallback,
) {

  suspend operator fun invoke() {
    scope.emit(Resource.Loading)

    try {
      listener.viewModel.contactsRepository.doSendContactRequest(nonContact.userId)
    } catch (se: ServiceException) {
      scope.emit(Resource.ErrorState(se))
      // Returning here leaves the status unchanged when the request itself fails.
      return
    }
    try {
      listener.viewModel.updateStatus(nonContact, "INVITED")
      scope.emit(Resource.Success(Unit))
    } catch (se: ServiceException) {
      scope.emit(Resource.ErrorState(se))
    }


  }

}
