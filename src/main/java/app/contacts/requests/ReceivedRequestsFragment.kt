/*
 * Shows received contact requests in a RecyclerView with swipe-to-refresh and scroll paging, and
 * passes loads and accept/reject actions to ContactRequestsViewModel. initViews creates the view
 * model, adapter and list. setUpListeners then attaches observers to the view model's results, and
 * each observer is given this fragment. The companion helpers use that same fragment reference to
 * reach its adapter and cancel notifications. Every load goes through loadRequests, which may
 * reset hasMore and then fires refreshTrigger.
 */
package app.contacts.requests

import android.app.NotificationManager
import android.content.Context
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.contacts.res.ColorIds
import app.contacts.res.DrawableIds
import contact.request.adapter.ContactRequestAdapter
import app.core.fragment.ViewBindingFragment
import app.util.AppUtils
import com.velvifen.contacts.databinding.FragmentReceivedRequestsBinding
import com.velvifen.contacts.models.ContactRequest
import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity

internal class ReceivedRequestsFragment :
    ViewBindingFragment<FragmentReceivedRequestsBinding, ViewBinding>(FragmentReceivedRequestsBinding::inflate, null, false),
    SwipeRefreshLayout.OnRefreshListener,
    ContactRequestAdapter.Listener {

    /**
     * Cancels each request's notification by its notificationId, and does nothing when
     * notificationManager is null.
     */
    private fun cancelNotifications(contactRequests: List<ContactRequest>) {
        contactRequests.forEach {
            notificationManager?.cancel(it.notificationId)
        }
    }

    override fun initViews() {
        // The cast requires the host to be ContactRequestsActivity; any other host throws a
        // ClassCastException.
        activity = getActivity() as ContactRequestsActivity
        parentActivity = activity
        notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Scoped to this fragment, so the view model and its paging state survive configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this, ContactRequestsViewModelFactory())[ContactRequestsViewModel::class.java]
        mAdapter = ContactRequestAdapter(this)
        linearLayoutManager = LinearLayoutManager(context)
        val drawable = resources.getDrawable(DrawableIds.list_divider_foam, null)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(drawable!!)
        viewBinding.run {
            rvRequests.addItemDecoration(itemDecoration)
            rvRequests.layoutManager = linearLayoutManager
            rvRequests.adapter = mAdapter
            rvRequests.addOnScrollListener(
                LoadMoreScrollListener(this@ReceivedRequestsFragment)
            )

            swipeContainerContactRequests.setOnRefreshListener(this@ReceivedRequestsFragment)
            swipeContainerContactRequests.setColorSchemeResources(
                ColorIds.ocean, ColorIds.cornflower_blue,
                ColorIds.ocean, ColorIds.cornflower
            )

            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, ivLoadingView)
            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, ivLoadMore)
        }
    }

    override fun onPause() {
        super.onPause()
        // The badge preference is written only while ivLoadingView is gone; otherwise the previous
        // value stays.
        if (viewBinding.ivLoadingView.isGone) {
            // The badge stays on while any request is still unanswered (invite state 0)
            val requestBadgeActive = mAdapter.contactRequests.any {
                it.inviteState == 0
            }
            // For example, states [1, 0, 2] store true, while [1, 2] or an empty list store false.
            AppUtils.putBooleanPreference("key_request_badge", requestBadgeActive)
        }
    }

    override fun setUpListeners() {
        viewModel.run {
            // Uses the lateinit viewModel, so this must run after initViews or it throws
            // UninitializedPropertyAccessException.
            contactRequestsResult.onResult(this@ReceivedRequestsFragment, ContactRequestsStateObserver<Any>(this@ReceivedRequestsFragment))
            responseResult.onResult(this@ReceivedRequestsFragment, ContactActionObserver<Any>(this@ReceivedRequestsFragment))
            requestCount.observe(this@ReceivedRequestsFragment, RequestCountObserver<Any>(this@ReceivedRequestsFragment))
        }
    }

    fun loadRequests(forceRefresh: Boolean) {
        // viewModel.isLoading is true while a load is running, so overlapping loads are skipped
        // here.
        if (!viewModel.isLoading) {
            if (forceRefresh) {
                // The load only proceeds while hasMore is true, and each page sets it to the
                // server's has-more flag. Forcing it back to true lets a refresh fetch again after
                // the last page.
                viewModel.hasMore = true
            }
            viewModel.refreshTrigger.trigger(forceRefresh)
        }
    }

    override fun onRequestAction(accept: Boolean, contactRequest: ContactRequest) {
        viewModel.run {
            // State 3 is set before the request is sent; respondRequest later replaces it with 1,
            // 2, or 0 on failure.
            updateInviteState(contactRequest, 3)
            contactResponseTrigger.trigger(Pair(accept, contactRequest))
        }
    }

    override fun initData() {}

    override fun onRefresh() {
        loadRequests(true)
    }

    fun onLoadMore() {
        // Passes true like a refresh, so nextCursor is reset to -1 and the list is cleared and
        // reloaded from the first page.
        loadRequests(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var viewModel: ContactRequestsViewModel
    private lateinit var activity: ContactRequestsActivity
    private var notificationManager: NotificationManager? = null
    /**
     * Set in initViews to the same instance as activity, and null before then.
     */
    @JvmField var parentActivity: ContactRequestsActivity? = null
    /**
     * Alias for the base class's binding, typed to this fragment's layout.
     */
    private val viewBinding: FragmentReceivedRequestsBinding get() = binding

    override fun setUp() {}

    companion object {
        /**
         * Give code that holds a fragment reference access to its adapter and its private
         * cancelNotifications.
         */
        @JvmStatic
        fun getAdapter(fragment: ReceivedRequestsFragment): ContactRequestAdapter = fragment.mAdapter

        @JvmStatic
        fun cancelNotifications(fragment: ReceivedRequestsFragment, contactRequests: List<ContactRequest>) =
            fragment.cancelNotifications(contactRequests)
    }
    lateinit var mAdapter: ContactRequestAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
}
