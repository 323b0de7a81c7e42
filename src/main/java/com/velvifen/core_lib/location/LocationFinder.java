/*
 * Looks up the device location from the platform LocationManager when constructed, and offers a
 * dialog that sends the user to the system location settings. requestLocation asks for updates and
 * reads the last known fix only when both GPS and network providers are enabled, trying the
 * network provider first and GPS only if that gave no fix. The fix and its coordinates are kept in
 * public fields for the caller. The listener callbacks are empty, so the registered updates change
 * nothing here, and new values only appear on later calls.
 */
package com.velvifen.core_lib.location;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.location.gps.LocationHelper;

public class LocationFinder extends Service implements LocationListener {
    /**
     * Every system service lookup, the dialog and the settings intent all go through this
     * passed-in context rather than the service's own.
     */
    public Context context;

    // flag for GPS status
    public boolean gpsEnabled = false;

    // flag for network status
    public boolean networkEnabled = false;

    // flag set when both providers are enabled
    public boolean bothProvidersEnabled = false;

    /**
     * Not cleared at the start of a lookup, so a later call with a provider off keeps the previous
     * value; a call that reaches getLastKnownLocation may set it to null.
     */
    public Location lastLocation; // location
    /**
     * Updated only when a fix is found; 0.0 until then.
     */
    public double latitude; // latitude
    public double longitude; // longitude

    /**
     * The dialog's negative button casts this to LocationHelper, so the object passed in must be a
     * LocationHelper.
     */
    public LocationCallback callback;
    public LocationManager locationManager;

    public LocationFinder(final Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
        // The lookup runs immediately and its return value is dropped; callers read lastLocation
        // or the coordinates afterwards.
        requestLocation();
    }

    public Location requestLocation() {
        try {
            // LOCATION_SERVICE is the Context constant inherited through Service.
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            // getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Nothing is requested unless both providers are enabled. In that case lastLocation
            // stays null and bothProvidersEnabled stays false.
            if(gpsEnabled && networkEnabled){
                // Inside this block both flags are true, so the network branch below always runs,
                // and the GPS branch runs whenever the network gave no last known fix.
                this.bothProvidersEnabled = true;
                // First get location from Network Provider
                if (networkEnabled) {
                    Log.d("isNetworkEnabled", "true");
                    // Minimum interval of 60000 ms and minimum distance of 10 m; this object is
                    // the listener.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            Log.d("Latlon", "got from Network");
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    Log.d("GPS Enabled?", "true");
                    // For example, if the network provider has a last known fix, GPS is neither
                    // requested nor read; only when it returns null are GPS updates registered and
                    // its last fix used.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);

                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                Log.d("Latlon", "got from GPS");
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            // A missing location permission raises a SecurityException from
            // requestLocationUpdates, which lands here; the method then returns whatever
            // lastLocation already held.
            e.printStackTrace();
        }

        // May be null when the providers are off, no fix is known or the lookup threw.
        return lastLocation;
    }

    /** The same lookup as requestLocation (the name ChangeLocationActivity calls). */
    public Location getLocation() {
        // Each call runs a full lookup again, including new update requests.
        return requestLocation();
    }

    /** The same dialog as showSettingsDialog (the name ChangeLocationActivity calls). */
    public void showSettingsAlert(String title, String body, String positiveText, String negativeText) {
        showSettingsDialog(title, body, positiveText, negativeText);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {


    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * The dialog cannot be dismissed without a button. The positive button only opens settings;
     * nothing here reruns the lookup when the user comes back. Showing it needs a context that can
     * host an AppCompat dialog, such as an Activity with an AppCompat theme.
     */
    public void showSettingsDialog(String title, String body, String positiveText, String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog.Builder params = builder;
        params.setTitle(title);
        params.setMessage(body);
        DialogInterface.OnClickListener positiveListener = (dialog, id) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        };
        params.setPositiveButton(positiveText, positiveListener);
        DialogInterface.OnClickListener negativeListener = (dialog, id) -> {
            ((LocationHelper) callback).callback.onLocationUnavailable();
            dialog.cancel();
        };
        params.setNegativeButton(negativeText, negativeListener);
        params.setCancelable(false);
        builder.create().show();
    }

    /**
     * Empty marker type; the only use made of it here is the cast to LocationHelper.
     */
    public interface LocationCallback{

    }
}
