/*
 * Replaces the view model's contact list with the repository's search results for the query and
 * emits that list as Success, or ErrorState on ServiceException.
 */
package app.contacts.search.ui

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.repository.network.model.ServiceException

internal class SearchContactsJob(
	private val query: String,
	private val owner: ContactSearchOwner
) {
	suspend operator fun invoke(
		collector: LiveDataScope<Resource<List<Contact>>>
	) {
		collector.emit(Resource.Loading)

		try {
			// Cleared before the request, so a failed search leaves the list empty.
			owner.viewModel.contacts.clear()

			val results = owner.viewModel.contactRepository.doContactSearch(query = query)
			owner.viewModel.contacts.addAll(results)

			collector.emit(Resource.Success(owner.viewModel.contacts))
		} catch (e: ServiceException) {
			collector.emit(Resource.ErrorState(exception = e))
		}
	}
}
