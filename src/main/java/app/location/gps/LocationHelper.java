/*
 * Bridges an Activity and a LocationFinder. checkLocationPermission2 either asks for fine-location
 * permission or, when it is held, starts a finder request and then uses the finder's provider
 * flags to choose between reporting coordinates and showing the finder's settings dialog.
 * fetchLocation first calls onLocationRequested, then copies the finder's last fix into the
 * finder's latitude and longitude fields and passes the result to the GpsCallback. The constructor
 * reads the dialog strings from the activity's resources once, so the activity must be usable as a
 * Context when the helper is built.
 */
package app.location.gps;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.velvifen.core_lib.location.LocationFinder;

import app.location.R;
import app.util.AppUtils;

public class LocationHelper implements LocationFinder.LocationCallback {

    /**
     * Receives every outcome of fetchLocation and is called with no null check, so it must be set
     * before any fetch runs.
     */
    public GpsCallback callback;

    public LocationFinder locationFinder;
    private Activity activity;
    private String gpsTitle;
    private String gpsMessage;
    private String positiveText;
    private String negativeText;
    /**
     * Public copies of the dialog strings, filled in by the constructor; the settings dialog call
     * itself uses the private fields above.
     */
    public String alertTitle;
    public String alertMessage;
    public String alertPositiveText;
    public String alertNegativeText;

    public void checkLocationPermission2() {

        //region Debug Code
        Log.d(LocationHelper.class.getSimpleName(), "checkLocationPermission()");
        //endregion
        // Check if the permission is the one you need

        if (!AppUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // ask permissions here using below code
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001
            );

        } else {

            // Permission already granted
            locationFinder.requestLocation();
            // A fetch happens only when both flags are true; otherwise the user gets the settings
            // dialog built from the strings loaded in the constructor.
            if (locationFinder.bothProvidersEnabled && locationFinder.gpsEnabled) {
                fetchLocation();
            } else {
                locationFinder.showSettingsDialog(gpsTitle, gpsMessage, positiveText, negativeText);
            }
        }

    }

    private void fetchLocation() {
        //region Debug Code
        Log.d(LocationHelper.class.getSimpleName(), "gettingLocation...");
        //endregion
        callback.onLocationRequested();

        // With no fix, the values already stored on the finder are reused; if those are still
        // zero, the (0.0, 0.0) check below reports unavailable.
        if (this.locationFinder.lastLocation != null) {
            Log.d("location", "getLatitude != null");
            this.locationFinder.latitude = this.locationFinder.lastLocation.getLatitude();
        }

        double latitude = this.locationFinder.latitude;
        if (this.locationFinder.lastLocation != null) {
            Log.d("location", "getLongitude != null");
            this.locationFinder.longitude = this.locationFinder.lastLocation.getLongitude();
        }

        double longitude = this.locationFinder.longitude;

        //region Debug Code
        Log.i(LocationHelper.class.getSimpleName(), "lat: " + latitude);
        Log.i(LocationHelper.class.getSimpleName(), "lon: " + longitude);
        //endregion

        if (0.0 == latitude && 0.0 == longitude) {
            callback.onLocationUnavailable();
        } else {
            callback.onLocationFound(latitude, longitude);
        }
    }


    public LocationHelper(final Activity activity, GpsCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.callback = callback;
        this.gpsTitle = activity.getString(R.string.dialog_gps_title);
        this.gpsMessage = this.activity.getString(R.string.dialog_gps_msg);
        this.positiveText = this.activity.getString(R.string.dialog_gps_positive);
        this.negativeText = this.activity.getString(R.string.dialog_gps_negative);
        this.alertTitle = gpsTitle;
        this.alertMessage = gpsMessage;
        this.alertPositiveText = positiveText;
        this.alertNegativeText = negativeText;
    }

    /**
     * Reports the finder's location through the callback, once permission is granted and both
     * providers are on.
     */
    public void requestLocation() {
        // Calls fetchLocation directly, with no permission or provider check here.
        fetchLocation();
    }

    public interface GpsCallback {
        void onLocationFound(double lat, double lon);

        void onLocationUnavailable();

        void onLocationRequested();
    }


}
