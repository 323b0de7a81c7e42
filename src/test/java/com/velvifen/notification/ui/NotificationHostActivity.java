package com.velvifen.notification.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.notification.callback.Refreshable;

/** Hosts the notification centre as the dashboard does: a container and the Refreshable callback. */
public class NotificationHostActivity extends AppCompatActivity implements Refreshable {

    public static final int CONTAINER = 0x7f0a7777;
    public int refreshes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.velvifen.kapp.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    @Override
    public void refresh() {
        refreshes++;
    }
}
