package app.core.resource

/**
 * Load state of one request, emitted by the coroutine jobs and observed by the screens:
 * [Loading] while it runs, then [Success] with the result or [ErrorState] with the failure.
 * Java reads the values through the fields `data` and `exception`.
 */
sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    class Success<out T>(@JvmField val data: T) : Resource<T>()

    class ErrorState(@JvmField val exception: Throwable) : Resource<Nothing>()
}
