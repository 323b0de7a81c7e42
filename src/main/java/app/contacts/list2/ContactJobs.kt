package app.contacts.list2

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.Contact
import kotlin.coroutines.Continuation

/** Whatever runs LoadContactsPageJob: it hands over the list's view model. */
internal interface ContactPageOwner {
	val viewModel: ContactsViewModel
}

/** Whatever runs AddContactJob (the remove job): it hands over the list's view model. */
internal interface ContactAddOwner {
	val viewModel: ContactsViewModel
}

/** The liveData block that loads the next page of contacts, from the start when reset is true. */
internal class LoadContactsBlock(
	private val reset: Boolean?,
	completion: Continuation<*>?,
	override val viewModel: ContactsViewModel
) : ContactPageOwner, suspend (LiveDataScope<Resource<List<Contact>>>) -> Unit {
	override suspend fun invoke(scope: LiveDataScope<Resource<List<Contact>>>) {
		LoadContactsPageJob(reset, this).invoke(scope)
	}
}

/** The liveData block that removes one contact. */
internal class RemoveContactBlock(
	private val contact: Contact,
	completion: Continuation<*>?,
	override val viewModel: ContactsViewModel
) : ContactAddOwner, suspend (LiveDataScope<Resource<Unit>>) -> Unit {
	override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
		AddContactJob(contact, this).invoke(scope)
	}
}
