package app.profile.gender.save

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.fragment.CoroutineViewModel
import app.profile.repository.ProfileRepositoryV2
import app.util.Event
import app.core.resource.Resource as CoreResource
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * View model of the change password screen.
 */
class ChangePasswordViewModel(val profileRepository: ProfileRepositoryV2) :
    CoroutineViewModel() {

    /**
     * Conflated, so only the latest password is kept and each new collector gets it first; nothing
     * is emitted until a first value is sent.
     */
    val password = ConflatedBroadcastChannel<String>()

    /**
     * For example, "abcdefgh" meets the length and lowercase rules only, giving strength 2 and an
     * invalid form.
     */
    val minLengthValid: Flow<Boolean> = password.asFlow().map { it.length >= 8 }
    /**
     * The surrounding ".*" turns the whole-string match into a contains check.
     */
    val hasUpperCase: Flow<Boolean> = password.asFlow().map { value -> value.matches(Regex(".*[A-Z].*")) }
    val hasLowerCase: Flow<Boolean> = password.asFlow().map { value -> value.matches(Regex(".*[a-z].*")) }
    val hasDigit: Flow<Boolean> = password.asFlow().map { value -> value.matches(Regex(".*\\d.*")) }
    val notBlank: Flow<Boolean> = password.asFlow().map { value -> value.trim().isNotEmpty() }

    /**
     * Number of the length, uppercase, lowercase and digit rules the password meets.
     */
    val passwordStrength: LiveData<Int> = combine(
        minLengthValid, hasUpperCase, hasLowerCase, hasDigit
    ) { minLength, upperCase, lowerCase, digit ->
        (if (minLength) 1 else 0) + (if (upperCase) 1 else 0) + (if (lowerCase) 1 else 0) + (if (digit) 1 else 0)
    }.asLiveData()

    /**
     * Returns true if the password is valid i.e:
     * 1. At least 8 characters long
     * 2. Contains at least one uppercase and one lowercase character
     * 3. Contains at least one digit
     * 4. Cannot be blank
     */
    val isFormValid: LiveData<Boolean> = combine(
        minLengthValid, hasUpperCase, hasLowerCase, hasDigit, notBlank
    ) { minLength, upperCase, lowerCase, digit, filled ->
        minLength && upperCase && lowerCase && digit && filled
    }.asLiveData()

    /**
     * Pair values are passed to changePassword in order; each new pair starts a new request and
     * switchMap stops forwarding the previous one's result.
     */
    val passwordChangeRequest = MutableLiveData<Pair<String, String>>()

    /**
     * Change password result data
     */
    val changePasswordResult: LiveData<Event<CoreResource<Unit>>> = passwordChangeRequest.switchMap {
        // Emits Loading, then a single result per request.
        liveData { SaveGenderJob(it, this@ChangePasswordViewModel).invoke(this) }
    }

}
