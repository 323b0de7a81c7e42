/*
 * Base activity that saves the time of each user interaction to shared preferences and runs view
 * setup hooks in a fixed order once a content View is set. NotificationWorker reads that saved
 * time to judge idleness and days away.
 */
package com.velvifen.core_lib.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivityV2 : AppCompatActivity() {
    override fun onUserInteraction() {
        super.onUserInteraction()
        val currentTime = System.currentTimeMillis()
        // apply writes asynchronously, so saving on every interaction does not block the UI
        // thread.
        CoreApplication.sharedPreferences.edit().putLong("key_last_active_time", currentTime).apply()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    val coreApplication: CoreApplication
        get() = applicationContext as CoreApplication

    abstract fun setupViews()

    open fun onViewsReady() {
        // optional override
    }

    open fun onAfterViewsReady() {
        // optional override
    }

    /**
     * Only this View overload runs the hooks, in the order setupViews, onViewsReady,
     * onAfterViewsReady, and only after the view is attached.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        setupViews()
        onViewsReady()
        onAfterViewsReady()
    }

}
