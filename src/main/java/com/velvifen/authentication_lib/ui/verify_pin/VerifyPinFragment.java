/*
 * Runs the PIN verification screen: it shows the masked mobile number, sends the entered PIN for
 * checking and lets the user ask for a new PIN. The mobile number, password, request token and
 * churn value come from the fragment arguments. Verify and resend clicks go to VerifyPinViewModel,
 * and four LiveData streams from it drive the UI. A verify result stores the account tokens and
 * profile fields in preferences, locks the screen and, 3 s later, opens the dashboard or
 * authentication screen in a fresh task. Errors go through setPinStatus or a toast, and a resend
 * result replaces requestToken and starts a countdown that onDestroyView cancels.
 */
package com.velvifen.authentication_lib.ui.verify_pin;

import static android.widget.Toast.LENGTH_LONG;
import static app.util.StringUtil.isNotEmpty;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.lib.auth.R;
import app.auth.verify.ResendCountDownTimer;
import app.auth.verify.VerifyPinViewModel;
import app.analytics.AnalyticsLogger;
import app.core.fragment.SessionFragment;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.TextFormatter;
import app.ui.dialog.MessageDialogFragment;

import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.ui_lib.ui.PinView;
import com.google.android.material.button.MaterialButton;

import androidx.navigation.Navigation;

public class VerifyPinFragment extends SessionFragment {
    /**
     * Status codes passed to setPinStatus; any value other than ERROR or SUCCESS falls into its
     * default branch, which hides the status text.
     */
    private static final int PASS_STATUS_ERROR = -1;
    private static final int PASS_STATUS_DEFAULT = 0;
    private static final int PASS_STATUS_SUCCESS = 1;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tv_verify_masked_number) public AppCompatTextView tvVerifMsg;
    @BindView(R.id.tv_otp_status) public AppCompatTextView tvOtpStatus;
    @BindView(R.id.et_pin) public PinView etOtp;
    @BindView(R.id.ll_resend_container) public LinearLayout llResendContainer;
    @BindView(R.id.btn_sign_up_verify_otp) public MaterialButton btnVerify;
    @BindView(R.id.tv_resend_pin) public AppCompatTextView btnResendOTP;
    public VerifyPinViewModel viewModel;
    public MenuItem cancelMenuItem;

    /**
     * These are read from the arguments in onViewCreated; requestToken is overwritten by each
     * resend result, so the next verify or resend sends the newest token.
     */
    public String mobileNumber;
    public String password;
    public String requestToken;
    public int churn;
    /**
     * Set only by a verify result; once true, further verify clicks are ignored.
     */
    public boolean isVerified = false;

    /**
     * Each click replaces the matching dialog, and the result and error observers call
     * toggleProgress on it, so a result must not arrive before its click has created the dialog.
     */
    public MessageDialogFragment verifyDialog;
    public MessageDialogFragment resendDialog;
    /**
     * Kept so onDestroyView can cancel it; it would otherwise keep running after the view is gone.
     */
    public CountDownTimer resendTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.fragment_verify_pin, container);
    }

    @Override
    public void onDestroyView() {
        if (null != resendTimer) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to run; cancelMenuItem is only
        // set in the latter and is used by the verify result observer.
        setHasOptionsMenu(true);

        new AppLifeCycleUtil("OTPVerification", getLifecycle());

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> checkSessionOrFinish());

        // getArguments() must not be null; a missing string key gives null, and a missing churn
        // gives 0.
        mobileNumber = getArguments().getString("key_mobile_number");
        password = getArguments().getString("key_password");
        requestToken = getArguments().getString("key_request_token");
        churn = getArguments().getInt("key_churn");

        // The masked number is formatted into the label and rendered as HTML, in compact mode on
        // API 24 and later. With an empty number the layout's own text stays.
        if (isNotEmpty(mobileNumber)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvVerifMsg.setText(Html.fromHtml(String.format(getResources().getString(R.string.label_masked_mobile_number), TextFormatter.maskMobileNumber(mobileNumber)),
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvVerifMsg.setText(Html.fromHtml(String.format(getResources().getString(R.string.label_masked_mobile_number), TextFormatter.maskMobileNumber(mobileNumber))));
            }
        }

        // Only a non-empty PIN resets the status, so an error stays visible after setPinStatus
        // clears the PIN, until the user types again. The button follows isFilled, so verify is
        // enabled only for a complete PIN.
        etOtp.setPinTextChangeListener((s, isFilled) -> {
            if (!s.isEmpty()) {
                setPinStatus(PASS_STATUS_DEFAULT, "");
            }
            btnVerify.setEnabled(isFilled);
        });
        btnVerify.setOnClickListener(clickListener);
        btnResendOTP.setOnClickListener(clickListener);

        // The ViewModel is scoped to this fragment, and observers use the view lifecycle, so none
        // run after onDestroyView.
        viewModel = new ViewModelProvider(this).get(VerifyPinViewModel.class);
        viewModel.getVerifyResult().observe(getViewLifecycleOwner(), result -> {
            verifyDialog.toggleProgress(false, false);
            setPinStatus(PASS_STATUS_SUCCESS, getResources().getString(R.string.label_correct_pin));
            AppUtils.putBooleanPreference("key_account_setup_done", true);
            AppUtils.putStringPreference("key_kapp_token", result.getKappToken());
            AppUtils.putStringPreference("key_msgg_token", result.getMessagingToken());
            AppUtils.putStringPreference("key_user_id", result.getUserId());
            AppUtils.putStringPreference("key_first_name", result.getFirstName());
            AppUtils.putStringPreference("key_last_name", result.getLastName());

            AnalyticsLogger.updateSessionId();

            isVerified = true;
            etOtp.setEnabled(false);
            btnVerify.setEnabled(false);
            // This depends on onPrepareOptionsMenu having already run; otherwise cancelMenuItem is
            // null here.
            cancelMenuItem.setVisible(false);
            // INVISIBLE hides the resend row but keeps its layout space, so the screen does not
            // shift.
            llResendContainer.setVisibility(View.INVISIBLE);

            AppUtils.hideKeyboard(requireContext(), etOtp);

            // Taken now: the user may leave this screen before the delay ends.
            Activity activity = requireActivity();
            // Without a stored location the user is sent to location setup first
            new Handler().postDelayed(() -> {
                Bundle extras = new Bundle();
                boolean hasLoc = isNotEmpty(AppUtils.getLoginPlaceId()) &&
                        isNotEmpty(AppUtils.getLoginLocation());

                if (!hasLoc) {
                    extras.putString("KEY_AUTH_DESTINATION",
                            "destination_auto_locate");
                }
                // For example, a stored place id with an empty location gives hasLoc false, so
                // AUTHENTICATION is opened with the auto-locate extra.
                String destination = (hasLoc ? AppConstants.ChatDestinations.DASHBOARD :
                        AppConstants.ChatDestinations.AUTHENTICATION).label;
                // Together, CLEAR_TASK and NEW_TASK start the destination as the only activity in
                // a new task, so back cannot return to sign-up.
                AppUtils.startActivityWithFlags(activity
                        , destination
                        , extras
                        , Intent.FLAG_ACTIVITY_CLEAR_TOP
                        , Intent.FLAG_ACTIVITY_CLEAR_TASK
                        , Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.finish();
            }, 3000);
        });
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            verifyDialog.toggleProgress(false, false);
            // Only this exact text is shown as a toast; every other message appears under the PIN,
            // which also clears it.
            if (message.equals("No internet connection.")) {
                AppUtils.showToast(requireContext(), message, LENGTH_LONG, false);
            } else {
                setPinStatus(PASS_STATUS_ERROR, message);
            }
        });
        viewModel.getResendResult().observe(getViewLifecycleOwner(), resendRes -> {
            // Set new request token
            requestToken = resendRes.getRequestToken();
            // OTP resend success
            resendDialog.toggleProgress(false, false);
            disableResendButton();
            // 300000 ms is five minutes, ticking every 1000 ms.
            resendTimer = new ResendCountDownTimer(this,
                    300000L,
                    1000L).start();
            AppUtils.showToast(requireContext(),
                    getResources().getString(R.string.message_resend_successful),
                    LENGTH_LONG,
                    true);
        });
        viewModel.getErrorInfo().observe(getViewLifecycleOwner(), errorInfo -> {
            // OTP resend failed
            resendDialog.toggleProgress(false, false);
            // first holds the HTTP status code and second the message; the message is shown under
            // the PIN in both branches.
            setPinStatus(PASS_STATUS_ERROR, errorInfo.second);
            if (errorInfo.first.equals(403)) { // Forbidden (Disable button when error code 403)
                disableResendButton();
            } else {
                // Other errors are also shown as a toast
                AppUtils.showToast(requireContext(),
                        errorInfo.second,
                        LENGTH_LONG,
                        false);
            }
        });
    }

    /**
     * Both buttons share this listener, which dispatches by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_sign_up_verify_otp) {
                if (!isVerified) {
                    showVerifyDialog(VerifyPinFragment.this);
                    // The PIN text is read at click time, and the current requestToken is sent
                    // with it.
                    viewModel.verifyOtp(mobileNumber,
                            password,
                            etOtp.getText().toString(),
                            requestToken,
                            churn);
                }
            } else if (id == R.id.tv_resend_pin) {
                showResendDialog(VerifyPinFragment.this);
                viewModel.resendOtp(mobileNumber,
                        requestToken,
                        churn);
            }
        }
    };

    private void showVerifyDialog(VerifyPinFragment fragment) {
        verifyDialog = new MessageDialogFragment("", "", true);
        verifyDialog.show(fragment.getFragmentManager(), "Verif");
    }

    public static void showResendDialog(VerifyPinFragment fragment) {
        fragment.resendDialog = new MessageDialogFragment("", "", true);
        fragment.resendDialog.show(fragment.getFragmentManager(), "Resend");
    }

    public final void disableResendButton() {
        btnResendOTP.setEnabled(false);
        btnResendOTP.setTextColor(getResources().getColor(R.color.silver));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_item_cancel) {
            // This pops back to the sign-up fragment while keeping it on the stack; returning
            // false lets normal menu handling go on.
            Navigation.findNavController(requireView()).popBackStack(R.id.fragment_sign_up, false);
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_authentication_screen, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        cancelMenuItem = menu.findItem(R.id.action_item_cancel);
    }

    /**
     * For example, setPinStatus(PASS_STATUS_ERROR, msg) clears the PIN, colours the line, text and
     * message sienna and shows msg. PASS_STATUS_DEFAULT uses alto for the line, outer_space for
     * the text and hides the message.
     */
    public final void setPinStatus(int status, String message) {
        int color;
        int visibility = View.VISIBLE;
        switch (status) {
            case PASS_STATUS_ERROR: {
                color = R.color.sienna;
                etOtp.setText("");
                break;
            }
            case PASS_STATUS_SUCCESS: {
                color = R.color.java;
                break;
            }
            default: {
                color = R.color.outer_space;
                visibility = View.INVISIBLE;
                break;
            }
        }

        // Only the default status gets a separate line colour; the other statuses use the same
        // colour for the line and the text.
        int uiColor = status == PASS_STATUS_DEFAULT ? ContextCompat.getColor(requireContext(), R.color.alto) : ContextCompat.getColor(requireContext(), color);
        int textColor = ContextCompat.getColor(requireContext(), color);

        etOtp.setLineColor(uiColor);
        etOtp.setTextColor(textColor);

        tvOtpStatus.setText(message);
        tvOtpStatus.setVisibility(visibility);
        tvOtpStatus.setTextColor(textColor);
    }
}
