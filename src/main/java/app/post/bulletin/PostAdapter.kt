/*
 * Binds bulletin posts into RecyclerView rows and sends row clicks to the callbacks given at
 * construction. setItems swaps in a copy of the new list and diffs it against the previous copy.
 * ListUpdateForwarder turns the diff into notify calls, and calls the empty listener when rows are
 * inserted at position 0 or moved to or from it. onBindViewHolder redraws a row from its Post and
 * the loading flag, so the follow, useful and comment handlers end by asking for their row to be
 * rebound.
 */
package app.post.bulletin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listener.Callback
import app.bulletin.listener.PostListener
import core.preferences.AuthPreferences
import app.ui.CommentItemView
import app.ui.FunctionClickListener
import app.ui.util.CategoryIconKt.categoryIcon
import app.util.AppUtils
import app.util.TextFormatter
import app.resources2.R
import app.resources2.ViewIds
import app.resources5.LabelIds
import app.resources5.LabelStrings
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.models.Post
import com.velvifen.ui_lib.ui.CommentView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

class PostAdapter(
  val actions: Callback?,
  val postHandler: PostListener?,
  val contactListener: CommentItemView.OnContactClickListener?,
  val emptyListener: EmptyListener?)
  : RecyclerView.Adapter<PostAdapter.PostViewHolder>(), CommentItemView.OnContactClickListener {
	/**
	 * Each row's CommentView gets this adapter as its contact listener, so contact clicks from
	 * comments arrive here and go on to contactListener when one was given.
	 */
	override fun onContactClick(contact: Contact) {
		contactListener?.onContactClick(contact)
	}
	
	/**
	 * Receives the updates DiffUtil computes in setItems and turns them into notify calls on this
	 * adapter.
	 */
	val updateForwarder = ListUpdateForwarder()
	/**
	 * Disables the nice and save buttons and makes the follow and useful handlers ignore clicks.
	 * Setting it notifies nothing, so rows show the change only when they are rebound.
	 */
	var loading: Boolean = false
	/**
	 * Positions in this list are the row positions, item ids and view types used below.
	 */
	var posts: List<Post> = ArrayList()
	
	// The row listeners in this package reach the adapter's callbacks under these names.
	@JvmField val callback: Callback? = actions
	@JvmField val postListener: PostListener? = postHandler
	
	/**
	 * Keeps its adapter in a JVM field so the static onPostClicked can route a click from a holder
	 * to that adapter's private handler.
	 */
	class PostViewHolder(view: View, @JvmField val `this$0`: PostAdapter) : RecyclerView.ViewHolder(view) {
		companion object {
			@JvmStatic fun onPostClicked(holder: PostViewHolder, post: Post) {
				holder.`this$0`.onPostClicked(holder, post)
			}
		}
	}
	
	/**
	 * The viewType is ignored, and every row inflates the same layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
		val view = LayoutInflater
		  .from(parent.context)
		  .inflate(R.layout.item_post_bulletin, parent, false)
		return PostViewHolder(view, this)
	}
	
	override fun getItemCount(): Int = posts.size
	
	/**
	 * Takes the feed's whole list (the feed grows and edits that same list in place, so a copy is
	 * kept to compare against). Rows are matched by post id and every kept row is rebound.
	 */
	fun setItems(items: List<Post>) {
		val old = posts
		posts = ArrayList(items)
		// Rows match when the old and new Post objects are equal. For example, old [A, B] and new
		// [C, A, B] give one insertion at 0, which also fires onEmpty, and changes for A and B.
		DiffUtil.calculateDiff(object : DiffUtil.Callback() {
			override fun getOldListSize(): Int = old.size
			override fun getNewListSize(): Int = posts.size
			override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
			  old[oldPosition] == posts[newPosition]
			override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = false
		}).dispatchUpdatesTo(updateForwarder)
	}
	
	/**
	 * Ids are positions, so an id follows the slot rather than the post.
	 */
	override fun getItemId(position: Int): Long = position.toLong()
	
	/**
	 * Each position is its own view type, so a recycled holder is only handed back to the position
	 * it was created for.
	 */
	override fun getItemViewType(position: Int): Int {
		return position
	}
	
	override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
		val post = posts[position]
		val view = holder.itemView
		
		view.findViewById<TextView>(ViewIds.tv_content).text = TextFormatter.formatTitle(post.title)
		view.findViewById<TextView>(ViewIds.tv_category).text = post.category.toUpperCase()
		view.findViewById<TextView>(ViewIds.tv_source).text =
		  String.format(view.context.getString(R.string.post_source), post.source)
		// The timestamp is first formatted with a month, day and time pattern, and that text then
		// goes through formatTimestamp.
		view.findViewById<AppCompatTextView>(ViewIds.tv_time).text =
		  TextFormatter.formatTimestamp(AppUtils.formatDate(
			post.timestamp, "MMM d | h:mm a"))
		
		// On every bind the comment view gets the current user's id, this adapter as contact
		// listener and the loading flag.
		view.findViewById<CommentView>(ViewIds.comment_view).bindComments(
		  view.context, post.commentBase, AuthPreferences.getCurrentUserId(), this, loading)
		
		// A post is urgent only while it is flagged and not expired. Urgency shows the marker,
		// colors the category sienna and swaps the category icon for the urgent one.
		val isExpired = AppUtils.isExpired(post.expiryTimestamp)
		val isUrgent = post.isUrgent && !isExpired
		
		view.findViewById<View>(ViewIds.view_urgent).visibility =
		  if (isUrgent) View.VISIBLE else View.GONE
		view.findViewById<TextView>(ViewIds.tv_category).setTextColor(
		  ContextCompat.getColor(view.context, if (isUrgent) R.color.sienna else R.color.jelly_bean))
		view.findViewById<ImageView>(ViewIds.iv_category).setImageResource(
		  if (isUrgent) R.drawable.ic_urgent else categoryIcon(post.category.toUpperCase()))
		
		// Zero counts are skipped and the rest are joined with the bullet label. For example,
		// counts 0, 3 and 5 give the bullet label applied to the share text and the comment text.
		var strCounters: String = ""
		if (post.niceCount > 0) {
			strCounters += view.resources.getString(
			  LabelStrings.label_nice_count, TextFormatter.formatCount(post.niceCount.toLong()))
		}
		
		if (post.shareCount > 0) {
			// The raw count picks the plural form, while the formatted count is the text shown.
			val strShares: String = view.resources.getQuantityString(
			  LabelIds.label_post_share_count,
			  post.shareCount,
			  TextFormatter.formatCount(post.shareCount.toLong()))
			
			strCounters = if (strCounters.trim().isEmpty()) {
				strShares
			} else {
				view.resources.getString(LabelStrings.label_counter_bullet, strCounters, strShares)
			}
		}
		
		if (post.commentCount > 0) {
			val strComments: String = view.resources.getQuantityString(
			  LabelIds.label_post_comment_count,
			  post.commentCount,
			  TextFormatter.formatCount(post.commentCount.toLong()))
			strCounters = if (strCounters.trim().isEmpty()) {
				strComments
			} else {
				view.resources.getString(LabelStrings.label_counter_bullet, strCounters, strComments)
			}
		}
		
		view.findViewById<MaterialTextView>(ViewIds.tv_counters).text = strCounters
		
		// When all three counts are zero the string stays empty and the whole counter container is
		// hidden.
		val shouldHideCounterContainer = strCounters.trim().isEmpty()
		view.findViewById<ConstraintLayout>(ViewIds.cl_counter_container).visibility =
		  if (shouldHideCounterContainer) View.GONE else View.VISIBLE
		
		// Listeners are set again on each bind, so they capture this row's current Post.
		view.findViewById<LinearLayoutCompat>(ViewIds.container_post).setOnClickListener(
		  FunctionClickListener { onPostClicked(holder, post) })
		
		view.findViewById<MaterialTextView>(ViewIds.tv_counters).setOnClickListener(
		  FunctionClickListener { onMoreClicked(holder, post) })
		
		view.findViewById<CommentView>(ViewIds.comment_view).setOnClickViewComments(
		  CommentEntryListener(holder, post))
		
		// Nice is on only when usefulFlag is the string "1". While loading, the button is disabled
		// and unselected, but its text color still follows the flag.
		val niceFlag: Boolean = post.usefulFlag == "1"
		view.findViewById<MaterialButton>(ViewIds.btn_nice).isEnabled = !loading
		view.findViewById<MaterialButton>(ViewIds.btn_nice).isSelected = !loading && niceFlag
		view.findViewById<MaterialButton>(ViewIds.btn_nice).setTextColor(
		  ContextCompat.getColor(view.context,
		    if (niceFlag) R.color.sunglow else R.color.jelly_bean))
		view.findViewById<MaterialButton>(ViewIds.btn_nice).icon =
		  view.context.getDrawable(R.drawable.selector_nice)
		// This is the package-level UsefulFlagClickListener, which also takes the position, not
		// the inner class of the same name below.
		view.findViewById<MaterialButton>(ViewIds.btn_nice).setOnClickListener(
		  app.post.bulletin.UsefulFlagClickListener(holder, post, this, position))
		
		view.findViewById<MaterialButton>(ViewIds.btn_save).isEnabled = !loading
		view.findViewById<MaterialButton>(ViewIds.btn_save).isSelected =
		  !loading && post.isFollowFlag
		view.findViewById<MaterialButton>(ViewIds.btn_save).setTextColor(
		  ContextCompat.getColor(view.context,
		    if (post.isFollowFlag) R.color.sunglow else R.color.jelly_bean))
		
		view.findViewById<MaterialButton>(ViewIds.btn_save).setOnClickListener(
		  FollowClickListener(holder, post))
		
		view.findViewById<MaterialButton>(ViewIds.btn_share).setOnClickListener(
		  PostOptionsClickListener(holder, post))
		
		// The near-you label shows only when locationTag is exactly "within". Any other value,
		// null included, clears it.
		view.findViewById<MaterialTextView>(ViewIds.tv_location_tag).text =
		  if (post.locationTag == "within")
			  view.context.getString(R.string.label_near_you)
		  else ""
		
		view.findViewById<MaterialTextView>(ViewIds.tv_location).text = post.location
	}
	
	/**
	 * Users allowed to delete get the post passed to onPostDeleted; everyone else triggers
	 * actions, if one was given.
	 */
	private fun onPostClicked(holder: PostViewHolder, post: Post) {
		if (AuthPreferences.canDelete()) {
			postHandler?.onPostDeleted(post)
		} else {
			actions?.invoke()
		}
	}
	
	interface EmptyListener {
		fun onEmpty()
	}
	
	/**
	 * Only insertions at position 0 and moves from or to it call emptyListener; removals never do.
	 */
	inner class ListUpdateForwarder : ListUpdateCallback {
		/**
		 * setItems supplies no change payloads, so this payload is null and changed rows are
		 * rebound in full.
		 */
		override fun onChanged(position: Int, count: Int, payload: Any?) {
			notifyItemRangeChanged(position, count, payload)
		}
		
		override fun onMoved(fromPosition: Int, toPosition: Int) {
			if (fromPosition == 0 || toPosition == 0) emptyListener?.onEmpty()
			notifyItemMoved(fromPosition, toPosition)
		}
		
		override fun onInserted(position: Int, count: Int) {
			if (position == 0) emptyListener?.onEmpty()
			notifyItemRangeInserted(position, count)
		}
		
		override fun onRemoved(position: Int, count: Int) {
			notifyItemRangeRemoved(position, count)
		}
	}
	
	inner class UsefulFlagClickListener(
	  private val holder: PostViewHolder,
	  private val post: Post) : View.OnClickListener {
		/**
		 * Clicks are ignored while loading, on inactive posts, or when the button is already
		 * selected. Otherwise the row is only rebound, and the Post is left as it is.
		 */
		override fun onClick(v: View?) {
			// Don't allow click when button is selected->checked
			if (loading || !post.isActive || v!!.isSelected) return
			
			markMemberUseful(holder, post)
		}
	}
	
	inner class FollowClickListener(
	  private val holder: PostViewHolder,
	  private val post: Post) : View.OnClickListener {
		override fun onClick(v: View?) {
			if (loading || !post.isActive) return
			
			// When canFollowWithCheck allows it, the post listener is asked for the opposite of
			// the current flag and the flag is left unchanged. Otherwise the flag is toggled
			// locally. Either way the row is rebound.
			if (AuthPreferences.canFollowWithCheck()) {
				if (post.isFollowFlag) {
					postHandler?.onFollowChange(post, false)
				} else {
					postHandler?.onFollowChange(post, true)
				}
				markMemberFollow(holder, post)
			} else {
				if (post.isFollowFlag) {
					post.isFollowFlag = false
					markPostFollow(holder, post)
				} else {
					post.isFollowFlag = true
					markPostFollow(holder, post)
				}
			}
		}
	}
	
	inner class PostOptionsClickListener(
	  private val holder: PostViewHolder,
	  private val post: Post) : View.OnClickListener {
		/**
		 * Hands the post to onPostSelected without rebinding the row.
		 */
		override fun onClick(v: View?) {
			postHandler?.onPostSelected(post)
		}
	}
	
	inner class CommentEntryListener(
	  private val holder: PostViewHolder,
	  private val post: Post) : View.OnClickListener, CommentView.OnViewCommentsListener {
		override fun onClick(v: View?) {
			markClickComment(holder, post)
		}
		
		// The comment view's entry points: guests get the sign-in prompt, members the post.
		override fun onEntrypointClick(entrypoint: String?) {
			if (!AuthPreferences.isLoggedIn()) {
				actions?.invoke()
			} else {
				postHandler?.onCommentEntrypointClicked(post, entrypoint)
			}
		}
	}
	
	/**
	 * Each mark method rebinds the holder's current adapter position, so onBindViewHolder redraws
	 * the row from its Post's fields.
	 */
	private fun markPostFollow(holder: PostViewHolder, post: Post) {
		notifyItemChanged(holder.adapterPosition)
	}
	
	private fun markMemberFollow(holder: PostViewHolder, post: Post) {
		notifyItemChanged(holder.adapterPosition)
	}
	
	private fun markMemberUseful(holder: PostViewHolder, post: Post) {
		notifyItemChanged(holder.adapterPosition)
	}
	
	private fun markClickComment(holder: PostViewHolder, post: Post) {
		notifyItemChanged(holder.adapterPosition)
	}
	
	private fun onMoreClicked(holder: PostViewHolder, post: Post) {
	
	}
}
