package app.contacts.requests

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Observes this result for as long as the owner lives. */
internal fun <T> LiveData<T>.onResult(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** Starts the job behind a trigger with the given value. */
internal fun <T> MutableLiveData<T>.trigger(value: T) {
    setValue(value)
}
