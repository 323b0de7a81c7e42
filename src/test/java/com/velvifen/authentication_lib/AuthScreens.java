package com.velvifen.authentication_lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.auth.repository.RegistrationRepository;
import app.util.BaseRequestBuilder;
import testsupport.Idle;

/**
 * Starts the authentication screens as the program does (KEY_AUTH_DESTINATION) and waits for the
 * stand-in backend's answers to reach the main thread.
 */
final class AuthScreens {

    private AuthScreens() {
    }

    static AuthenticationActivity start(String destination) {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AuthenticationActivity.class);
        intent.putExtra("KEY_AUTH_DESTINATION", destination);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    /**
     * The sign-up password step as the name step opens it (number and names), after the number
     * check (sign-up's first step) has opened the guest session the register call uses.
     */
    static AuthenticationActivity startPasswordStep(String mobile, String firstName, String lastName) {
        RegistrationRepository.getInstance().registrationService
                .doCheckExistingKappAccount(mobile, BaseRequestBuilder.build())
                .flatMap(RegistrationRepository::verifyAccount).blockingFirst();
        AuthenticationActivity activity = start("destination_sign_up");
        Bundle args = new Bundle();
        args.putString("key_mobile_number", mobile);
        args.putString("key_first_name", firstName);
        args.putString("key_last_name", lastName);
        nav(activity).navigate(R.id.fragment_create_password, args);
        current(activity);
        return activity;
    }

    static NavController nav(AuthenticationActivity activity) {
        return Navigation.findNavController(activity, R.id.container);
    }

    static Fragment current(AuthenticationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The message of the app's last toast (its toasts carry their own view), or null. */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((android.widget.TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    static void await(BooleanSupplier condition) {
        Idle.waitFor("the screen", condition);
    }
}
