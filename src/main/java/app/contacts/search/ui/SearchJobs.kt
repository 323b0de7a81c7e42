package app.contacts.search.ui

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import kotlin.coroutines.Continuation

/** Whatever runs SearchContactsJob: it hands over the search view model. */
internal interface ContactSearchOwner {
	val viewModel: ContactSearchViewModel
}

/** Whatever runs RemoveContactJob: it hands over the search view model. */
internal interface ContactRemoveOwner {
	val viewModel: ContactSearchViewModel
}

/** The liveData block that searches my contacts by name. */
internal class SearchContactsBlock(
	private val query: String,
	completion: Continuation<*>?,
	override val viewModel: ContactSearchViewModel
) : ContactSearchOwner, suspend (LiveDataScope<Resource<List<Contact>>>) -> Unit {
	override suspend fun invoke(scope: LiveDataScope<Resource<List<Contact>>>) {
		SearchContactsJob(query, this).invoke(scope)
	}
}

/** The liveData block that removes one contact found by the search. */
internal class RemoveContactBlock(
	private val contact: Contact,
	completion: Continuation<*>?,
	override val viewModel: ContactSearchViewModel
) : ContactRemoveOwner, suspend (LiveDataScope<Resource<List<Contact>>>) -> Unit {
	override suspend fun invoke(scope: LiveDataScope<Resource<List<Contact>>>) {
		RemoveContactJob(contact, this).invoke(scope)
	}
}
