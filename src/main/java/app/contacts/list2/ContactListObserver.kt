/*
 * Maps each contact-list Resource onto the activity's flags and views: Loading chooses between the
 * refresh spinner and the full loading view, Success fills the adapter and may scroll to a contact
 * from the intent, and ErrorState hides all indicators and shows a toast. It writes the activity's
 * loading, ended and firstLoad fields and needs its adapter set before non-null values arrive.
 */
package app.contacts.list2

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.resource.Resource
import app.util.AppUtils
import com.velvifen.contacts.ui.contacts.ContactListActivity
import com.velvifen.core_lib.models.Contact

class ContactListObserver constructor(
	private val activity: ContactListActivity
) : Observer<Resource<List<Contact>>> {

	override fun onChanged(resource: Resource<List<Contact>>?) {
			when(resource) {
				null -> {}
				Resource.Loading -> {
					activity.loading = true

					// When ended is true, only the loading flag changes and no indicator is shown.
					if (!activity.ended) {
							if (activity.firstLoad) {
								activity.viewBinding.lvLoadingView.visibility = GONE
								activity.viewBinding.srlLoading.isRefreshing = true
								activity.firstLoad = false
							} else {
								activity.viewBinding.groupNoContact.visibility = INVISIBLE

								// With rows already on screen the refresh spinner shows over them;
								// with none, the centered loading view shows instead.
								if (activity.adapter!!.itemCount > 0) {
									activity.viewBinding.srlLoading.isRefreshing = true
									activity.viewBinding.lvLoadingView.visibility = GONE
								} else {
									activity.viewBinding.srlLoading.isRefreshing = false
									activity.viewBinding.lvLoadingView.visibility = VISIBLE
								}
							}
						}
					}

				is Resource.Success -> {
					activity.loading = false
					activity.ended = false
					activity.viewBinding.ivLoader.visibility = GONE
					activity.viewBinding.srlLoading.isRefreshing = false
					activity.viewBinding.lvLoadingView.visibility = GONE
					activity.viewBinding.groupNoContact.visibility = if (resource.data.isEmpty()) VISIBLE else GONE
					activity.adapter!!.setContacts(resource.data)

					val extras = activity.intent.extras

					if (extras != null) {
						// Non-null extras must hold a Contact under this key.
						val contact = extras.getSerializable("key_obj_contact") as Contact
						val pos = activity.adapter!!.getContactPosition(contact)
						activity.viewBinding.recyclerView.scrollToPosition(pos)
					}
				}

				is Resource.ErrorState -> {
					activity.loading = false
					activity.ended = false

					activity.viewBinding.ivLoader.visibility = GONE
					activity.viewBinding.srlLoading.isRefreshing = false
					activity.viewBinding.lvLoadingView.visibility = GONE

					AppUtils.showToast(activity, resource.exception.message, Toast.LENGTH_LONG, false)
				}
			}
	}
}
