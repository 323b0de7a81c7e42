/*
 * Shows the user's sent contact requests in a RecyclerView with pull-to-refresh, a loader image
 * and placeholder text, all backed by ContactRequestViewModel. initViews creates the view model,
 * adapter and layout manager, and setUpListeners then observes the view model's LiveData, so
 * initViews must run first. Row toggles go into actionTrigger, and refresh requests go into
 * refreshTrigger. The companion's static helpers let code outside the class reach the private
 * adapter and placeholder methods.
 */
package contact.request.viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.velvifen.contacts.R
import com.velvifen.contacts.databinding.FragmentSentRequestsBinding
import com.velvifen.contacts.models.ContactRequest
import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity
import app.contacts.sent.ContactSentAdapter
import app.core.fragment.ViewBindingFragment
import app.util.AppUtils

class SentRequestsFragment : ViewBindingFragment<FragmentSentRequestsBinding, ViewBinding>(
    FragmentSentRequestsBinding::inflate,
    null, false
), ContactSentAdapter.OnRequestActionListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var viewModel: ContactRequestViewModel
    private lateinit var sentRequestAdapter: ContactSentAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var activity: ContactRequestsActivity

    @JvmField var parentActivity: ContactRequestsActivity? = null
    private val viewBinding: FragmentSentRequestsBinding get() = binding

    /**
     * Static entry points that take the fragment explicitly, since the adapter field and the
     * placeholder methods are private.
     */
    companion object {
        @JvmStatic
        fun getSentRequestAdapter(fragment: SentRequestsFragment): ContactSentAdapter = fragment.sentRequestAdapter

        @JvmStatic
        fun showPlaceholder(fragment: SentRequestsFragment, isNotAvailable: Boolean) = fragment.showPlaceholder(isNotAvailable)

        @JvmStatic
        fun hidePlaceholder(fragment: SentRequestsFragment) = fragment.hidePlaceholder()
    }

    override fun setUp() {

    }

    override fun setUpListeners() {
        // Reads the lateinit viewModel, so it throws UninitializedPropertyAccessException if
        // initViews has not run yet.
        viewModel.requests.observe(this, ListObserver<Any>(this))
        viewModel.pendingCount.observe(this, PendingCountObserver<Any>(this))
        viewModel.actionState.observe(this, ActionObserver<Any>(this))
    }

    override fun initViews() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = getActivity() as ContactRequestsActivity
        parentActivity = activity
        // Scoped to this fragment as owner, so the instance is kept across configuration changes
        // but not shared with other fragments.
        viewModel = ViewModelProvider(this, ViewModelFactory())[ContactRequestViewModel::class.java]
        sentRequestAdapter = ContactSentAdapter(this)
        linearLayoutManager = LinearLayoutManager(requireContext())
        val divider = resources.getDrawable(R.drawable.list_divider_foam, null)
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the drawable lookup returns null.
        decoration.setDrawable(divider!!)
        viewBinding.rvRequests.addItemDecoration(decoration)

        viewBinding.rvRequests.also {
            it.layoutManager = linearLayoutManager
            it.adapter = sentRequestAdapter
            it.addOnScrollListener(ScrollListener(this))
        }
        viewBinding.swipeContainerContactRequests.also {
            it.setOnRefreshListener(this)
            // The refresh spinner cycles through these four colors.
            it.setColorSchemeResources(
                R.color.ocean, R.color.cornflower_blue, R.color.ocean, R.color.cornflower
            )
        }
        AppUtils.loadImage(requireContext(), R.drawable.ic_spinner_blue, viewBinding.ivLoader)
    }

    fun loadRequests(isRefresh: Boolean) {
        // Drops the call while a load is running; a refresh sets hasMore back to true first, so
        // loadSentRequests's hasMore guard does not stop it.
        if (viewModel.isLoading) return
        if (isRefresh)
            viewModel.hasMore = true
        viewModel.refreshTrigger.value = isRefresh
    }

    override fun onRequestAction(isChecked: Boolean, contactRequest: ContactRequest) {
        // Packs the toggle in the Pair shape that requestAction reads: first is the Boolean,
        // second the request.
        viewModel.actionTrigger.value = Pair(isChecked, contactRequest)
    }

    override fun onRefresh() {
        loadRequests(true)
    }

    fun onLoadMore() {
        loadRequests(true)
    }


    /**
     * Makes both texts visible; isNotAvailable picks the error wording, otherwise the empty-list
     * wording is used.
     */
    private fun showPlaceholder(isNotAvailable: Boolean) {
        with(viewBinding) {
            tvPlaceholderTitle.visibility = View.VISIBLE
            tvPlaceholderSubtitle.visibility = View.VISIBLE
            tvPlaceholderTitle.text = getString(
                if (isNotAvailable) R.string.label_page_not_available else R.string.label_no_sent_requests
            )
            tvPlaceholderSubtitle.text = getString(
                if (isNotAvailable) R.string.label_pull_down_to_refresh else R.string.label_start_sending_requests
            )
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden texts take no layout space.
     */
    private fun hidePlaceholder() = with(viewBinding) {
        tvPlaceholderTitle.visibility = View.GONE
        tvPlaceholderSubtitle.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
