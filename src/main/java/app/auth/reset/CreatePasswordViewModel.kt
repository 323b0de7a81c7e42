/*
 * Validates a password as it is typed and starts a request on demand. Each typed value goes into a
 * conflated channel. Separate flows derive four strength checks plus a non-blank check. Two
 * combined streams expose, as LiveData, how many strength rules pass and whether every check
 * passes. A separate three-string trigger is switch-mapped into a coroutine-backed LiveData.
 */
package app.auth.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.auth.repository.RegistrationRepository
import app.core.fragment.CoroutineViewModel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

class CreatePasswordViewModel(val registrationRepository: RegistrationRepository) :
    CoroutineViewModel() {

    /**
     * Keeps only the latest password, so new collectors start from the current value; the combined
     * streams emit nothing until a first value is sent.
     */
    val passwordInput = ConflatedBroadcastChannel<String>()

    val minLengthFlow = passwordInput.asFlow().map { it.length >= 8 }
    val uppercaseFlow = passwordInput.asFlow().map { it.matches(".*[A-Z].*".toRegex()) }
    val lowercaseFlow = passwordInput.asFlow().map { it.matches(".*[a-z].*".toRegex()) }
    val digitFlow = passwordInput.asFlow().map { it.matches(".*\\d.*".toRegex()) }
    private val notBlankFlow = passwordInput.asFlow().map { it.trim().isNotEmpty() }

    // Number of the four strength rules the current password satisfies
    val passedRuleCount = combineTransform(
        minLengthFlow,
        uppercaseFlow,
        lowercaseFlow,
        digitFlow
    ) { minLength, uppercase, lowercase, digit ->
        val rules = listOf(minLength, uppercase, lowercase, digit)
        // For "Abc1", length fails and the other three pass, so 3 is emitted.
        emit(rules.count { it })
    }.asLiveData()

    val allRulesPassed = combineTransform(
        minLengthFlow,
        uppercaseFlow,
        lowercaseFlow,
        digitFlow,
        notBlankFlow
    ) { minLength, uppercase, lowercase, digit, notBlank ->
        val rules = listOf(minLength, uppercase, lowercase, digit, notBlank)
        // The non-blank check counts here but not in passedRuleCount.
        emit(rules.all { it })
    }.asLiveData()


    val validationTrigger = MutableLiveData<Triple<String, String, String>>()
    /**
     * Each new triple replaces the previous source, so only the latest request's result reaches
     * observers.
     */
    val validationResult = validationTrigger.switchMap {
        liveData {
            // Hands the triple and this view model to registerCoroutine inside the liveData
            // builder.
            registerCoroutine(it, this@CreatePasswordViewModel)
        }
    }

}
