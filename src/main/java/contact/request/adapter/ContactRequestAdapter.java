/*
 * Shows incoming contact requests in a RecyclerView, one card per ContactRequest.
 * onCreateViewHolder inflates the item layout, checks that each required child view exists and
 * wraps them in an ItemContactRequestBinding, whose views the ViewHolder then caches.
 * onBindViewHolder fills those views from the request at the same position of contactRequests and
 * switches the card between a spinner and its content according to the invite state. Clicks go to
 * ContactChatListener objects that are created anew on each bind. The list field is shared state
 * that callers may replace; the adapter reads it but never changes it.
 */
package contact.request.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.databinding.ItemContactRequestBinding;
import app.contacts.res.ColorIds;
import app.contacts.res.DrawableIds;
import app.contacts.res.LayoutIds;
import app.contacts.res.StringIds;
import app.contacts.res.ViewIds;
import app.ui.res.UiColorIds;
import app.ui.res.UiDrawableIds;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.TextFormatter;

import com.velvifen.contacts.models.ContactRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ContactChatListener;
import androidx.core.content.ContextCompat;

public final class ContactRequestAdapter extends RecyclerView.Adapter {
    /**
     * Backing data read by getItemCount and onBindViewHolder. It starts as the empty list made in
     * the constructor, so nothing shows until it is filled or replaced, and whoever does that must
     * notify the adapter.
     */
    public List<? extends ContactRequest> contactRequests;

    /**
     * Callback fixed at construction and never null. The accept and decline listeners built in
     * onBindViewHolder are given this adapter, so they can reach it.
     */
    public final Listener listener;

    @Override
    public int getItemCount() {
        return this.contactRequests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // recycled holder only for the same position. onCreateViewHolder ignores viewType and
        // inflates the same layout for every type.
        return position;
    }

    /**
     * Keeps direct references to the item's views so that each bind avoids repeated findViewById
     * lookups. All fields are set once, in the constructor, from the binding.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView acceptButton;

        public final RelativeLayout actionsLayout;

        public final RelativeLayout contentLayout;

        public final AppCompatTextView declineButton;

        public final AppCompatTextView fullNameView;

        /**
         * Spinner image shown in place of the content while a request is in state 3.
         */
        public final ImageView loaderView;

        public final AppCompatTextView initialsView;

        public final AppCompatTextView messageButton;

        public final AppCompatImageView profilePicView;

        public final AppCompatTextView statusView;

        public ViewHolder(ItemContactRequestBinding itemBinding) {
            // The binding's root becomes itemView. The super call must come first, so the
            // parameter check follows it.
            super(itemBinding.root);
            Intrinsics.checkParameterIsNotNull(itemBinding, "itemBinding");
            AppCompatTextView appCompatTextView = itemBinding.tvUserInitials;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.tvUserInitials");
            this.initialsView = appCompatTextView;
            appCompatTextView = itemBinding.tvUserFullName;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.tvUserFullName");
            this.fullNameView = appCompatTextView;
            appCompatTextView = itemBinding.tvRequestStatus;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.tvRequestStatus");
            this.statusView = appCompatTextView;
            ImageView imageView = itemBinding.ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemBinding.ivLoader");
            this.loaderView = imageView;
            AppCompatImageView appCompatImageView = itemBinding.ivProfilePic;
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "itemBinding.ivProfilePic");
            this.profilePicView = appCompatImageView;
            appCompatTextView = itemBinding.btnAccept;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.btnAccept");
            this.acceptButton = appCompatTextView;
            appCompatTextView = itemBinding.btnDecline;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.btnDecline");
            this.declineButton = appCompatTextView;
            appCompatTextView = itemBinding.btnMessage;
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemBinding.btnMessage");
            this.messageButton = appCompatTextView;
            RelativeLayout relativeLayout = itemBinding.rlContent;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "itemBinding.rlContent");
            this.contentLayout = relativeLayout;
            // This view is typed RelativeLayout here and in onCreateViewHolder, so the layout must
            // declare that class; any other class throws ClassCastException at the cast in
            // onCreateViewHolder.
            relativeLayout = itemBinding.llActionsAcceptReject;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "itemBinding.llActionsAcceptReject");
            this.actionsLayout = relativeLayout;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so that the layout's own layout parameters are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_contact_request, viewGroup, false);
        // Name of the first child view found missing, reported in the exception thrown at the end.
        String missingId;
        // Each lookup runs only if the previous one succeeded, so the exception names only the
        // first missing ID in this order: btnAccept, btnDecline, btnMessage, ivLoader,
        // ivProfilePic, llActionsAcceptReject, rlContent, tvRequestStatus, tvUserFullName,
        // tvUserInitials, viewSpacer.
        AppCompatTextView acceptButton = (AppCompatTextView) inflate.findViewById(ViewIds.btn_accept);
        if (acceptButton != null) {
            AppCompatTextView declineButton = (AppCompatTextView) inflate.findViewById(ViewIds.btn_decline);
            if (declineButton != null) {
                AppCompatTextView messageButton = (AppCompatTextView) inflate.findViewById(ViewIds.btn_message);
                if (messageButton != null) {
                    ImageView imageView = (ImageView) inflate.findViewById(ViewIds.iv_loader);
                    if (imageView != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(ViewIds.iv_profile_pic);
                        if (appCompatImageView != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(ViewIds.ll_actions_accept_reject);
                            if (relativeLayout != null) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(ViewIds.rl_content);
                                if (relativeLayout2 != null) {
                                    AppCompatTextView statusView = (AppCompatTextView) inflate.findViewById(ViewIds.tv_request_status);
                                    if (statusView != null) {
                                        AppCompatTextView fullNameView = (AppCompatTextView) inflate.findViewById(ViewIds.tv_user_full_name);
                                        if (fullNameView != null) {
                                            AppCompatTextView initialsView = (AppCompatTextView) inflate.findViewById(ViewIds.tv_user_initials);
                                            if (initialsView != null) {
                                                // The spacer must exist for the binding to be built,
                                                // but ViewHolder does not keep it.
                                                View findViewById = inflate.findViewById(ViewIds.view_spacer);
                                                if (findViewById != null) {
                                                    // The root is cast to CardView, so the layout's root
                                                    // element must be one; any other root throws
                                                    // ClassCastException here.
                                                    ItemContactRequestBinding itemContactRequestBinding = new ItemContactRequestBinding((CardView) inflate, acceptButton, declineButton, messageButton, imageView, appCompatImageView, relativeLayout, relativeLayout2, statusView, fullNameView, initialsView, findViewById);
                                                    Intrinsics.checkExpressionValueIsNotNull(itemContactRequestBinding, "ItemContactRequestBinding.bind(view)");
                                                    return new ViewHolder(itemContactRequestBinding);
                                                }
                                                missingId = "viewSpacer";
                                            } else {
                                                missingId = "tvUserInitials";
                                            }
                                        } else {
                                            missingId = "tvUserFullName";
                                        }
                                    } else {
                                        missingId = "tvRequestStatus";
                                    }
                                } else {
                                    missingId = "rlContent";
                                }
                            } else {
                                missingId = "llActionsAcceptReject";
                            }
                        } else {
                            missingId = "ivProfilePic";
                        }
                    } else {
                        missingId = "ivLoader";
                    }
                } else {
                    missingId = "btnMessage";
                }
            } else {
                missingId = "btnDecline";
            }
        } else {
            missingId = "btnAccept";
        }
        // Reached only when a lookup returned null. For example, a layout without
        // tv_request_status gives a message ending in tvRequestStatus.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // contactRequests must still hold at least position + 1 items. If the list shrinks without
        // the adapter being notified, get throws IndexOutOfBoundsException.
        ContactRequest contactRequest = this.contactRequests.get(position);
        Intrinsics.checkExpressionValueIsNotNull(viewHolder.itemView, "holder.itemView");
        Context context = viewHolder.itemView.getContext();
        // The initials are set on every bind, and loadImageWithPlaceholder below receives this
        // same view together with the picture view.
        viewHolder.initialsView.setText(TextFormatter.getInitials(contactRequest.getFirstName(), contactRequest.getLastName()));
        AppCompatTextView fullNameView = viewHolder.fullNameView;
        String fullName = contactRequest.getFullName();
        Intrinsics.checkExpressionValueIsNotNull(fullName, "contactRequest.fullName");
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(fullNameView, fullName, contactRequest.getVerifiedBadge());
        AppUtils.loadImageWithPlaceholder(contactRequest.getProfilePic(), viewHolder.profilePicView, viewHolder.initialsView);
        // The spinner drawable is loaded into the loader view on every bind, not only in state 3.
        AppUtils.loadImage(context, Integer.valueOf(UiDrawableIds.ic_spinner_blue), viewHolder.loaderView);
        View view = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // This is the same Context as context above; both come from itemView.
        Context context2 = view.getContext();
        int inviteState = contactRequest.getInviteState();
        // State 3 hides the content and shows the spinner. INVISIBLE (4), rather than GONE, keeps
        // the content's space, so the card keeps its size. The text, button and action views keep
        // whatever an earlier bind set.
        if (inviteState == 3) {
            viewHolder.contentLayout.setVisibility(4);
            viewHolder.loaderView.setVisibility(0);
        } else {
            // The status line is the label_request_date string, filled with the timestamp
            // formatted as "MMM d | h:mm a" and then passed through formatText.
            viewHolder.statusView.setText(context2.getString(StringIds.label_request_date, new Object[]{TextFormatter.formatText(AppUtils.formatDate(contactRequest.getTimestamp(), "MMM d | h:mm a"))}));
            // State 1 picks label_say_hi, state 2 picks label_request_rejected, and any other
            // value (0, for example) picks label_added_you.
            int statusText = inviteState != 1 ? inviteState != 2 ? StringIds.label_added_you : StringIds.label_request_rejected : StringIds.label_say_hi;
            String string = context2.getString(statusText);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026          }\n            )");
            AppCompatTextView appCompatTextView = viewHolder.messageButton;
            appCompatTextView.setText(string);
            // State 1 centres the text (17, Gravity.CENTER) on the rounded drawable in white.
            // Every other state aligns it to the start (8388611, Gravity.START) in jelly_bean on a
            // white background. For example, state 2 gives a start-aligned rejected label in
            // jelly_bean on white.
            appCompatTextView.setGravity(inviteState == 1 ? 17 : 8388611);
            appCompatTextView.setBackgroundResource(inviteState == 1 ? DrawableIds.btn_round_java : ColorIds.white);
            appCompatTextView.setTextColor(ContextCompat.getColor(context2, inviteState == 1 ? UiColorIds.white : UiColorIds.jelly_bean));
            // The message button is VISIBLE (0) only in states 1 and 2 and GONE (8) otherwise, and
            // the accept/decline row takes the opposite value, so exactly one of the two shows.
            // For example, state 0 shows accept and decline and hides the message button.
            appCompatTextView.setVisibility(inviteState != 1 && inviteState != 2 ? 8 : 0);
            viewHolder.actionsLayout.setVisibility(inviteState != 1 && inviteState != 2 ? 0 : 8);
            // Both views are reset here; otherwise a holder last bound in state 3 would keep its
            // content invisible and its spinner showing.
            viewHolder.contentLayout.setVisibility(0);
            viewHolder.loaderView.setVisibility(8);
        }
        // The listeners are rebuilt on each bind so they capture the request now at this position.
        // Codes 0 and 1 receive this adapter, while code 2 receives the row's context instead.
        viewHolder.acceptButton.setOnClickListener(new ContactChatListener(0, this, contactRequest));
        viewHolder.declineButton.setOnClickListener(new ContactChatListener(1, this, contactRequest));
        viewHolder.messageButton.setOnClickListener(new ContactChatListener(2, contactRequest, context));
    }

    public ContactRequestAdapter(Listener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until a list is assigned.
        this.contactRequests = new ArrayList<>();
    }

    /**
     * Its only method takes a boolean and the ContactRequest concerned; the adapter's owner passes
     * an implementation to the constructor.
     */
    public interface Listener {
        void onRequestAction(boolean accepted, ContactRequest request);
    }
}
