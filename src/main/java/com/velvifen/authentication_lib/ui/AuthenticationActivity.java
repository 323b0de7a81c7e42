/*
 * Hosts the authentication navigation graph and picks its first screen from a string Intent extra.
 * The graph is inflated, given a start destination and only then installed on the NavController,
 * so the chosen screen is the first one shown.
 */
package com.velvifen.authentication_lib.ui;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.velvifen.authentication_lib.R;
import com.velvifen.core_lib.base.BaseActivity;

import androidx.navigation.Navigation;

import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.core.app.ActivityCompat;

public class AuthenticationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which is handled below by falling back to login.
        String startDestination = getIntent().getStringExtra("KEY_AUTH_DESTINATION");

        setContentView(R.layout.activity_authentication);
        int containerId = R.id.container;
        // The layout has to be set before this lookup, because it searches the activity's views
        // for the container id.
        NavController navController = Navigation.findNavController(this, containerId);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on " + containerId);
        }

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_auth);

        // Any unrecognised value also reaches the default case. For example, "destination_foo"
        // opens nav_login, just as a missing extra does.
        if (startDestination == null) startDestination = "destination_login";

        switch (startDestination) {
            case "destination_sign_up":
                navGraph.setStartDestination(R.id.nav_sign_up);
                break;
            case "destination_auto_locate":
                navGraph.setStartDestination(R.id.fragment_auto_locate);
                break;
            default:
                navGraph.setStartDestination(R.id.nav_login);
                break;
        }
        // The start destination has to be chosen before setGraph runs. The null argument means no
        // start arguments are passed to the first screen.
        navController.setGraph(navGraph, null);
    }
}
