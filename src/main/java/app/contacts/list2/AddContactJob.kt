/*
 * Suspending job that reports one repository call into a LiveData scope: Loading, then
 * Success(Unit) once the call returns.
 */
package app.contacts.list2

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.repository.network.model.ServiceException

internal class AddContactJob(
	private val contact: Contact,
	private val owner: ContactAddOwner
) {
	suspend operator fun invoke(
		collector: LiveDataScope<Resource<Unit>>
	) {
		collector.emit(Resource.Loading)

		try {
			owner.viewModel.contactsRepository.removeContact(
				userId = contact.userId,
				firstName = contact.firstName,
				lastName = contact.lastName
			)

			collector.emit(Resource.Success(Unit))
		} catch (e: ServiceException) {
			// Only ServiceException becomes ErrorState; any other exception propagates out of
			// invoke.
			collector.emit(Resource.ErrorState(exception = e))
		}
	}
}
