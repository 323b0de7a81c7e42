/*
 * Appends one page of up to 20 contacts to the view model's shared list, then emits Success with
 * the whole accumulated list.
 */
package app.contacts.list2

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.repository.network.model.ServiceException

internal class LoadContactsPageJob(
	private val forceRefresh: Boolean?,
	private val owner: ContactPageOwner
) {
	suspend operator fun invoke(
		collector: LiveDataScope<Resource<List<Contact>>>
	) {
		collector.emit(Resource.Loading)

		try {
			// A forced refresh restarts from page 0 and drops previously loaded contacts; null
			// counts as no refresh.
			if (forceRefresh == true) {
				owner.viewModel.currentPage = 0
				owner.viewModel.contacts.clear()
			}

			val response = owner.viewModel.contactsRepository.getContacts(
				isFetchAll = true,
				page = owner.viewModel.currentPage,
				size = 20
			)

			owner.viewModel.canLoadMore = response.hasMore()
			// The next request's page is the response's lastSeen parsed as an integer.
			owner.viewModel.currentPage = Integer.parseInt(response.lastSeen!!)

			owner.viewModel.contacts.addAll(response.contacts!!)

			collector.emit(Resource.Success(owner.viewModel.contacts))
		} catch (e: ServiceException) {
			collector.emit(Resource.ErrorState(exception = e))
		}
	}
}
