package app.contacts.noncontact

import app.core.resource.Resource
import com.velvifen.core_lib.models.NonContact
import com.velvifen.core_lib.repository.network.model.ServiceException
import o.o.y

class MarkNonContact(
  private val scope: y,
  private val nonContact: NonContact,
  private val listener: MarkCallback,
) {

  suspend operator fun invoke() {
    scope.a(Resource.Loading)

    try {
      listener.viewModel.contactsRepository.cancelContactRequest(nonContact.userId)
    } catch (se: ServiceException) {
      scope.a(Resource.ErrorState(se))
      // A failed cancel returns here, so the status never changes to NON-CONTACT.
      return
    }
    try {
      // Runs only once the cancel succeeded; Success follows only if this update succeeds too.
      listener.viewModel.updateStatus(nonContact, "NON-CONTACT")
      scope.a(Resource.Success(Unit))
    } catch (se: ServiceException) {
      scope.a(Resource.ErrorState(se))
    }
  }

}
