/*
 * Shows saved posts in a RecyclerView, with an optional announcement banner as row 0 whenever
 * AppUtils.isSavedPostsAnnouncementShown() returns false. Row count, view type and post index all
 * apply the same one-row offset through toPostPosition, so the three must stay in step. Each post
 * row uses a bulletin or a community layout, chosen by isCommunityPost. Taps on rows, the save
 * button, links in community bodies and the banner's close button go out through
 * ItemActionListener and are not handled here. The posts list is shared with callers as dataSet,
 * and two DiffUtil callbacks compare post lists by postId and field values.
 */
package app.profile.savedposts

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import core.preferences.AuthPreferences
import app.profile.R
import app.profile.databinding.ItemSavedPostAnnouncementBinding
import app.profile.databinding.ItemSavedPostBulletinBinding
import app.ui.binding5.ItemSavedPostCommunityBinding
import app.ui.util.VerifiedBadgeText
import app.ui.util.categoryIcon
import app.util.AppUtils
import app.util.TextFormatter
import com.velvifen.profile.model.SavedPost
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class SavedPostsAdapter(private val itemActionListener: ItemActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0 is the banner; these two values mark post rows and are also passed to
     * onPostAction as the tapped row's type.
     */
    private val bulletinViewType = 1
    private val communityViewType = 2
    /**
     * dataSet is this same list object, so adding or removing through dataSet changes the rows
     * directly; the adapter never calls a notify method itself, so the caller has to.
     */
    private val posts = mutableListOf<SavedPost>()

    /** The rows' posts, as the list screen's state observer fills them. */
    @JvmField
    val dataSet: MutableList<SavedPost> = posts

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 inflates the banner; any value other than 0, 1 or 2 throws, so getItemViewType
        // may only return these.
        return when (viewType) {
            0 -> {
                AnnouncementViewHolder(
                    ItemSavedPostAnnouncementBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.item_saved_post_announcement,
                                parent,
                                false
                            )
                    )
                )
            }
            bulletinViewType -> {
                BulletinViewHolder(
                    ItemSavedPostBulletinBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_saved_post_bulletin, parent, false)
                    )
                )
            }
            communityViewType -> {
                CommunityViewHolder(
                    ItemSavedPostCommunityBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_saved_post_community, parent, false)
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Example: with the banner row present (flag false), row 3 maps to posts[2]; with the flag
     * true, row 3 maps to posts[3].
     */
    private fun toPostPosition(position: Int): Int {
        // While the announcement banner takes the first row, posts start one row later
        return position - if (AppUtils.isSavedPostsAnnouncementShown()) 0 else 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            0 -> {
                val postViewHolder = holder as AnnouncementViewHolder
                toPostPosition(position)
                // Closing the banner calls onRefresh and changes nothing inside the adapter
                // itself.
                postViewHolder.closeButton.setOnClickListener {
                    itemActionListener.onRefresh()
                }
            }
            bulletinViewType -> {
                val postViewHolder = holder as BulletinViewHolder
                val postPosition = toPostPosition(position)
                val post = posts[postPosition]
                postViewHolder.location.text = post.location
                postViewHolder.dateTime.text =
                    AppUtils.formatDate(post.timestamp, "MMM d | h:mm a")
                postViewHolder.body.text = post.title
                // The category is upper-cased for both the icon lookup and the label.
                postViewHolder.categoryIcon.setImageResource(post.category.toUpperCase()
                    .categoryIcon())
                postViewHolder.categoryText.text =
                    post.category.toUpperCase()
                // Selection state and text colour both follow savedFlag; they are set on every
                // bind because holders are recycled and would otherwise keep another post's state.
                postViewHolder.saveButton.isSelected = post.savedFlag
                postViewHolder.saveButton.setTextColor(
                    ContextCompat.getColor(
                        postViewHolder.itemView.context,
                        if (post.savedFlag) R.color.sunglow else R.color.jelly_bean
                    )
                )
                // Sends the holder's current adapter position, which counts the banner row, and
                // the savedFlag captured at bind time, that is the state before the toggle.
                postViewHolder.saveButton.setOnClickListener {
                    itemActionListener.onSaveToggled(
                        postViewHolder.adapterPosition,
                        post.savedFlag
                    )
                }
                // Row taps report the view type with the post's ids so the listener can tell
                // bulletin posts from community posts.
                postViewHolder.itemView.setOnClickListener {
                    itemActionListener.onPostAction(
                        bulletinViewType,
                        post.postId,
                        post.userId,
                        post.isCommunityPost
                    )
                }
            }
            communityViewType -> {
                val postViewHolder = holder as CommunityViewHolder
                val post = posts[toPostPosition(position)]
                postViewHolder.location.text = post.location
                postViewHolder.dateTime.text =
                    AppUtils.formatDate(post.timestamp, "MMM d | h:mm a")
                postViewHolder.body.text = post.title
                // Set before addLinks: Linkify installs a plain LinkMovementMethod only when the
                // current one is not already a LinkMovementMethod, and LinkClickListener is a
                // subclass, so it stays in place.
                postViewHolder.body.movementMethod = LinkClickListener(postViewHolder)
                // Wraps each web URL in the body in a URLSpan, which LinkClickListener looks up on
                // tap.
                LinkifyCompat.addLinks(postViewHolder.body, Linkify.WEB_URLS)
                // The raw full name goes to the badge helper, while the avatar shows
                // TextFormatter's version of the same two names.
                val fullName = post.firstName + " " + post.lastName
                postViewHolder.avatarText.text =
                    TextFormatter.formatName(
                        post.firstName,
                        post.lastName
                    )
                VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(postViewHolder.fullName, fullName, post.verifiedBadge)

                AppUtils.loadImageWithPlaceholder(
                    post.profilePic,
                    postViewHolder.profilePic,
                    postViewHolder.avatarText
                )
                // Posts by the signed-in user, whose id matches AuthPreferences.getUserId(), get a
                // different avatar background and text colour.
                postViewHolder.avatarText.background =
                    ContextCompat.getDrawable(
                        postViewHolder.itemView.context,
                        if (AuthPreferences.getUserId() == post.userId) R.drawable.circle_portica_bg else R.drawable.circle_foam_bg
                    )
                postViewHolder.avatarText.setTextColor(
                    ContextCompat.getColor(
                        postViewHolder.itemView.context,
                        if (AuthPreferences.getUserId() == post.userId) R.color.nevada else R.color.silver
                    )
                )
                postViewHolder.saveButton.isSelected = post.savedFlag
                postViewHolder.saveButton.setTextColor(
                    ContextCompat.getColor(
                        postViewHolder.itemView.context,
                        if (post.savedFlag) R.color.sunglow else R.color.jelly_bean
                    )
                )
                postViewHolder.saveButton.setOnClickListener {
                    itemActionListener.onSaveToggled(
                        postViewHolder.adapterPosition,
                        post.savedFlag
                    )
                }
                postViewHolder.itemView.setOnClickListener {
                    itemActionListener.onPostAction(
                        communityViewType,
                        post.postId,
                        post.userId,
                        post.isCommunityPost
                    )
                }
            }
        }
    }

    /**
     * Example: 5 posts with the flag false gives 6 rows; with the flag true it gives 5 rows and no
     * banner.
     */
    override fun getItemCount(): Int {
        // One extra row for the announcement banner while it is part of the list
        return posts.size + if (AppUtils.isSavedPostsAnnouncementShown()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The first row is the announcement banner while it is part of the list
        if (position == 0 && !AppUtils.isSavedPostsAnnouncementShown()) {
            return 0
        }

        // Any other row is typed by its post: the community layout when isCommunityPost is true,
        // the bulletin layout otherwise.
        val post = posts[toPostPosition(position)]
        return when {
            post.isCommunityPost -> communityViewType
            else -> bulletinViewType
        }
    }

    /**
     * Callbacks for every user action in the list; the adapter holds no other reference to the
     * hosting screen.
     */
    interface ItemActionListener {
        fun onLinkClicked(url: String)
        fun onSaveToggled(position: Int, saved: Boolean)
        fun onPostAction(type: Int, postId: String, userId: String, isCommunityPost: Boolean)
        fun onRefresh()
    }

    /**
     * The holders only cache views from their binding; all data is set in onBindViewHolder.
     */
    private inner class AnnouncementViewHolder(itemBinding: ItemSavedPostAnnouncementBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val closeButton: ImageView = itemBinding.imgCloseAnnouncement
    }

    private inner class BulletinViewHolder(itemBinding: ItemSavedPostBulletinBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val location: MaterialTextView = itemBinding.tvLocation
        val body: MaterialTextView = itemBinding.tvPostBody
        val dateTime: MaterialTextView = itemBinding.tvPostDateTime
        val saveButton: MaterialButton = itemBinding.btnSave
        val categoryIcon: AppCompatImageView = itemBinding.ivPostCategory
        val categoryText: MaterialTextView =
            itemBinding.tvPostCategory
    }

    private inner class CommunityViewHolder(itemBinding: ItemSavedPostCommunityBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val location: MaterialTextView = itemBinding.tvLocation
        val body: MaterialTextView = itemBinding.tvPostBody
        val dateTime: MaterialTextView = itemBinding.tvPostDateTime
        val saveButton: MaterialButton = itemBinding.btnSave
        val avatarText: MaterialTextView = itemBinding.tvAvatar
        val fullName: MaterialTextView = itemBinding.tvFullName
        val profilePic: AppCompatImageView = itemBinding.ivProfilePic
    }

    /**
     * Movement method for a community body; it keeps its row's holder so it can check that the row
     * is still in the adapter before reporting a link.
     */
    private inner class LinkClickListener(
        private val viewHolder: CommunityViewHolder
    ) : LinkMovementMethod() {
        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // NO_POSITION means the holder is no longer placed in the adapter, for example
                    // after removal, and the tap is ignored.
                    val position = viewHolder.adapterPosition

                    if (position != RecyclerView.NO_POSITION) {
                        // Touch coordinates are shifted into text layout space: a tap at x=50 on a
                        // view with 16 px left padding and no scroll gives x=34.
                        val x = event.x - widget.totalPaddingLeft + widget.scrollX
                        val y = event.y - widget.totalPaddingTop + widget.scrollY

                        val layout: Layout = widget.layout
                        // Finds the line under the tap, then the character offset nearest x on
                        // that line.
                        val line: Int = layout.getLineForVertical(y.toInt())
                        val off: Int = layout.getOffsetForHorizontal(line, x)

                        // A zero-length range returns the spans that cover the offset; if several
                        // overlap, only the first one's URL is reported.
                        val link: Array<URLSpan> =
                            buffer.getSpans(off, off, URLSpan::class.java)

                        if (link.isNotEmpty()) {
                            itemActionListener.onLinkClicked(link[0].url)
                        }
                    }
                }
            }

            // Returns false for every event and never calls super, so LinkMovementMethod's own
            // link opening and selection handling never run, and the event is left unconsumed for
            // the TextView's default handling.
            return false
        }
    }

    /**
     * Compares two post lists for DiffUtil, taking the new list first; positions here index the
     * post lists, not adapter rows, so the banner offset is not included.
     */
    inner class PostDiffCallback(
        private val newContacts: List<SavedPost>,
        private val oldContacts: List<SavedPost>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldContacts.size
        }

        override fun getNewListSize(): Int {
            return newContacts.size
        }

        /**
         * Two entries count as the same post when postId matches, even if other fields changed.
         */
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldPost = oldContacts[oldPosition]
            val newPost = newContacts[newPosition]

            return oldPost.postId == newPost.postId
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldPost = oldContacts[oldPosition]
            val newPost = newContacts[newPosition]
            // profilePic and verifiedBadge are not compared, so a change in only those
            // fields does not rebind the row.
            return (oldPost.savedTimeStamp == newPost.savedTimeStamp &&
                    oldPost.savedFlag == newPost.savedFlag &&
                    oldPost.timestamp == newPost.timestamp &&
                    oldPost.location == newPost.location &&
                    oldPost.placeId == newPost.placeId &&
                    oldPost.category == newPost.category &&
                    oldPost.title == newPost.title &&
                    oldPost.body == newPost.body &&
                    oldPost.source == newPost.source &&
                    oldPost.userId == newPost.userId &&
                    oldPost.firstName == newPost.firstName &&
                    oldPost.lastName == newPost.lastName &&
                    oldPost.isCommunityPost == newPost.isCommunityPost)
        }
    }

    /** Old list first, then the new one (PostDiffCallback takes them the other way round). */
    inner class SavedPostsDiffUtil(
        oldList: List<SavedPost>,
        newList: List<SavedPost>
    ) : DiffUtil.Callback() {
        /**
         * The arguments are swapped back so that diff's old and new lists match this class's.
         */
        private val diff = PostDiffCallback(newList, oldList)

        override fun getOldListSize(): Int = diff.oldListSize

        override fun getNewListSize(): Int = diff.newListSize

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            diff.areItemsTheSame(oldPosition, newPosition)

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            diff.areContentsTheSame(oldPosition, newPosition)
    }
}
