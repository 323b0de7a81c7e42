/*
 * Builds one comment row. The constructor inflates the item layout into this LinearLayout, looks
 * up its child views once into public fields, and fills them from the given Comment: initials,
 * name with verified badge, admin marker, profile picture, formatted time and body. When the
 * comment's user id equals okUserId, the initials circle gets a different colour scheme. The reply
 * and nice actions are hidden, and enabled only when not readOnly. For non-admin authors the
 * avatar and name pass a Contact to the listener, and replies get a start margin. All binding
 * happens in the constructor, so one instance shows exactly one comment.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.TextFormatter;

public class CommentItemView extends LinearLayout {
    /**
     * May be null; then the avatar, initials and name get no click handler.
     */
    public final OnContactClickListener contactListener;
    public AppCompatTextView initialsView;
    public AppCompatTextView fullNameView;
    public Group adminGroup;
    public AppCompatImageView profilePicView;
    public AppCompatTextView dateTimeView;
    public AppCompatTextView commentTextView;
    public AppCompatTextView replyView;
    public AppCompatTextView niceView;
    public LinearLayout commentContainer;
    public LinearLayout contentContainer;
    public LinearLayout actionContainer;
    public boolean readOnly;

    public CommentItemView(Context context,
                           Comment comment,
                           String okUserId,
                           OnContactClickListener contactListener,
                           boolean readOnly) {
        super(context);
        this.contactListener = contactListener;
        this.readOnly = readOnly;
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutIds.item_comment_view, this, true);

        initialsView = findViewById(ViewIds.tv_initial);
        fullNameView = findViewById(ViewIds.tv_fullname);
        adminGroup = findViewById(ViewIds.group_admin);
        profilePicView = findViewById(ViewIds.iv_profile_pic);
        dateTimeView = findViewById(ViewIds.tv_date_time);
        commentTextView = findViewById(ViewIds.tv_comment);
        replyView = findViewById(ViewIds.tv_reply);
        niceView = findViewById(ViewIds.tv_nice);
        actionContainer = findViewById(ViewIds.ll_action_container);
        commentContainer = findViewById(ViewIds.ll_comment_container);
        contentContainer = findViewById(ViewIds.ll_content_container);

        initialsView.setText(comment.getInitials());
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(fullNameView, comment.getFullName(), comment.getVerifiedBadge());
        adminGroup.setVisibility(comment.isAdmin() ? View.VISIBLE : View.GONE);
        AppUtils.loadImageWithPlaceholder(comment.getProfilePic(), profilePicView, initialsView);
        // The pattern gives the abbreviated month and day, a pipe, then 12-hour time with AM/PM;
        // the result passes through TextFormatter before it is shown.
        dateTimeView.setText(TextFormatter.format(AppUtils.formatDate(comment.getTimestamp(), "MMM d | h:mm a")));
        commentTextView.setText(comment.getCommentBody());

        // okUserId must be non-null. A comment whose user id is null falls to the else branch and
        // gets the silver-on-foam style.
        if (okUserId.equals(comment.getUserId())) {
            initialsView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.circle_portica_bg));
            initialsView.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorIds.nevada));
        } else {
            initialsView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.circle_foam_bg));
            initialsView.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorIds.silver));
        }

        niceView.setVisibility(GONE);
        // The enabled state is set even while hidden, so the actions stay inert in read-only mode
        // if something shows them later.
        niceView.setEnabled(!this.readOnly);
        replyView.setVisibility(GONE);
        replyView.setEnabled(!this.readOnly);

        if (this.contactListener != null && !comment.isAdmin()) {
            // The Contact is built at click time from the comment captured by this lambda and
            // carries only the user id and the first and last name.
            OnClickListener clickListener = view -> {
                Contact contact = new Contact(comment.getUserId(), comment.getFname(), comment.getLname());
                this.contactListener.onContactClick(contact);
            };
            initialsView.setOnClickListener(clickListener);
            fullNameView.setOnClickListener(clickListener);
            profilePicView.setOnClickListener(clickListener);
        }

        // Replies are indented by 15dp.
        if (!TextUtils.isEmpty(comment.getReplyId())) {
            // The dp value is scaled by the display density; at a density of 2.0 the 15 dp margin
            // becomes 30 px, and fractions are truncated by the int cast.
            int marginInDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15,
                    getContext().getResources().getDisplayMetrics());
            // The cast requires contentContainer's parent to hand out LinearLayout.LayoutParams;
            // any other type throws ClassCastException.
            LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
            layoutParams.setMarginStart(marginInDp);
            contentContainer.setLayoutParams(layoutParams);
        }
    }

    public interface OnContactClickListener {
        void onContactClick(Contact contact);
    }
}
