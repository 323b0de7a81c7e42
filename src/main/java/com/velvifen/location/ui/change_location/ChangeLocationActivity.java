/*
 * Location picker with a one-second debounced text search, a "get my location" lookup, a
 * saved-locations list for signed-in users, and bookmark toggles that add or delete a saved entry.
 * Searches and lookups go through LocationViewModel, whose LiveData observers, registered in
 * onCreate, redraw the list, spinner and header. The locating flag marks a GPS lookup in progress:
 * it suppresses typed searches and makes onLocationFound fetch results. queryEmpty makes the list
 * observer show the saved-locations header. Tapping a row returns place and id as the activity
 * result.
 */
package com.velvifen.location.ui.change_location;

import com.velvifen.kapp.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.location.LocationFinder;
import com.velvifen.core_lib.models.Location;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.location.service.model.request.AutoLocReq;
import com.velvifen.location.service.model.request.NominateLocReq;
import com.velvifen.location.ui.change_location.adapter.ChangeLocationAdapter;

import app.util.AppUtils;
import app.util.StringUtil;
import app.modules.core.CoreDrawables;
import app.ui.DividerDecoration;
import app.anims.AnimIds;
import app.modules.location.IdRes;
import app.modules.location.LayoutRes;
import app.modules.location.MenuRes;
import app.modules.location.StringRes;
import app.location.gps.LocationHelper;
import app.location.repository.AutoLocationRepository;
import app.location.viewmodel2.LocationViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import core.preferences.AuthPreferences;

public class ChangeLocationActivity extends BaseActivity implements ChangeLocationAdapter.OnLocationActionListener,
                                                                    LocationHelper.GpsCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_lbl_save_loc_empty)
    public AppCompatTextView tvEmptySavedLocLabel;
    @BindView(R.id.rv_location)
    public RecyclerView rvLocation;
    @BindView(R.id.iv_loader)
    public ImageView ivLoader;
    @BindView(R.id.et_location)
    public AppCompatEditText etLocation;
    @BindView(R.id.iv_search_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_get_location)
    public AppCompatTextView tvGetLocation;
    @BindView(R.id.tv_lbl_save_loc)
    public AppCompatTextView tvLblSaveLoc;
    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;
    public ChangeLocationAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Ensures the permission check in onResume runs only on the first resume.
     */
    public boolean initialLoadDone = false;
    /**
     * Read from the launching intent and passed to the adapter.
     */
    public boolean fromHome = false;
    /**
     * True from getCurrentLocation until location results are observed or onLocationUnavailable
     * runs; while true, edits start no search and onLocationFound fetches nearby places.
     */
    public boolean locating = false;
    /**
     * Set when the last debounced query was empty, or at start for signed-in users; with a token
     * and no lookup it selects the saved-locations header.
     */
    public boolean queryEmpty = false;
    public LocationViewModel viewModel;
    public LocationHelper presenter;

    /**
     * At most one pending search; each edit cancels it and starts a new one.
     */
    public CountDownTimer searchTimer;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_change_loc);
        new AppLifeCycleUtil("AreaNomination" ,getLifecycle());

        // The slide-in here pairs with the slide-out set in finish.
        overridePendingTransition(AnimIds.slide_in_down, 0);
        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(getResources().getString(StringRes.change_loc_title));
        presenter = new LocationHelper(this,this);

        AppUtils.loadImage(this, CoreDrawables.ic_spinner_blue, ivLoader);

        fromHome = getIntent().getBooleanExtra("is_from_home", false);

        rvLocation.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rvLocation.setLayoutManager(layoutManager);
        rvLocation.addItemDecoration(new DividerDecoration(this));
        adapter = new ChangeLocationAdapter(this, fromHome);
        rvLocation.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        etLocation.setText(getIntent().getStringExtra("selected_location"));
        // The watcher below is added after the prefill, so the clear button takes the field's state here.
        ivClear.setVisibility(etLocation.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);

        //select the prefilled text, anchored at its end
        etLocation.post(()->etLocation.setSelection(etLocation.getText().toString().length(),0));


        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(final Editable editable) {

                // Text set by the screen itself during a lookup, such as the clear in
                // onLocationRequested, passes through here without starting a search.
                if (!locating) {

                    if (searchTimer != null)
                        searchTimer.cancel();

                    // search only after one second without further typing
                    searchTimer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            String text = String.valueOf(editable);
                            queryEmpty = TextUtils.isEmpty(text);
                            LocationViewModel model = viewModel;
                            // Empty text reloads the saved list only for signed-in users and does
                            // nothing otherwise; non-empty text is dropped while a search is still
                            // loading.
                            if (TextUtils.isEmpty(text) && StringUtil.isNotEmpty(AuthPreferences.getKappToken())) {
                                model.loadSavedLocations();
                            } else if (!TextUtils.isEmpty(text) && !model.isLoading.getValue()) {
                                // Saved-loading is switched off before loading is switched on, so
                                // the observers end with the spinner shown and the header hidden.
                                model.isSavedLoading.setValue(false);
                                model.isLoading.setValue(true);
                                // model.request is the same object onLocationFound writes
                                // coordinates into, so a text search also sends the last known
                                // position.
                                model.request.setLocString(text);
                                model.fetchLocation(model.request);
                            }
                        }
                    }.start();


                }
                ivClear.setVisibility(editable.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        viewModel.locations.observe(this, locations -> {
            rvLocation.setVisibility(View.VISIBLE);
            // Three cases: the saved list (empty query, signed in, no lookup); the result of a GPS
            // lookup; or typed-search results, which hide the header.
            if(queryEmpty && StringUtil.isNotEmpty(AuthPreferences.getKappToken()) && !locating){
                tvLblSaveLoc.setText(locations.isEmpty()? getResources().getText(StringRes.label_save_location_empty) : getResources().getText(StringRes.label_save_location));
                tvEmptySavedLocLabel.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
                tvLblSaveLoc.setVisibility(View.VISIBLE);
            }else {
                if(locating){
                    if(!locations.isEmpty()){
                        etLocation.setHint(StringRes.label_auto_search_location_detected);
                        // This runs while locating is still true, so the watcher starts no search
                        // for the text changes made here.
                        etLocation.setText("");
                    }else
                        etLocation.setText(getIntent().getStringExtra("selected_location"));
                    tvLblSaveLoc.setText(getResources().getText(StringRes.label_nearby_location));
                    tvLblSaveLoc.setVisibility(View.VISIBLE);
                    tvEmptySavedLocLabel.setVisibility(View.GONE);
                    // The lookup ends here; the field and button disabled in onLocationRequested
                    // are enabled again.
                    locating = false;
                    etLocation.setEnabled(true);
                }else
                    tvLblSaveLoc.setVisibility(View.GONE);

                tvGetLocation.setEnabled(true);
            }

            ChangeLocationAdapter listAdapter = adapter;
            // The diff must be computed before the adapter's list is cleared, because the callback
            // receives that same list as the old contents.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(listAdapter.new LocationDiffCallback(listAdapter.locations, locations));
            listAdapter.locations.clear();
            listAdapter.locations.addAll(locations);
            listAdapter.notifyDataSetChanged();
            diff.dispatchUpdatesTo(listAdapter);
        });

        viewModel.errorMessage.observe(this, message -> {
            AppUtils.showToast(this, message, Toast.LENGTH_LONG, false);
            // Enables again the field and button that onLocationRequested disabled, so a failed
            // fetch does not leave them locked.
            etLocation.setEnabled(true);
            tvGetLocation.setEnabled(true);
        });

        // The posted message is ignored; the dialog text comes from string resources.
        viewModel.removeErrorMessage.observe(this, message -> AppUtils.showAlert(this, getString(StringRes.dialog_loc_save_limit_title), getString(StringRes.dialog_loc_save_limit_msg)));

        viewModel.saveErrorMessage.observe(this, message -> AppUtils.showAlert(this, getString(StringRes.dialog_unsave_primary_title), getString(StringRes.dialog_unsave_primary_msg)));


        // While loading, the spinner replaces the list and the get-location button, and the
        // empty-saved label is always hidden.
        viewModel.isLoading.observe(this, aBoolean -> {
            if (aBoolean) {
                tvLblSaveLoc.setVisibility(View.GONE);
            }
            ivLoader.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            rvLocation.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            tvGetLocation.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            tvEmptySavedLocLabel.setVisibility(View.GONE);
        });
        // true shows the saved toast; false shows the removed toast.
        viewModel.isSaved.observe(this, isSaved -> AppUtils.showToast(this, isSaved ? getString(StringRes.msg_save_loc_success) : getString(StringRes.msg_remove_loc_sucess), Toast.LENGTH_LONG, true));
        viewModel.isSavedLoading.observe(this, isSavedLoading -> {
            if (isSavedLoading) {
                tvLblSaveLoc.setVisibility(View.GONE);
            }

            tvGetLocation.setVisibility(isSavedLoading ? View.GONE : View.VISIBLE);
            // The empty-saved label is shown whenever saved loading is off, even if the list has
            // entries.
            tvEmptySavedLocLabel.setVisibility(isSavedLoading ? View.GONE : View.VISIBLE);
        });
        // Signed-in users open on their saved list; queryEmpty is set first so the list observer
        // shows the saved header.
        if (StringUtil.isNotEmpty(AuthPreferences.getKappToken())) {
            queryEmpty = true;
            viewModel.loadSavedLocations();
        }

        etLocation.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdRes.action_close) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_change_loc_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationHelper helper = presenter;
        Log.d(LocationHelper.class.getSimpleName(), "onRequestPermission..");
        // 1001: location permission request
        if (requestCode == 1001) {
            Log.d(LocationHelper.class.getSimpleName(), "onRequestPermission..MY_PERMISSIONS_REQUEST_LOCATION");
            // An empty grantResults, as for a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                helper.locationFinder = new LocationFinder(this, helper);
                helper.locationFinder.getLocation();
                LocationFinder finder = helper.locationFinder;
                // A lookup starts only when both the GPS and network providers are on; otherwise
                // the user is asked to open settings.
                if (finder.gpsEnabled && finder.networkEnabled) {
                    helper.requestLocation();
                } else {
                    helper.locationFinder.showSettingsAlert(helper.alertTitle, helper.alertMessage,
                            helper.alertPositiveText, helper.alertNegativeText);
                }
            } else {
                helper.callback.onLocationUnavailable();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationHelper helper = presenter;
        // On each resume with fine-location permission, the existing finder is reused or a new one
        // is created, then asked for a location.
        if (AppUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            Log.d(LocationHelper.class.getSimpleName(), "onResume - permission granted - getLocation");
            if (helper.locationFinder == null) {
                helper.locationFinder = new LocationFinder(this, helper);
            }
            helper.locationFinder.getLocation();
        }
        // An unfinished lookup is abandoned on resume unless its fetch, which locks the field, is
        // under way.
        if (etLocation.isEnabled())
            locating = false;
        // The permission check runs once; later lookups start from getCurrentLocation.
        if (!initialLoadDone) {
            presenter.checkLocationPermission2();
            initialLoadDone = true;
        }
    }

    @Override
    public void onBookmarkChanged(Location location) {

        // A saved location is deleted by uid and an unsaved one is added by place and placeId; the
        // network call runs on the io scheduler and its callback on the main thread.
        if(location.isSaved()) {
            LocationViewModel model = viewModel;
            // The loading mark stops a second tap from sending another request while one is in
            // flight.
            if (!location.isLoading()) {
                location.setLoading(true);
                AutoLocationRepository repository = AutoLocationRepository.getInstance();
                NominateLocReq request = new NominateLocReq(null, null, location.getUid());
                Disposable disposable = repository.locationService.doDeleteLocation(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> model.onRemoveSuccess(location),
                                error -> model.onSaveError(location, error));
                // Kept in the view model's disposables, so the subscription is held by the model
                // rather than by this activity.
                model.disposables.add(disposable);
            }
        } else {
            LocationViewModel model = viewModel;
            if (!location.isLoading()) {
                location.setLoading(true);
                AutoLocationRepository repository = AutoLocationRepository.getInstance();
                NominateLocReq request = new NominateLocReq(location.getPlace(), location.getPlaceId());
                Disposable disposable = repository.locationService.doAddLocation(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> model.onLocationSaved(location),
                                error -> model.onRemoveError(location, error));
                // Kept in the view model's disposables, like the delete subscription above.
                model.disposables.add(disposable);
            }
        }
    }

    @Override
    public void onLocationFound(double latitude, double longitude) {
        AutoLocReq request = new AutoLocReq(latitude, longitude);
        LocationViewModel model = viewModel;
        // The coordinates are always stored for later text searches, but nearby places are fetched
        // only during a lookup, not for fixes from onResume.
        model.request.setLatitude(latitude);
        model.request.setLongitude(longitude);
        if (locating)
            viewModel.fetchLocation(request);
    }

    @Override
    public void onLocationClick(Location location) {
        Log.d(ChangeLocationActivity.class.getSimpleName(), "location_place: "+location.getPlace()+" locID: "+location.getPlaceId());
        Intent intent = new Intent();
        // The caller reads the choice from selected_location and selected_loc_id.
        intent.putExtra("selected_location", location.getPlace());
        intent.putExtra("selected_loc_id", location.getPlaceId());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLocationUnavailable() {
        // Ends the lookup and hides the spinner so the button can be used again.
        locating = false;
        ivLoader.setVisibility(View.GONE);
        tvGetLocation.setEnabled(true);
    }

    @Override
    public void onLocationRequested() {
        // Acts only for a lookup this screen started; it clears the field and locks the field and
        // button until results or an error arrive.
        if (locating) {
            etLocation.setText("");
            etLocation.setHint(StringRes.label_fetching_loc_text);
            etLocation.setEnabled(false);
            tvGetLocation.setEnabled(false);
        }
    }

    /**
     * "Get my location": starts a lookup; its result arrives in onLocationFound.
     */
    public void getCurrentLocation() {
        // locating is set before the permission check so that the callbacks it triggers see the
        // lookup as active.
        locating = true;
        ivLoader.setVisibility(View.VISIBLE);
        presenter.checkLocationPermission2();
    }

    public void onClickClear() {
        // Clearing goes through the watcher, so signed-in users get the saved list again after the
        // one-second delay.
        etLocation.setText("");
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing, and the exit slide mirrors the entry slide set
        // in onCreate.
        AppUtils.hideKeyboard(this, etLocation);
        super.finish();
        overridePendingTransition(0, AnimIds.slide_out_up);
    }
}
