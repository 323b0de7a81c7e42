/*
 * Displays a chat thread in a RecyclerView using seven row layouts: an event row, plus plain,
 * bulletin-post and community-post rows, each in a sent and a received version. getItemViewType
 * classifies each Message by its event string, attached post and ownership. onCreateViewHolder
 * inflates the layout for that type. onBindViewHolder collects the needed views from the holder,
 * fills in status, sender, shared-post and date-header content, and then notifies the Listener.
 * The adapter reads the public messages list directly and compares each row with the next one to
 * decide whether to show a date header, so the list order determines where headers appear.
 */
package app.chat.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.messaging.ui.adapter.view_holder.ChatEventViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.MyBulletinMessageViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.MyCommunityMessageViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.MyMessageViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.TheirBulletinMessageViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.TheirCommunityMessageViewHolder;
import com.velvifen.messaging.ui.adapter.view_holder.TheirMessageViewHolder;

import app.base.chat.ResourceColors;
import app.base.chat.ResourceDrawables;
import app.base.chat.ResourceLayouts;
import app.base.chat.ResourceStrings;
import app.ui.util.CategoryIconKt;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.StringUtil;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; each value
   * must stay distinct because all three branch on them by equality.
   */
  private final int MY_MESSAGE_TYPE = 1;
  private final int THEIR_MESSAGE_TYPE = 2;
  private final int MY_BULLETIN_MESSAGE_TYPE = 3;
  private final int THEIR_BULLETIN_MESSAGE_TYPE = 4;
  private final int MY_COMMUNITY_MESSAGE_TYPE = 5;
  private final int THEIR_COMMUNITY_MESSAGE_TYPE = 6;
  private final int EVENT_MESSAGE_TYPE = 7;
  /**
   * The adapter keeps no copy of this list, so getItemCount and every bind read it directly.
   * Callers that change it must tell the RecyclerView, or rows and date headers will be stale.
   */
  public List<Message> messages = new ArrayList<>();
  public AppCompatActivity activity;
  public Listener listener;
  /**
   * Becomes true after the first bind so that onMessagesLoaded fires only once. This class never
   * sets it back to false.
   */
  public boolean initialLoadDone;
  public boolean showSenderNames;

  /**
   * The message list starts empty. Rows appear only once callers fill messages and notify the
   * RecyclerView.
   */
  public ChatMessageAdapter(AppCompatActivity activity, Listener listener, boolean showSenderNames) {
    this.activity = activity;
    this.listener = listener;
    this.showSenderNames = showSenderNames;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // getItemViewType only returns the seven constants above, so the null default is never reached
    // for types this adapter produces.
    switch (viewType) {
      case MY_MESSAGE_TYPE:
        return new MyMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_my_message, parent, false));
      case THEIR_MESSAGE_TYPE:
        return new TheirMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_their_message, parent, false));
      case MY_BULLETIN_MESSAGE_TYPE:
        return new MyBulletinMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_post_my_message, parent, false));
      case THEIR_BULLETIN_MESSAGE_TYPE:
        return new TheirBulletinMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_post_their_message, parent, false));
      case MY_COMMUNITY_MESSAGE_TYPE:
        return new MyCommunityMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_community_my_message, parent, false));
      case THEIR_COMMUNITY_MESSAGE_TYPE:
        return new TheirCommunityMessageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_community_their_message, parent, false));
      case EVENT_MESSAGE_TYPE:
        return new ChatEventViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ResourceLayouts.item_chat_event, parent, false));
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Message message = messages.get(position);
    TextView tvMessageEvent, tvChatDate;

    // Event rows have only a body and a date view, so they skip the status, sender and shared-post
    // setup and go straight to the text and date-header logic.
    if (holder.getItemViewType() == EVENT_MESSAGE_TYPE) {
      ChatEventViewHolder chatEventViewHolder = (ChatEventViewHolder) holder;
      tvMessageEvent = chatEventViewHolder.tvMessageEvent;
      tvChatDate = chatEventViewHolder.tvChatDate;
    } else {
      Post post = message.getPost();
      ShareaPost communityPost = message.getCommunityPost();
      AppCompatImageView ivProfilePic, ivCommProfilePic;
      ImageView ivCategory;
      TextView tvAvatar, tvSenderName, tvPostCategory, tvPostTime, tvPostContent, tvPostSource,
          tvPublisherInitials;
      AppCompatTextView tvMessageStatus, tvPublisherName;
      LinearLayout llPostMessageContainer, llChatContainer;

      // Any holder that is not a MyMessageViewHolder is cast to TheirMessageViewHolder. Sender
      // views stay null for own messages and are used below only when the message is not the
      // user's own.
      if (holder instanceof MyMessageViewHolder) {
        MyMessageViewHolder myMessageViewHolder = (MyMessageViewHolder) holder;
        tvMessageEvent = myMessageViewHolder.tvMessageBody;
        tvMessageStatus = myMessageViewHolder.tvMessageStatus;
        tvChatDate = myMessageViewHolder.tvChatDate;
        ivProfilePic = null;
        tvSenderName = null;
        tvAvatar = null;
      } else {
        TheirMessageViewHolder theirMessageViewHolder = (TheirMessageViewHolder) holder;
        tvMessageEvent = theirMessageViewHolder.tvMessageBody;
        tvMessageStatus = theirMessageViewHolder.tvMessageStatus;
        tvChatDate = theirMessageViewHolder.tvChatDate;
        tvAvatar = theirMessageViewHolder.tvAvatar;
        tvSenderName = theirMessageViewHolder.tvSenderName;
        ivProfilePic = theirMessageViewHolder.ivProfilePic;
      }

      // Picks the shared-post views for the row type. Bulletin rows have a category icon, a
      // category label and a source. Community rows have a publisher avatar and name instead.
      // Views a type lacks are set to null and are read only when the matching post is present.
      if (holder.getItemViewType() == MY_BULLETIN_MESSAGE_TYPE) {
        MyBulletinMessageViewHolder myBulletinMessageViewHolder =
            (MyBulletinMessageViewHolder) holder;
        ivCategory = myBulletinMessageViewHolder.ivCategory;
        tvPostCategory = myBulletinMessageViewHolder.tvPostCategory;
        tvPostTime = myBulletinMessageViewHolder.tvPostTime;
        tvPostContent = myBulletinMessageViewHolder.tvPostContent;
        tvPostSource = myBulletinMessageViewHolder.tvPostSource;
        llPostMessageContainer = myBulletinMessageViewHolder.llPostMessageContainer;
        llChatContainer = myBulletinMessageViewHolder.llChatContainer;
        ivCommProfilePic = null;
        tvPublisherName = null;
        tvPublisherInitials = null;
      } else if (holder.getItemViewType() == THEIR_BULLETIN_MESSAGE_TYPE) {
        TheirBulletinMessageViewHolder theirBulletinMessageViewHolder =
            (TheirBulletinMessageViewHolder) holder;
        ivCategory = theirBulletinMessageViewHolder.ivCategory;
        tvPostCategory = theirBulletinMessageViewHolder.tvPostCategory;
        tvPostTime = theirBulletinMessageViewHolder.tvPostTime;
        tvPostContent = theirBulletinMessageViewHolder.tvPostContent;
        tvPostSource = theirBulletinMessageViewHolder.tvPostSource;
        llPostMessageContainer = theirBulletinMessageViewHolder.llPostMessageContainer;
        llChatContainer = theirBulletinMessageViewHolder.llChatContainer;
        ivCommProfilePic = null;
        tvPublisherName = null;
        tvPublisherInitials = null;
      } else if (holder.getItemViewType() == MY_COMMUNITY_MESSAGE_TYPE) {
        MyCommunityMessageViewHolder myCommunityMessageViewHolder =
            (MyCommunityMessageViewHolder) holder;
        ivCategory = null;
        tvPostCategory = null;
        llPostMessageContainer = myCommunityMessageViewHolder.llPostMessageContainer;
        llChatContainer = myCommunityMessageViewHolder.llChatContainer;
        tvPostTime = myCommunityMessageViewHolder.tvPostTime;
        tvPostContent = myCommunityMessageViewHolder.tvPostContent;
        tvPostSource = null;
        ivCommProfilePic = myCommunityMessageViewHolder.ivCommProfilePic;
        tvPublisherName = myCommunityMessageViewHolder.tvPublisherName;
        tvPublisherInitials = myCommunityMessageViewHolder.tvPublisherInitials;
      } else if (holder.getItemViewType() == THEIR_COMMUNITY_MESSAGE_TYPE) {
        TheirCommunityMessageViewHolder theirCommunityMessageViewHolder =
            (TheirCommunityMessageViewHolder) holder;
        ivCategory = null;
        tvPostCategory = null;
        llPostMessageContainer = theirCommunityMessageViewHolder.llPostMessageContainer;
        llChatContainer = theirCommunityMessageViewHolder.llChatContainer;
        tvPostTime = theirCommunityMessageViewHolder.tvPostTime;
        tvPostContent = theirCommunityMessageViewHolder.tvPostContent;
        tvPostSource = null;
        ivCommProfilePic = theirCommunityMessageViewHolder.ivCommProfilePic;
        tvPublisherName = theirCommunityMessageViewHolder.tvPublisherName;
        tvPublisherInitials = theirCommunityMessageViewHolder.tvPublisherInitials;
      } else {
        ivCategory = null;
        tvPostCategory = null;
        tvPostTime = null;
        tvPostContent = null;
        tvPostSource = null;
        llPostMessageContainer = null;
        llChatContainer = null;
        tvPublisherName = null;
        tvPublisherInitials = null;
        ivCommProfilePic = null;
      }

      // region set status
      String status = message.getStatus();
      long timestamp = message.getTimestamp();

      // Resets the color before each branch because holders are recycled. Without the reset, a row
      // that once showed the red failed status would keep that color after being rebound to a sent
      // message.
      tvMessageStatus.setTextColor(ContextCompat.getColor(activity, ResourceColors.outer_space));

      if (status.equalsIgnoreCase("failed")) {
        tvMessageStatus.setTextColor(ContextCompat.getColor(activity, ResourceColors.valencia));
        tvMessageStatus.setText(activity.getString(ResourceStrings.label_message_status_failed));
      } else if (status.equalsIgnoreCase("sending")) {
        tvMessageStatus.setText(activity.getString(ResourceStrings.sending));
      } else {
        // Show status
        String time = AppUtils.formatDateUpper(timestamp, "hh:mm a");
        tvMessageStatus.setText(
            activity.getString(ResourceStrings.label_message_status_time, time,
                TextFormatter.formatText(status)));
      }

      // Visibility comes from the message's own shouldShowTime flag, so a time that the user
      // toggled open stays open when the row is scrolled away and rebound.
      tvMessageStatus.setVisibility(message.isShouldShowTime() ? View.VISIBLE : View.GONE);
      // Tapping a failed message hands it to the listener, for example to retry. Any other tap
      // flips shouldShowTime on the model and updates this view immediately, without a rebind.
      tvMessageEvent.setOnClickListener(v -> {
        if (message.getStatus().equalsIgnoreCase("failed")) {
          listener.onFailedMessageClick(message);
        } else {
          message.setShouldShowTime(!message.isShouldShowTime());
          tvMessageStatus.setVisibility(message.isShouldShowTime() ? View.VISIBLE : View.GONE);
        }
      });
      // endregion

      if (!message.isMyMessage()) {
        // Initials from the first and last name go into tvAvatar, which loadImageWithPlaceholder
        // is given alongside the profile picture view.
        tvAvatar.setText(TextFormatter.getInitials(message.getFirstName(), message.getLastName()));
        if (showSenderNames) tvSenderName.setText(message.getFirstName());
        // Visibility is set in both cases so a recycled holder does not keep a sender name from a
        // group where names were shown.
        tvSenderName.setVisibility(showSenderNames ? View.VISIBLE : View.GONE);
        AppUtils.loadImageWithPlaceholder(message.getProfilePic(), ivProfilePic, tvAvatar);
      }

      // region Bulletin
      if (post != null) {
        boolean isUrgent = post.isUrgent();
        // Urgent posts always get the urgent icon. Otherwise the icon is looked up from the
        // category in upper case, the same form shown in the label.
        ivCategory.setImageResource(
            isUrgent ? ResourceDrawables.ic_urgent
                : CategoryIconKt.categoryIcon(post.getCategory().toUpperCase()));
        tvPostCategory.setText(post.getCategory().toUpperCase());
        tvPostCategory.setTextColor(
            ContextCompat.getColor(activity, isUrgent ? ResourceColors.sienna : ResourceColors.jelly_bean));
        tvPostTime.setText(TextFormatter.formatText(AppUtils.formatDate(post.getTimestamp(),
            "MMM d | h:mm a")));
        if (post.getTitle() != null) {
          // Trims the title and replaces each non-overlapping pair of spaces with one. A
          // four-space gap becomes two spaces, not one, because replace makes a single pass.
          String text = post.getTitle().trim().replace("  ", " ");
          SpannableString wordToSpan = new SpannableString(text);
          // The bold span covers the whole title, from index 0 to its length.
          wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          tvPostContent.setText(wordToSpan);
        } else {
          tvPostContent.setText("");
        }
        tvPostSource.setText(String.format(activity.getString(ResourceStrings.post_source),
            post.getSource()));
        llChatContainer.setOnClickListener(v -> listener.onPostClick(post));

        // The accompanying text area appears only when the message has text. When it is empty, the
        // container gets the fully rounded background so the shared post stands alone instead of
        // looking like the top of a bubble.
        llPostMessageContainer.setVisibility(
            StringUtil.isNotEmpty(message.getMessage()) ? View.VISIBLE : View.GONE);
        int messageBackground =
            message.isMyMessage() ? ResourceDrawables.bg_chat_my_message
                : ResourceDrawables.bg_chat_their_message;
        llChatContainer.setBackgroundResource(
            StringUtil.isNotEmpty(message.getMessage()) ? messageBackground
                : ResourceDrawables.bg_chat_post_rounded_all);
        // Bulletin rows always show their status line, overriding the shouldShowTime visibility
        // set above.
        tvMessageStatus.setVisibility(View.VISIBLE);
      }
      // endregion

      // region Community
      if (communityPost != null && post == null) {
        tvPublisherInitials.setText(
            TextFormatter.getInitials(communityPost.getFirstName(), communityPost.getLastName()));
        // The publisher name is set through the verified-badge helper, which receives the full
        // name together with the post's badge value.
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(tvPublisherName,
            communityPost.getFullName(), communityPost.getVerifiedBadge());
        tvPostTime.setText(TextFormatter.formatText(AppUtils.formatDate(
            communityPost.getTimestamp(), "MMM d | h:mm a")));
        tvPostContent.setText(communityPost.getBody());

        AppUtils.loadImageWithPlaceholder(communityPost.getProfilePic(), ivCommProfilePic,
            tvPublisherInitials);
        llChatContainer.setOnClickListener(v -> listener.onCommunityPostClick(communityPost));

        llPostMessageContainer.setVisibility(
            StringUtil.isNotEmpty(message.getMessage()) ? View.VISIBLE : View.GONE);
        int messageBackground =
            message.isMyMessage() ? ResourceDrawables.bg_chat_my_message
                : ResourceDrawables.bg_chat_their_message;
        llChatContainer.setBackgroundResource(
            StringUtil.isNotEmpty(message.getMessage()) ? messageBackground
                : ResourceDrawables.bg_chat_post_rounded_all);
        // As with bulletins, community rows always show their status line regardless of
        // shouldShowTime.
        tvMessageStatus.setVisibility(View.VISIBLE);
      }
      // endregion
    }

    // For event rows this sets the event text; for all other rows it sets the message body.
    tvMessageEvent.setText(message.getMessage());

    // region show date
    if (position != messages.size() - 1) {
      Date date = new Date(message.getTimestamp());
      Date nextDate = new Date(messages.get(position + 1).getTimestamp());
      Calendar calendar = Calendar.getInstance();
      Calendar nextCalendar = Calendar.getInstance();
      calendar.setTime(date);
      nextCalendar.setTime(nextDate);
      // Day-of-year alone would match dates exactly one year apart, so the year is compared too.
      // Both calendars use the default time zone.
      boolean isSameDay = calendar.get(Calendar.DAY_OF_YEAR) == nextCalendar.get(Calendar.DAY_OF_YEAR)
          && calendar.get(Calendar.YEAR) == nextCalendar.get(Calendar.YEAR);

      if (isSameDay) {
        tvChatDate.setVisibility(View.GONE);
      } else {
        tvChatDate.setVisibility(View.VISIBLE);
        // A message dated today shows the "today" string; any other day is formatted with the
        // "MMMM dd" pattern.
        tvChatDate.setText(!AppUtils.isSameDay(date)
            ? AppUtils.formatDateUpper(date.getTime(), "MMMM dd")
            : activity.getString(ResourceStrings.today));
      }
    } else {
      if (position != messages.size() - 1) {
        tvChatDate.setVisibility(View.GONE);
      } else {
        // The last row in the list has no next message, so it always shows its date header.
        Date date = new Date(message.getTimestamp());
        tvChatDate.setVisibility(View.VISIBLE);
        tvChatDate.setText(!AppUtils.isSameDay(date) ? AppUtils.formatDateUpper(date.getTime(),
            "MMMM dd") : activity.getString(ResourceStrings.today));
      }
    }
    // endregion

    if (!initialLoadDone) {
      listener.onMessagesLoaded(true);
      initialLoadDone = true;
    }

    // Fires on every bind of the final position, not just the first, so the listener may receive
    // the same message several times while scrolling.
    if (position == messages.size() - 1) {
      listener.onLastMessageShown(messages.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    Message message = messages.get(position);

    // Any event value other than "message" becomes an event row before posts or ownership are
    // checked.
    if (!message.getEvent().equals("message")) return EVENT_MESSAGE_TYPE;

    // A bulletin post takes precedence over a community post. The community check below runs only
    // when getPost returns null.
    if (message.getPost() != null) {
      return message.isMyMessage() ? MY_BULLETIN_MESSAGE_TYPE : THEIR_BULLETIN_MESSAGE_TYPE;
    }

    ShareaPost communityPost = message.getCommunityPost();
    boolean isMyMessage = message.isMyMessage();

    if (communityPost != null) {
      return isMyMessage ? MY_COMMUNITY_MESSAGE_TYPE : THEIR_COMMUNITY_MESSAGE_TYPE;
    }
    return isMyMessage ? MY_MESSAGE_TYPE : THEIR_MESSAGE_TYPE;
  }

  /**
   * Callbacks the adapter raises while binding and on taps. onMessagesLoaded is sent on the first
   * bind, onLastMessageShown whenever the final row is bound, and the post callbacks when a
   * shared-post container is tapped.
   */
  public interface Listener {
    void onLastMessageShown(Message message);

    void onMessagesLoaded(boolean load);

    void onFailedMessageClick(Message message);

    void onPostClick(Post post);

    void onCommunityPostClick(ShareaPost communityPost);
  }
}
