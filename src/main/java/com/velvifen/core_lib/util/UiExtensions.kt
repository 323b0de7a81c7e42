@file:JvmName("UiExtensions")

package com.velvifen.core_lib.util

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.navigation.NavController
import app.util.AppUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's toast (AppUtils.showToast). */
fun showToast(context: Context, message: String?, duration: Int, success: Boolean) {
    AppUtils.showToast(context, message, duration, success)
}

@JvmName("showToastOn")
fun Context.showToast(message: String?, duration: Int, success: Boolean) {
    showToast(this, message, duration, success)
}

/** Stores a string preference, for example the current view of a screen. */
fun sharedPreferenceSetup(key: String, value: String) {
    AppUtils.putStringPreference(key, value)
}

/** The text after each change, for as long as the flow is collected. */
@OptIn(ExperimentalCoroutinesApi::class)
fun TextView.textChangesFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Follows the action only while the NavController is still at currentDestinationId, so a second
 * tap cannot navigate twice. previousViewSetter, when given, runs just before navigating.
 */
fun ensureNavigate(
    navController: NavController,
    destinationId: Int,
    bundle: Bundle? = null,
    currentDestinationId: Int,
    previousViewSetter: (() -> Any?)? = null
) {
    if (navController.currentDestination?.id == currentDestinationId) {
        previousViewSetter?.invoke()
        navController.navigate(destinationId, bundle)
    }
}

fun NavController.navigate(
    destinationId: Int,
    bundle: Bundle?,
    currentDestinationId: Int,
    previousViewSetter: (() -> Any?)?
) {
    ensureNavigate(this, destinationId, bundle, currentDestinationId, previousViewSetter)
}
