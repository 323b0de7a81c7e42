package com.velvifen.profile.ui.profile;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the account tab as the dashboard does: the fragment added to a container under its class
 * name and shown.
 */
public class ProfileHostActivity extends AppCompatActivity {

    public static final int CONTAINER = 0x7f0a7778;

    public final ProfileFragment profileFragment = new ProfileFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.velvifen.kapp.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
        getSupportFragmentManager().beginTransaction()
                .add(CONTAINER, profileFragment, profileFragment.getClass().getName())
                .show(profileFragment)
                .commit();
    }
}
