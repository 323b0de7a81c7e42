/*
 * Connects AutoLocateFragment's views and clicks. The constructor finds each required view,
 * assigns it to the fragment's public field and installs debouncing listeners on the confirm
 * button and the location text. The confirm listener either opens the dashboard after
 * locationConfirmed is set, or submits selectedLocation: a logged-in user goes through the
 * add-location call, anyone else through the nominate call, and results return to the fragment's
 * view model. unbind undoes this and can run only once.
 */
package com.velvifen.authentication_lib.ui.autolocate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.velvifen.authentication_lib.R;
import app.location.viewmodel.NominateLocationViewModel;
import com.velvifen.core_lib.models.Location;
import app.util.AppConstants;
import app.util.AppUtils;
import com.velvifen.location.service.model.request.NominateLocReq;
import app.location.repository.AutoLocationRepository;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;

import core.preferences.AuthPreferences;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import butterknife.internal.Utils;
import io.reactivex.schedulers.Schedulers;

public class AutoLocateFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null value is how a second unbind is detected.
     */
    public AutoLocateFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still remove the listeners after it
     * has nulled those fields.
     */
    public View btnGetMyLocationView;
    public View tvLocationView;

    public AutoLocateFragment_ViewBinding(AutoLocateFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name appears in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Looked up once as a plain View, so the same object both fills the typed field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_my_location, "field 'btnGetMyLocation' and method 'onClickGetMyLocation'");
        target.btnGetMyLocation = Utils.castView(view, R.id.btn_get_my_location, "field 'btnGetMyLocation'", FrameLayout.class);
        btnGetMyLocationView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted reset
        // runs, so a quick double tap calls doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                AutoLocateFragment fragment = target;

                if (fragment.locationConfirmed) {
                    // These flags clear the existing task and start a new one for the dashboard,
                    // and finish() then closes this activity as well.
                    AppUtils.startActivityWithFlags(fragment.requireActivity(),
                            AppConstants.ChatDestinations.DASHBOARD.label,
                            new Bundle(),
                            new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK,
                                    Intent.FLAG_ACTIVITY_NEW_TASK});
                    fragment.requireActivity().finish();
                } else {
                    NominateLocationViewModel viewModel = fragment.viewModel;
                    Location selectedLocation = fragment.selectedLocation;

                    // Both branches pass TRUE to isLoading first, then submit only when
                    // nominateLocRes.getValue() returns null, so a tap after a nominate response sends
                    // nothing. Both rely on selectedLocation having been set by the picker result.
                    if (AuthPreferences.isLoggedIn()) {
                        // Setting the flag triggers the loadingFlag observer, which switches to
                        // step 1 and disables the button and holder before the request starts.
                        viewModel.loadingFlag.setValue(Boolean.TRUE);
                        if (viewModel.nominateResult.getValue() == null) {
                            AutoLocationRepository model = AutoLocationRepository.getInstance();
                            // Only the logged-in branch passes the extra argument 1 to
                            // NominateLocReq.
                            NominateLocReq params = new NominateLocReq(
                                    selectedLocation.getPlace(),
                                    selectedLocation.getPlaceId(), 1);
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread. Its disposable is added to the view model's
                            // disposables. On completion it calls selectLocation with the location
                            // captured above.
                            viewModel.disposables.add(model.locationService.doAddLocation(params)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> viewModel.selectLocation(selectedLocation), viewModel::onNominateError));
                        }
                    } else {
                        viewModel.loadingFlag.setValue(Boolean.TRUE);
                        if (viewModel.nominateResult.getValue() == null) {
                            AutoLocationRepository model = AutoLocationRepository.getInstance();
                            NominateLocReq params = new NominateLocReq(
                                    selectedLocation.getPlace(),
                                    selectedLocation.getPlaceId());

                            // The guest branch hands the response value to onNominateSuccess.
                            // Errors in both branches go to onNominateError.
                            viewModel.disposables.add(model.locationService.doNominateLocation(params)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(viewModel::onNominateSuccess, viewModel::onNominateError));
                        }
                    }
                }
            }
        });
        target.ivInfoGraphic = Utils.findRequiredViewAsType(source, R.id.iv_info_graphic, "field 'ivInfoGraphic'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", AppCompatTextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AppCompatImageView.class);
        target.tvGetMyLocationText = Utils.findRequiredViewAsType(source, R.id.tv_get_my_location_text, "field 'tvGetMyLocationText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickSelectLocation'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                AutoLocateFragment fragment = target;
                // throw null raises a NullPointerException when no fragment is bound.
                if (fragment == null)
                    throw null;
                Intent intent = new Intent(fragment.requireActivity(), ChangeLocationActivity.class);
                // The current label is passed to the picker as its starting value. The result
                // comes back under the same "selected_location" key that onActivityResult reads.
                intent.putExtra("selected_location", fragment.tvLocation.getText().toString());
                fragment.startActivityForResult(intent, 200);
            }
        });
        target.llLocationHolder = Utils.findRequiredViewAsType(source, R.id.ll_location_input_holder, "field 'llLocationHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then cleared before the views are released, so a
        // second call hits the check above and throws.
        AutoLocateFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnGetMyLocation = null;
        target.ivInfoGraphic = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivLoading = null;
        target.tvGetMyLocationText = null;
        target.tvLocation = null;
        target.llLocationHolder = null;

        // Both anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        btnGetMyLocationView.setOnClickListener(null);
        btnGetMyLocationView = null;

        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
    }
}
