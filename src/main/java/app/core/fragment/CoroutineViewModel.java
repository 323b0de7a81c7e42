/*
 * ViewModel base giving subclasses the IO coroutine dispatcher for blocking work.
 */
package app.core.fragment;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineViewModel extends ViewModel {
    public final CoroutineDispatcher scope = Dispatchers.getIO();
}
