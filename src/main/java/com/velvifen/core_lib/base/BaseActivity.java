/*
 * Base activity that rebinds ButterKnife views and rebuilds a Gson instance each time a content
 * view is set, and stores the time of each user interaction in shared preferences.
 */
package com.velvifen.core_lib.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity{

    public Gson gson;
    public GsonBuilder gsonBuilder;

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        // Binding runs after the layout is inflated because ButterKnife.bind looks up views in the
        // current content; binding earlier would find nothing.
        initBindings();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        initBindings();
    }

    public CoreApplication getCoreApplication() {
        // The cast only holds when the manifest's application class is CoreApplication or a
        // subclass.
        return (CoreApplication) getApplicationContext();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initBindings();
    }

    /**
     * Each call replaces gson and gsonBuilder with new objects, so a reference taken earlier keeps
     * pointing at the old instance.
     */
    public final void initBindings() {
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        ButterKnife.bind(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        long currentMillis = System.currentTimeMillis();
        // Relies on CoreApplication.onCreate having set the static sharedPreferences; apply writes
        // asynchronously.
        CoreApplication.sharedPreferences.edit().putLong("key_last_active_time", currentMillis).apply();
    }
}
