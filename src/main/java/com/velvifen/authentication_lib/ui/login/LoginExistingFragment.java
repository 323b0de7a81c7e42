/*
 * Shows the password step for a mobile number that already has an account. The number arrives in
 * the fragment arguments and the user types a password. The login request itself is started by the
 * click handler in LoginExistingFragment_ViewBinding, which opens progressDialog and reports back
 * through ResetPasswordViewModel. This fragment observes that view model's successState and
 * errorMessage to close the dialog and then either leave for the dashboard or location flow, or
 * show the error. The login button starts disabled, and passwordWatcher enables it once the
 * space-stripped password is non-empty.
 */
package com.velvifen.authentication_lib.ui.login;

import com.velvifen.kapp.R;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvifen.core_lib.util.AppLifeCycleUtil;

import app.shared.auth.ColorResources;
import app.resources.IdResources;
import app.shared.auth.LayoutResources;
import app.resources.MenuResources;
import app.shared.auth.StringResources;
import app.auth.viewmodel.ResetPasswordViewModel;
import app.core.fragment.SessionFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.shared.core.util.ObserverAdapter;
import app.ui.dialog.MessageDialogFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import androidx.core.content.ContextCompat;

public class LoginExistingFragment extends SessionFragment {

    /**
     * These public fields are assigned by LoginExistingFragment_ViewBinding, which sets them back
     * to null in its unbind, so they are usable only while the view is bound.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_mobile_exist)
    public AppCompatTextView tvMobileExistLabel;
    @BindView(R.id.tv_password_label)
    public AppCompatTextView tvPasswordLabel;
    @BindView(R.id.et_password)
    public AppCompatEditText etPassword;
    @BindView(R.id.btn_hide_password)
    public AppCompatImageView btnPasswordHide;
    @BindView(R.id.btn_show_password)
    public AppCompatImageView btnPasswordShow;
    @BindView(R.id.tv_password_error)
    public AppCompatTextView tvErrorLabel;
    @BindView(R.id.btn_login_existing)
    public FrameLayout btnLogin;

    /**
     * Created by the login click in the binding class just before the request is sent; both
     * observers below dismiss it, so they expect a login attempt to have set it.
     */
    public MessageDialogFragment progressDialog;
    public ResetPasswordViewModel viewModel;
    /**
     * Raw number taken from the 'key_mobile_number' argument; the login click formats it with
     * TextFormatter.formatMobileNumber before sending, and the create-account link passes it on
     * unchanged.
     */
    public String mobileNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(inflater, LayoutResources.fragment_login_existing, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        new AppLifeCycleUtil("SignUpExistingKapamilyaName", getLifecycle());

        // Scoped to this fragment, so the same view model instance, with its disposables, is
        // returned for as long as the fragment is alive.
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> checkSessionOrFinish());

        // requireArguments throws if the fragment was created without arguments; if the key is
        // absent, getString returns null.
        mobileNumber = requireArguments().getString("key_mobile_number");
        // The number is substituted into the format string and the result is parsed as HTML, so
        // markup in the string resource is rendered as styled text.
        tvMobileExistLabel.setText(Html.fromHtml(getResources().getString(StringResources.label_existing_mobile, mobileNumber)));

        // Only a true value leads anywhere; a false value just closes the dialog.
        viewModel.successState.observe(getViewLifecycleOwner(), new ObserverAdapter<>(isSuccess -> {
            progressDialog.dismiss();
            if (isSuccess) {
                AppUtils.putBooleanPreference("key_account_setup_done", true);
                // Both a stored place id and a stored location must be non-empty to go straight to
                // the dashboard; if either is empty, the authentication activity opens at
                // 'destination_auto_locate' instead.
                if (!AppUtils.getLoginPlaceId().equals("") && !AppUtils.getLoginLocation().equals("")) {
                    // CLEAR_TASK together with NEW_TASK starts the destination in a fresh task,
                    // dropping the login screens from the back stack; finish() then closes this
                    // activity explicitly.
                    AppUtils.startActivityWithFlags(requireActivity(), AppConstants.ChatDestinations.DASHBOARD.label, new Bundle(), new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
                    requireActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_AUTH_DESTINATION", "destination_auto_locate");
                    AppUtils.startActivityWithFlags(requireActivity(), AppConstants.ChatDestinations.AUTHENTICATION.label, bundle, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
                    requireActivity().finish();
                }
            }

            return Unit.INSTANCE;
        }));

        // Each error is shown twice, as a long toast and in tvErrorLabel, and the password field
        // and its label are tinted in the error colour.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), errorMessage -> {
            progressDialog.dismiss();
            AppUtils.showToast(requireContext(), errorMessage, Toast.LENGTH_LONG, false);
            tvErrorLabel.setVisibility(View.VISIBLE);
            tvErrorLabel.setText(errorMessage);
            markFieldError(etPassword, tvPasswordLabel);
        });

        // Starts disabled because the field is empty at creation; passwordWatcher re-evaluates it
        // on every edit.
        btnLogin.setEnabled(false);
        etPassword.addTextChangedListener(passwordWatcher);
    }

    /**
     * true shows the password as plain text and leaves only btnPasswordShow visible; false masks
     * it and leaves only btnPasswordHide visible, so exactly one icon shows after each call.
     */
    public final void togglePasswordVisibility(boolean state) {
        if (state) {
            btnPasswordShow.setVisibility(View.VISIBLE);
            btnPasswordHide.setVisibility(View.GONE);

            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPasswordHide.setVisibility(View.VISIBLE);
            btnPasswordShow.setVisibility(View.GONE);

            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * mutate() gives this field its own copy of the background drawable, so the error tint does
     * not spread to other views sharing it.
     */
    public final void markFieldError(EditText editText, TextView label) {
        editText.getBackground().mutate().setColorFilter(getResources().getColor(ColorResources.valencia), PorterDuff.Mode.SRC_ATOP);
        label.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.valencia));
    }

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The button is enabled only when the string returned by stripPasswordSpaces for this
            // field is non-empty.
            String password = ((AppUtils) null).stripPasswordSpaces(getContext(), etPassword, editable);
            btnLogin.setEnabled(!TextUtils.isEmpty(password));
        }
    };

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(IdResources.action_item_cancel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuResources.menu_authentication_screen, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel runs the same checkSessionOrFinish as the toolbar navigation icon; returning
        // false for other items leaves them to the host.
        if (item.getItemId() == IdResources.action_item_cancel) {
            checkSessionOrFinish();
            return true;
        }

        return false;
    }
}
