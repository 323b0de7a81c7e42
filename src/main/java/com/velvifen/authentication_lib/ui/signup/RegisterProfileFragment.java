/*
 * Collects a first and last name for sign-up, sends them to the registration service, and moves to
 * the create-password step on success. The name watchers and the view model's canSubmit stream
 * decide whether Proceed is enabled. Tapping Proceed sends a check-user request, and the view
 * model owns the resulting subscription. The view model's signUpResult stream drives the UI in a
 * fixed order: the progress dialog first, then any error, then navigation. On navigation, the
 * mobile number received in the arguments and both typed names are passed on.
 */
package com.velvifen.authentication_lib.ui.signup;

import com.velvifen.kapp.R;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.velvifen.authentication_lib.service.model.request.CheckUserReq;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.lib.auth.ColorResources;
import app.resources.IdResources;
import app.lib.auth.LayoutResources;
import app.resources.MenuResources;
import app.lib.auth.StringResources;
import app.auth.repository.RegistrationRepository;
import app.lib.auth.ui.signup.FirstNameWatcher;
import app.lib.auth.ui.signup.LastNameWatcher;
import app.auth.reset.SignUpPasswordViewModel;
import app.analytics.AnalyticsLogger;
import app.core.fragment.SessionFragment;
import app.core.resource.Resource;
import app.util.AppUtils;
import com.velvifen.core_lib.repository.network.model.ServiceException;
import app.lib.core.util.CallbackObserver;
import app.ui.dialog.MessageDialogFragment;

import kotlin.Unit;

import androidx.navigation.Navigation;
import core.preferences.AuthPreferences;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class RegisterProfileFragment extends SessionFragment {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tv_mobile_number) public MaterialTextView tvMobileNumber;
    @BindView(R.id.tv_first_name_lbl) public MaterialTextView tvFNameLbl;
    @BindView(R.id.tv_last_name_lbl) public MaterialTextView tvLNameLbl;
    @BindView(R.id.tv_error) public MaterialTextView tvError;
    @BindView(R.id.til_first_name) public TextInputLayout tilFirstName;
    @BindView(R.id.et_first_name) public TextInputEditText etFirstName;
    @BindView(R.id.til_last_name) public TextInputLayout tilLastName;
    @BindView(R.id.et_last_name) public TextInputEditText etLastName;
    @BindView(R.id.btn_proceed) public MaterialButton btnProceed;

    public MessageDialogFragment progressDialog;
    public SignUpPasswordViewModel viewModel;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(inflater, LayoutResources.fragment_register_profile, container);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuResources.menu_authentication_screen, menu);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the cancel item handled in
        // onOptionsItemSelected never appears.
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> checkSessionOrFinish());

        // The number comes from the "key_mobile_number" argument and is formatted into a string
        // resource. That text is then parsed as HTML, so markup in the resource is rendered rather
        // than shown literally.
        String mobileNumberHtml = requireContext().getString(StringResources.label_you_are_signing_up_using_the_number, getArguments().getString("key_mobile_number"));
        tvMobileNumber.setText(Html.fromHtml(mobileNumberHtml));

        btnProceed.setOnClickListener(v -> {
            // The listener reads the viewModel field at click time, so it is fine that viewModel
            // is only assigned further down in this method.
            SignUpPasswordViewModel model = viewModel;
            RegistrationRepository repository = RegistrationRepository.getInstance();
            // The names sent come from the view model's firstName and lastName, not from the edit
            // texts. The network call runs on the io scheduler, and its result is delivered on the
            // main thread.
            Completable request = repository.registrationService.checkUser(AuthPreferences.getGuestSessionId(), new CheckUserReq(model.firstName, model.lastName))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The disposable is handed to the view model before the request starts, so the model
            // sees the subscription and can report the loading state.
            Consumer<Disposable> onSubscribe = disposable -> model.onSubscribe(disposable);
            Action noAction = Functions.EMPTY_ACTION;
            // only the subscribe callback is hooked; the remaining lifecycle callbacks are empty
            model.disposables.add(request.doOnSubscribe(onSubscribe)
                    .subscribe(() -> model.onComplete(), error -> model.onError(error)));
        });
        etFirstName.addTextChangedListener(new FirstNameWatcher(this));
        etLastName.addTextChangedListener(new LastNameWatcher(this));

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(SignUpPasswordViewModel.class);
        // The button's enabled state follows canSubmit alone; nothing else in this fragment
        // enables or disables it.
        viewModel.canSubmit.observe(getViewLifecycleOwner(), enabled -> btnProceed.setEnabled(enabled));
        viewModel.signUpResult.observe(getViewLifecycleOwner(), new CallbackObserver<>(resource -> {
            if (resource instanceof Resource.Loading) {
                // One dialog is created lazily and reused, and it is shown again on each Loading
                // state.
                if (progressDialog == null) {
                    progressDialog = new MessageDialogFragment("", "", true);
                }
                progressDialog.show(getParentFragmentManager(), "Register");
            } else if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (resource instanceof Resource.ErrorState) {
                // The exception is assumed to be a ServiceException. Its message is lowercased
                // before matching. For example, "First Name is required" becomes "first name is
                // required" and goes to the first-name field. A message naming both fields also
                // goes to the first-name field, because that test runs first. Any other message
                // goes to the shared error text.
                String errorMsg = ((ServiceException) ((Resource.ErrorState) resource).exception).getError().getMessage();
                if (errorMsg.toLowerCase().contains("first name")) {
                    showFirstNameError(errorMsg);
                } else if (errorMsg.toLowerCase().contains("last name")) {
                    showLastNameError(errorMsg);
                } else {
                    showError(errorMsg);
                }
            }
            if (resource instanceof Resource.Success) {
                // The number is forwarded, while the names are taken from the edit texts at the
                // moment of success.
                String mobileNumber = getArguments().getString(getString(StringResources.key_mobile_number));
                Bundle args = new Bundle();

                args.putString(getString(StringResources.key_mobile_number), mobileNumber);
                args.putString(getString(StringResources.key_first_name), etFirstName.getText().toString());
                args.putString(getString(StringResources.key_last_name), etLastName.getText().toString());

                /* Track previous view */
                AppUtils.putStringPreference("key_previous_view", "SignUpFirstLastName");

                // The destination id of this screen is passed along with the create-password
                // action.
                AppUtils.navigateIfCurrent(getView(), args, IdResources.action_to_create_password, IdResources.fragment_register_profile);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * This static entry point only forwards to the instance method; the same holds for
     * applyLastNameError.
     */
    public static void applyFirstNameError(RegisterProfileFragment fragment, String error) {
        fragment.showFirstNameError(error);
    }

    public static void applyLastNameError(RegisterProfileFragment fragment, String error) {
        fragment.showLastNameError(error);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.action_item_cancel) {
            View view = getView();
            // Passing false keeps the sign-up destination on the stack and removes everything
            // above it. Any other menu item returns false without calling super.
            Navigation.findNavController(view).popBackStack(IdResources.fragment_sign_up, false);
            return true;
        }

        return false;
    }

    @Override public void onResume() {
        super.onResume();
        // Each time the screen resumes, its name is stored as the current view and the view is
        // logged to analytics.
        AppUtils.putStringPreference("key_current_view", "SignUpFirstLastName");
        AnalyticsLogger.trackCurrentView();
    }

    /**
     * A null body resets both labels to the nevada color and sets null text. Any other value turns
     * both labels sienna and shows the body.
     */
    public final void showError(String body) {
        int color = ContextCompat.getColor(getContext(), body == null
                ? ColorResources.nevada
                : ColorResources.sienna);
        tvLNameLbl.setTextColor(color);
        tvFNameLbl.setTextColor(color);
        tvError.setText(body);
    }

    /**
     * As in showError, but this only affects the first-name label and layout. Passing null clears
     * the error on the layout.
     */
    public final void showFirstNameError(String error) {
        int color = ContextCompat.getColor(getContext(), error == null
                ? ColorResources.nevada
                : ColorResources.sienna);
        tvFNameLbl.setTextColor(color);
        tilFirstName.setError(error);
    }

    public final void showLastNameError(String error) {
        int color = ContextCompat.getColor(getContext(), error == null
                ? ColorResources.nevada
                : ColorResources.sienna);
        tvLNameLbl.setTextColor(color);
        tilLastName.setError(error);
    }
}
