package app.contacts.noncontact

import app.core.resource.Resource
import com.velvifen.core_lib.models.NonContact
import com.velvifen.core_lib.repository.network.model.ServiceException
import o.o.y

class InviteNonContact(
  private val scope: y,
  private val nonContact: NonContact,
  private val listener: InviteCallback,
) {

  suspend operator fun invoke() {
    scope.a(Resource.Loading)

    try {
      listener.viewModel.contactsRepository.sendContactRequest(nonContact.userId)
    } catch (se: ServiceException) {
      scope.a(Resource.ErrorState(se))
      // A failed request returns here, so the status never changes to INVITED.
      return
    }
    try {
      // Runs only once the request succeeded; Success follows only if this update succeeds too.
      listener.viewModel.updateStatus(nonContact, "INVITED")
      scope.a(Resource.Success(Unit))
    } catch (se: ServiceException) {
      scope.a(Resource.ErrorState(se))
    }


  }

}
