package app.contacts.noncontact

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.core_lib.models.NonContact
import kotlin.coroutines.Continuation

/** Whatever runs InviteNonContact: it hands over the search view model. */
interface InviteCallback {
  val viewModel: NonContactViewModel
}

/** Whatever runs MarkNonContact: it hands over the search view model. */
interface MarkCallback {
  val viewModel: NonContactViewModel
}

/** Whatever runs SearchNonContacts: it hands over the search view model. */
interface SearchCallback {
  val viewModel: NonContactViewModel
}

/** The liveData block that invites one person. */
class InviteNonContactBlock(
  private val contact: NonContact,
  completion: Continuation<*>?,
  override val viewModel: NonContactViewModel,
) : InviteCallback, suspend (LiveDataScope<Resource<Unit>>) -> Unit {
  override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
    InviteNonContact(scope, contact, this).invoke()
  }
}

/** The liveData block that cancels the invitation to one person. */
class MarkNonContactBlock(
  private val contact: NonContact,
  completion: Continuation<*>?,
  override val viewModel: NonContactViewModel,
) : MarkCallback, suspend (LiveDataScope<Resource<Unit>>) -> Unit {
  override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
    MarkNonContact(scope, contact, this).invoke()
  }
}

/** The liveData block that loads a page of people by name (the first page when the flag is true). */
class SearchNonContactsBlock(
  private val query: Pair<String?, Boolean?>,
  completion: Continuation<*>?,
  override val viewModel: NonContactViewModel,
) : SearchCallback, suspend (LiveDataScope<Resource<List<NonContact>>>) -> Unit {
  override suspend fun invoke(scope: LiveDataScope<Resource<List<NonContact>>>) {
    SearchNonContacts(scope, query, this).invoke()
  }
}
