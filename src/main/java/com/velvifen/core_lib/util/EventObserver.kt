package com.velvifen.core_lib.util

import androidx.lifecycle.Observer
import app.util.Event

/**
 * Observer of [Event] values that hands each event's content to [onEventUnhandledContent] only
 * the first time it is seen, so a configuration change does not repeat it.
 */
open class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
