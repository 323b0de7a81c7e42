@file:JvmName("LoadingDialogs")

package app.ui.dialog

/**
 * The loading dialog of the Kotlin screens, which name its one flag display, isLoading or
 * withProgressIcon: no title, message or buttons, only the spinner.
 */
fun MessageDialogFragment(
    display: Boolean = false,
    isLoading: Boolean = false,
    withProgressIcon: Boolean = false
): MessageDialogFragment = MessageDialogFragment("", "", display || isLoading || withProgressIcon)
