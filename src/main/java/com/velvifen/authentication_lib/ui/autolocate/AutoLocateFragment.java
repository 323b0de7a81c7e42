/*
 * Lets the user pick a location and submit it, moving the screen through step 0 (choose), step 1
 * (submitting) and step 2 (done). The picker result for request code 200 fills selectedLocation
 * and enables the button. The button listener in AutoLocateFragment_ViewBinding then submits
 * through viewModel. LiveData observers drive the UI: loadingFlag shows step 1, errorFlag returns
 * to step 0, and nominateResult or selectedLocation save the location, set locationConfirmed and
 * show step 2 three seconds later. After that, a tap on the button opens the dashboard.
 */
package com.velvifen.authentication_lib.ui.autolocate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvifen.authentication_lib.R;
import app.location.viewmodel.NominateLocationViewModel;
import app.analytics.AnalyticsLogger;
import app.core.fragment.SessionFragment;
import com.velvifen.core_lib.models.Location;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import app.util.AppUtils;
import app.util.StringUtil;

import androidx.lifecycle.ViewModelProvider;

public class AutoLocateFragment extends SessionFragment {
    /**
     * The BindView fields are assigned by AutoLocateFragment_ViewBinding and set back to null by
     * its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_get_my_location)
    public FrameLayout btnGetMyLocation;

    @BindView(R.id.iv_info_graphic)
    public AppCompatImageView ivInfoGraphic;

    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;

    @BindView(R.id.tv_subtitle)
    public AppCompatTextView tvSubtitle;

    @BindView(R.id.iv_loading)
    public AppCompatImageView ivLoading;

    @BindView(R.id.tv_get_my_location_text)
    public AppCompatTextView tvGetMyLocationText;

    @BindView(R.id.tv_location)
    public AppCompatTextView tvLocation;

    @BindView(R.id.ll_location_input_holder)
    public LinearLayout llLocationHolder;

    /**
     * Obtained through ViewModelProvider scoped to this fragment. The binding's click listener
     * reads this field directly to submit the location.
     */
    public NominateLocationViewModel viewModel;
    /**
     * Set only by onActivityResult, and only when both extras are non-empty. The submit path reads
     * it without a null check.
     */
    public Location selectedLocation;
    /**
     * Changes the button's action from submitting to opening the dashboard. Both success observers
     * set it to true before scheduling step 2.
     */
    public boolean locationConfirmed = false;
    /**
     * Re-read from preferences each time the view is created. While it is true the toolbar is kept
     * hidden in step 0 and in setLoadingState.
     */
    public boolean isAccountSetupDone = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.fragment_auto_locate, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new AppLifeCycleUtil("PreAutolocate", getLifecycle());

        AppUtils.loadImage(requireContext(), R.drawable.ic_spinner_white, ivLoading);
        // The toolbar visibility is set here directly because the showStep(0) call at the end runs
        // before the fragment is resumed and so changes nothing.
        isAccountSetupDone = AppUtils.getBooleanPreference("key_account_setup_done");
        toolbar.setVisibility(isAccountSetupDone ? View.GONE : View.VISIBLE);

        toolbar.setNavigationOnClickListener(v -> checkSessionOrFinish());
        viewModel = new ViewModelProvider(this).get(NominateLocationViewModel.class);
        // Guest path: saves the location, marks setup as done and stores the returned session
        // string as the guest session before AnalyticsLogger.updateSessionId runs.
        viewModel.nominateResult.observe(getViewLifecycleOwner(), session -> {
            AppUtils.saveLoginLocation(selectedLocation);
            AppUtils.putBooleanPreference("key_account_setup_done", true);
            AppUtils.putStringPreference("key_guest_session", session.getSession());
            AnalyticsLogger.updateSessionId();

            locationConfirmed = true;
            Handler handler = new Handler();
            // new Handler() uses the current thread's looper, and observers run on the main
            // thread. Since showStep checks isResumed, leaving the screen within the 3000 ms means
            // step 2 is never drawn.
            handler.postDelayed(() -> showStep(2), 3000);
        });
        viewModel.loadingFlag.observe(getViewLifecycleOwner(), isLoading -> {
            // Only true emissions act; false is ignored. setLoadingState(false) then clears the
            // label, shows the spinner and disables the button and the location holder.
            if (isLoading) {
                showStep(1);
                setLoadingState(false);
                ivLoading.setVisibility(View.VISIBLE);
                btnGetMyLocation.setEnabled(false);
                llLocationHolder.setEnabled(false);
                // INVISIBLE replaces the GONE that setLoadingState(false) just set, so the toolbar
                // stays hidden but keeps its space in the layout.
                toolbar.setVisibility(View.INVISIBLE);
            }
        });
        // errorFlag emits booleans, and showWrongMessage reacts only to true.
        viewModel.errorFlag.observe(getViewLifecycleOwner(), this::showWrongMessage);
        // Used by the logged-in path. Unlike nominateResult, it saves only the location and leaves
        // the setup flag and guest session untouched.
        viewModel.selectedLocation.observe(getViewLifecycleOwner(), location -> {
            AppUtils.saveLoginLocation(location);
            locationConfirmed = true;

            Handler handler = new Handler();
            handler.postDelayed(() -> showStep(2), 3000);
        });
        // The button stays disabled until the picker returns a location.
        btnGetMyLocation.setEnabled(false);
        showStep(0);
    }

    /**
     * Order matters here. showStep(0) disables the button, then setLoadingState(true) enables it
     * again with its label, so the user can retry with the same selectedLocation. Swapping the two
     * calls would leave the button disabled.
     */
    private void showWrongMessage(boolean isError) {
        if (isError) {
            showStep(0);
            setLoadingState(true);
            AppUtils.showToast(requireContext(), getResources().getString(R.string.error_something_wrong_try_again), Toast.LENGTH_LONG, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the request code the binding passes when it starts ChangeLocationActivity.
        if (requestCode == 200) {
            if (Activity.RESULT_OK == resultCode) {
                String place = data.getStringExtra("selected_location");
                String placeId = data.getStringExtra("selected_loc_id");
                // Both extras must be non-empty. Otherwise the earlier selection, its text and the
                // button state stay as they were.
                if (StringUtil.isNotEmpty(place) && StringUtil.isNotEmpty(placeId)) {
                    selectedLocation = new Location(place, placeId);
                    tvLocation.setText(selectedLocation.getPlace());
                    btnGetMyLocation.setEnabled(true);
                }
            }
        }
    }

    // Step 0: choose a location, 1: submitting, 2: done
    public final void showStep(int step) {
        // Calls made while the fragment is not resumed, such as before onResume or after onPause,
        // are dropped, not queued.
        if (isResumed()) {
            switch (step) {
                // The button stays disabled in step 0. It is enabled only by a picker result or by
                // setLoadingState(true) after an error.
                case 0:
                    AppUtils.loadImage(requireContext(), R.drawable.screen_1_old, ivInfoGraphic);
                    tvTitle.setText(getResources().getString(R.string.label_title_location));
                    tvSubtitle.setText(getResources().getString(R.string.label_subtitle_location));
                    ivLoading.setVisibility(View.GONE);
                    tvGetMyLocationText.setText(getResources().getString(R.string.label_confirm_location));
                    btnGetMyLocation.setEnabled(false);
                    llLocationHolder.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(isAccountSetupDone ? View.GONE : View.VISIBLE);
                    break;
                // The location holder uses INVISIBLE rather than GONE, so the layout does not
                // shift while the spinner shows.
                case 1:
                    AppUtils.loadImage(requireContext(), R.drawable.screen_4, ivInfoGraphic);
                    tvTitle.setText(getResources().getString(R.string.label_title_ready));
                    tvSubtitle.setText(getResources().getString(R.string.label_subtitle_ready));
                    ivLoading.setVisibility(View.VISIBLE);
                    tvGetMyLocationText.setText("");
                    btnGetMyLocation.setEnabled(false);
                    llLocationHolder.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.INVISIBLE);
                    break;
                // The button is enabled with the see-feed label. Because locationConfirmed is
                // already true, the next tap opens the dashboard instead of submitting.
                case 2:
                    AppUtils.loadImage(requireContext(), R.drawable.screen_5, ivInfoGraphic);
                    tvTitle.setText(getResources().getString(R.string.label_title_yay));
                    tvSubtitle.setText(getResources().getString(R.string.label_subtitle_yay));
                    ivLoading.setVisibility(View.GONE);
                    tvGetMyLocationText.setText(getResources().getString(R.string.label_button_see_feed));
                    btnGetMyLocation.setEnabled(true);
                    llLocationHolder.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * true means ready (label shown, spinner hidden, inputs enabled) and false means busy. The
     * toolbar is always GONE once setup is done; otherwise it follows isEnabled. For example,
     * setup not done with isEnabled false gives GONE.
     */
    public final void setLoadingState(boolean isEnabled) {
        tvGetMyLocationText.setText(isEnabled ? getResources().getString(R.string.label_confirm_location) : "");
        ivLoading.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        btnGetMyLocation.setEnabled(isEnabled);
        llLocationHolder.setEnabled(isEnabled);
        toolbar.setVisibility(isAccountSetupDone ? View.GONE : isEnabled ? View.VISIBLE : View.GONE);
    }
}
