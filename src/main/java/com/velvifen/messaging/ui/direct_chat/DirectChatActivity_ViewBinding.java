/*
 * Binds the direct chat screen's views into DirectChatActivity and wires the add-contact icon to a
 * click handler that acts on the current contact's status. The constructor binds the base views
 * first, then looks up each required view by id and assigns it to the activity's field. The click
 * handler cancels a pending invite, sends a new invite, or opens the contact requests screen.
 * unbind clears those fields and the click listener, then hands off to the base binding; a second
 * call throws.
 */
package com.velvifen.messaging.ui.direct_chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.contacts.service.model.request.CancelContactInviteReq;
import com.velvifen.contacts.service.model.request.SendContactInviteReq;
import com.velvifen.messaging.ui.base.BaseChatActivity_ViewBinding;

import app.modules.contacts.data.repository.ContactRepository;
import app.resource.ids.ViewIds;
import app.chat.direct.DirectChatViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DirectChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks the binding
   * as cleared.
   */
  public DirectChatActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  public View addContactView;

  public DirectChatActivity_ViewBinding(DirectChatActivity target, View source) {
    // The base binding runs first so the shared chat views are bound before the ones specific to
    // direct chat.
    super(target, source);

    this.target = target;

    target.llNonKappContactIndicator = Utils.findRequiredViewAsType(source, ViewIds.ll_non_kapp_contact, "field 'llNonKappContactIndicator'", LinearLayout.class);
    target.ivLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loader, "field 'ivLoader'", ImageView.class);
    // A single required lookup serves both the field and the click handler, so a layout without
    // this id fails here rather than at click time.
    View view 
        = Utils.findRequiredView(source, ViewIds.iv_add_contact, "field 'ivAddContact' and method 'onContactStatusClick'");
    target.ivAddContact = Utils.castView(view, ViewIds.iv_add_contact, "field 'ivAddContact'", AppCompatImageView.class);
    addContactView = view;
    // The debouncing listener ignores repeat taps that come in quick succession, so one burst of
    // taps starts at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        final DirectChatActivity activity = target;
        // Any status other than the three cases below falls to the default branch and the click
        // does nothing.
        switch (activity.contact.getStatus()) {
          case "INVITED": {
            final DirectChatViewModel viewModel = activity.viewModel;
            final Contact contact = activity.contact;
            // Loading is raised before the request starts; success goes to onContactLoaded and any
            // failure goes to onContactError.
            viewModel.contactLoading.setValue(true);
            final ContactRepository repository = ContactRepository.getInstance();
            final String userId = contact.getUserId();
            // The request runs on the io scheduler and its result arrives on the main thread,
            // because the view model callbacks update LiveData.
            final Disposable disposable = repository.apiService
                .cancelContactRequest(new CancelContactInviteReq(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.onContactLoaded(contact),
                    throwable -> viewModel.onContactError(throwable));
            // The subscription is stored in the view model's disposables alongside its other
            // subscriptions.
            viewModel.disposables.add(disposable);
            break;
          }
          // This case mirrors INVITED but sends an invite, and success is reported through
          // onInvitedContact instead of onContactLoaded.
          case "NON-CONTACT": {
            final DirectChatViewModel viewModel = activity.viewModel;
            final Contact contact = activity.contact;
            viewModel.contactLoading.setValue(true);
            final ContactRepository repository = ContactRepository.getInstance();
            final String userId = contact.getUserId();
            final Disposable disposable = repository.apiService
                .sendContactRequest(new SendContactInviteReq(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.onInvitedContact(contact),
                    throwable -> viewModel.onContactError(throwable));
            viewModel.disposables.add(disposable);
            break;
          }
          // Opens ContactRequestsActivity without making any network call.
          case "INVITER":
            activity.startActivity(new Intent(activity, ContactRequestsActivity.class));
            break;
          default:
            break;
        }
      }
    });
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DirectChatActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNonKappContactIndicator = null;
    target.ivLoader = null;
    target.ivAddContact = null;
    target.ivProfilePic = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    addContactView.setOnClickListener(null);
    addContactView = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
