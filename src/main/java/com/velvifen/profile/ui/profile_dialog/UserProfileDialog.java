/*
 * Shows another user's profile in a dialog and lets the viewer add, cancel or answer a contact
 * request. A caller first supplies a Contact through showForContact, which keeps only its id and
 * names and sets its status to NON-CONTACT. onViewCreated draws those at once, and onResume asks
 * ContactViewModel for the full user. The view model's contact, loading, error and two
 * request-state streams decide which panel shows and how the invite button looks, with
 * applyContactStatus turning a status string into the button's icon, label and action.
 */
package com.velvifen.profile.ui.profile_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.profile.model.UserProfile;
import com.velvifen.ui_lib.ui.LoadingView;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.modules.profile.R;
import app.modules.profile.R2;
import app.profile.contact.ContactViewModel;
import app.ui.util.VerifiedBadgeText;

public class UserProfileDialog extends DialogFragment {

    /**
     * Lets a host react to the dialog closing; UserProfileDialogLauncher uses it to finish itself.
     */
    public interface OnDismissListener{
        void onDismiss();
    }

    public OnDismissListener dismissListener;

    /**
     * Set in onAttach; applyContactStatus uses it to resolve a color.
     */
    public Context context;

    /**
     * Must be set before the view is created, since onViewCreated and onResume read it; its status
     * string selects the invite button's state.
     */
    public Contact contact;

    public ContactViewModel viewModel;

    @BindView(R2.id.tv_user_initials)
    public MaterialTextView tvUserInitials;
    @BindView(R2.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;
    @BindView(R2.id.tv_user_name)
    public MaterialTextView tvUserName;
    @BindView(R2.id.ll_invite)
    public RelativeLayout llInvite;
    @BindView(R2.id.ll_loading_error)
    public LinearLayoutCompat llLoadingError;
    @BindView(R2.id.ll_message)
    public LinearLayoutCompat llMessage;
    @BindView(R2.id.tv_kapp_contact)
    public MaterialTextView tvKappContact;
    @BindView(R2.id.iv_contact_invite)
    public AppCompatImageView ivContactInvite;
    @BindView(R2.id.iv_contact_invite_loading)
    public AppCompatImageView ivContactInviteLoading;


    @BindView(R2.id.rl_content)
    public RelativeLayout mContent;
    @BindView(R2.id.ll_loading)
    public LoadingView mLoading;


    @Override
    public void onResume() {
        super.onResume();
        // The width is widened on each resume; together with the inset background set in
        // onCreateView, this leaves a side margin around the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Reloads the full user every time the dialog resumes, not only on first show.
        retrieveUser();
    }

    /**
     * Maps a request-state value to the button: 1 shows the spinner and blocks taps, 2 restores
     * the button and applies the new status, and 3 restores it and shows the view model's error.
     * Any other value, including the 0 seeded in onCreateView, changes nothing. checkInvite says
     * which request succeeded: true moves to INVITED, false back to NON-CONTACT.
     */
    public final void updateInviteState(boolean checkInvite, int action){
        switch(action){
            case 1:
                ivContactInviteLoading.setVisibility(View.VISIBLE);
                ivContactInvite.setEnabled(false);
                break;
            case 2:
                ivContactInvite.setEnabled(true);
                ivContactInviteLoading.setVisibility(View.GONE);
                if(checkInvite) {
                    // Only this branch updates the contact's own status; the false branch changes
                    // just the button.
                    contact.setStatus("INVITED");
                    applyContactStatus("INVITED");
                }else{
                    applyContactStatus("NON-CONTACT");
                }
                break;
            case 3:
                ivContactInvite.setEnabled(true);
                ivContactInviteLoading.setVisibility(View.GONE);
                AppUtils.showToast(getContext(), viewModel.getErrorMessage(), Toast.LENGTH_LONG, false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissListener != null) dismissListener.onDismiss();
    }

    /**
     * Also bound to the error panel, so tapping it retries the same load.
     */
    @OnClick(R2.id.ll_loading_error)
    public void retrieveUser(){
        viewModel.loadUser(contact.getUserId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_profile, container, false);
        ButterKnife.bind(this, view);


        Dialog dialog = getDialog();

        if (dialog != null) {
            // requestFeature must run before the dialog's content is set, so it happens here while
            // the view is still being created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 70 pixels on the left and right; with the full
            // width set in onResume, the dialog ends 70 pixels short of each screen edge.
            InsetDrawable inset = new InsetDrawable(back, 70, 0, 70, 0);
            dialog.getWindow().setBackgroundDrawable(inset);
        }

        AppUtils.loadImage(getContext(), R.drawable.ic_spinner_white, ivContactInviteLoading);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // A loaded contact replaces the placeholder from showForContact and hides the spinner
        // before the redraw.
        viewModel.getContact().observe(this, contact -> {
            this.contact = contact;
            mLoading.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            bindUser();
        });
        viewModel.isLoading().observe(this, loading -> {
            if(loading){
                mLoading.setVisibility(View.VISIBLE);
                this.llLoadingError.setVisibility(View.GONE);
                this.mContent.setVisibility(View.GONE);
            }
            // When loading ends, only the spinner hides; the content and the error panel appear
            // through their own observers.
            this.mLoading.setVisibility(loading? View.VISIBLE : View.GONE);
        });
        // Seeding 0 before observing makes the first delivery fall through updateInviteState's
        // switch without touching the button.
        if(viewModel.getLoadState().getValue() == null) viewModel.getLoadState().setValue(0);
        viewModel.getLoadState().observe(this, state -> updateInviteState(true, state));
        if(viewModel.getSaveState().getValue() == null) viewModel.getSaveState().setValue(0);
        viewModel.getSaveState().observe(this, state -> updateInviteState(false, state));
        viewModel.getErrorMessageState().observe(this, message -> {
            this.llLoadingError.setVisibility(View.VISIBLE);
        });
        return view;
    }

    public final void bindUser(){
        tvUserInitials.setText(TextFormatter.getInitials(contact.getFirstName(), contact.getLastName()));
        VerifiedBadgeText.setTextWithBadgeImage(tvUserName, contact.getFullName(), contact.getVerifiedBadge());
        AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), ivProfilePic, tvUserInitials);
        // Switching on a null status would throw, so contact must always carry one; unknown
        // strings leave the panel as it is. Only CONTACT and NON-CONTACT change the invite panel's
        // visibility.
        switch(contact.getStatus()){
            case "CONTACT":
                llInvite.setVisibility(View.GONE);
                break;
            case "NON-CONTACT":
                llInvite.setVisibility(View.VISIBLE);
                applyContactStatus("NON-CONTACT");
                break;
            case "INVITED":
                applyContactStatus("INVITED");
                break;
            case "INVITER":
                applyContactStatus("INVITER");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindUser();
    }

    public void showForContact(Contact contact, FragmentManager fm){
        // Only the id and names are copied; the rest waits for the view model's load in onResume.
        this.contact = new UserProfile(contact.getUserId(), contact.getFirstName(), contact.getLastName());
        this.contact.setStatus("NON-CONTACT");
        // Shown with an empty tag, so a host finds this dialog by its type rather than by a tag.
        show(fm, "");
    }

    /**
     * Each recognised status replaces the button's label, icon, background and click action; an
     * unrecognised one leaves them unchanged.
     */
    public final void applyContactStatus(String status){
        if(status.equals("INVITED")){
            tvKappContact.setText(getString(R.string.label_cancel_request));
            ivContactInvite.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_invite_white));
            ivContactInvite.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_valencia));
            ivContactInvite.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            ivContactInvite.setOnClickListener(v -> viewModel.cancelContactRequest(contact.getUserId()));
        }

        if(status.equals("NON-CONTACT")){
            tvKappContact.setText(getString(R.string.label_add_contact));
            ivContactInvite.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_add));
            ivContactInvite.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_polar_bg));
            ivContactInvite.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            ivContactInvite.setColorFilter(ContextCompat.getColor(context, R.color.jelly_bean), PorterDuff.Mode.SRC_IN);
            ivContactInvite.clearColorFilter();
            ivContactInvite.setOnClickListener(v -> viewModel.sendContactRequest(contact.getUserId()));
        }
        if(status.equals("INVITER")){
            tvKappContact.setText(getString(R.string.label_confirm_request));
            ivContactInvite.clearColorFilter();
            ivContactInvite.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_respond));
            ivContactInvite.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_halfbaked_bg));
            // Answering a request happens on ContactRequestsActivity, so this dialog closes once
            // that screen has been started.
            ivContactInvite.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), ContactRequestsActivity.class));
                dismiss();
            });
        }
    }
}
