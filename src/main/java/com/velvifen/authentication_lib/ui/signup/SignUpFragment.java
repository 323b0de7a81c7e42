/*
 * Asks for a mobile number and checks with the registration service whether an account already
 * exists for it. A text watcher enables Sign Up only while the trimmed input is a valid number.
 * Clicking Sign Up disables the button, raises a loading event and starts the check. The view
 * model then reports through three streams: resultFlag chooses between the existing-account login
 * and new sign-up routes, errorMessage shows a toast, and isLoading shows or hides the single
 * progress dialog. The result and error paths both re-enable the button.
 */
package com.velvifen.authentication_lib.ui.signup;

import com.velvifen.kapp.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.IdResources;
import app.lib.auth.LayoutResources;
import app.auth.repository.RegistrationRepository;
import app.auth.reset.ProgressViewModel;
import app.core.fragment.SessionFragment;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.lib.core.util.CallbackObserver;
import app.util.Event;
import app.util.StringUtil;
import app.util.TextFormatter;
import app.ui.dialog.MessageDialogFragment;

import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpFragment extends SessionFragment {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.til_mobile_number)
    public TextInputLayout tilMobileNumber;
    @BindView(R.id.et_mobile_number)
    public TextInputEditText etMobileNumber;
    @BindView(R.id.btn_sign_up)
    public MaterialButton btnSignUp;

    public ProgressViewModel viewModel;
    /**
     * A single dialog is created together with the fragment and reused for every loading event.
     */
    public MessageDialogFragment progressDialog = new MessageDialogFragment("", "", true);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflateAndBind(inflater, LayoutResources.fragment_signup, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new AppLifeCycleUtil("SignUpMobileNumber", getLifecycle());

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> {
            checkSessionOrFinish();
        });

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        viewModel = viewModelProvider.get(ProgressViewModel.class);
        // A true flag means the number is already registered and leads to login; a false flag
        // leads to sign-up.
        viewModel.resultFlag.observe(this.getViewLifecycleOwner(), new CallbackObserver<>(bResult -> {
            // The click handler disabled the button, so a result must enable it again.
            btnSignUp.setEnabled(true);
            if (bResult) {
                ///This mobile number is already registered
                Bundle args = new Bundle();
                // The number passed on is trimmed. Both branches send it under the same key and
                // differ only in the navigation action.
                args.putString("key_mobile_number", etMobileNumber.getText().toString().trim());
                AppUtils.navigateIfCurrent(getView(), args, IdResources.action_to_login_existing, IdResources.fragment_sign_up);
            } else {
                ///This mobile number is not yet registered
                Bundle args = new Bundle();
                args.putString("key_mobile_number", etMobileNumber.getText().toString().trim());
                AppUtils.navigateIfCurrent(getView(), args, IdResources.action_to_mobile_sign_up, IdResources.fragment_sign_up);
            }
            return Unit.INSTANCE;
        }));

        viewModel.errorMessage.observe(this.getViewLifecycleOwner(), new CallbackObserver<>(errorMessage -> {
            // The button is re-enabled on error as well, so the user can retry after the toast.
            btnSignUp.setEnabled(true);
            AppUtils.showToast(getContext(), errorMessage, Toast.LENGTH_LONG, false);
            return Unit.INSTANCE;
        }));

        // A true loading event shows the dialog only when isResumed() is false. Every other event takes
        // the else branch, including a true event when isResumed() is true.
        viewModel.isLoading.observe(this.getViewLifecycleOwner(), new CallbackObserver<>(loading -> {
            if (loading && !progressDialog.isResumed()) {
                progressDialog.show(getParentFragmentManager(), "Sign-up");
            } else {
                progressDialog.dismiss();
            }
            return Unit.INSTANCE;
        }));

        btnSignUp.setOnClickListener((v) -> {
            // The button stays disabled from the tap until resultFlag or errorMessage fires, which
            // blocks duplicate requests.
            btnSignUp.setEnabled(false);
            String mobileNumber = etMobileNumber.getText().toString();
            ProgressViewModel model = viewModel;
            // The loading event is set on the main thread before the request is built, so the
            // dialog appears right away.
            model.isLoading.setValue(new Event(true));
            RegistrationRepository repository = RegistrationRepository.getInstance();
            String formattedNumber = TextFormatter.formatMobileNumber(mobileNumber);
            // The parsed result is cast to Boolean and handed to postSuccess. Any failure
            // goes to onError instead.
            Disposable disposable = repository.registrationService.doCheckExistingKappAccount(formattedNumber, BaseRequestBuilder.build())
                    .flatMap(RegistrationRepository::verifyAccount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(exists -> model.postSuccess((Boolean) exists), error -> model.onError(error));
            // The subscription is added to the view model's disposables rather than kept by the
            // fragment.
            model.disposables.add(disposable);
        });

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String scenario = etMobileNumber.getText().toString().trim();
                // This runs on every edit and re-checks the whole trimmed text each time.
                btnSignUp.setEnabled(StringUtil.isValidMobileNumber(scenario));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
