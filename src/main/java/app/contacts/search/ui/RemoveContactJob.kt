/*
 * Removes a contact on the server, then drops it from the view model's list and emits that list as
 * Success; ErrorState covers ServiceException.
 */
package app.contacts.search.ui

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.repository.network.model.ServiceException

internal class RemoveContactJob(
	private val contact: Contact,
	private val owner: ContactRemoveOwner
) {
	suspend operator fun invoke(
		collector: LiveDataScope<Resource<List<Contact>>>
	) {
		collector.emit(Resource.Loading)

		try {
			owner.viewModel.contactRepository.removeContact(
				userId = contact.userId,
				firstName = contact.firstName,
				lastName = contact.lastName
			)

			// Runs only after the server call returns, so a failed request leaves the local list
			// unchanged.
			owner.viewModel.contacts.remove(contact)

			collector.emit(Resource.Success(owner.viewModel.contacts))
		} catch (e: ServiceException) {
			collector.emit(Resource.ErrorState(exception = e))
		}
	}
}
