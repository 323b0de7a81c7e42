/*
 * Tests each typed password against length, letter-case, digit and blank rules, and runs
 * ResetPasswordCoroutine for each query string. Strings sent to passwordInput feed five rule
 * flows, which are combined into a passed-rule count and an all-passed flag exposed as LiveData.
 */
package app.auth.reset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.auth.repository.VerifyPinRepository
import app.core.fragment.CoroutineViewModel
import app.core.resource.Resource
import app.util.Event
import com.velvifen.core_lib.repository.network.model.BaseRes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

@FlowPreview
@ExperimentalCoroutinesApi
class ResetPasswordViewModel(val repository: VerifyPinRepository) : CoroutineViewModel() {
    /**
     * The conflated channel keeps only the latest string, so each rule flow starts from the
     * current password.
     */
    val passwordInput: ConflatedBroadcastChannel<String> = ConflatedBroadcastChannel()

    val hasMinLength = passwordInput.asFlow().map { it.length >= 8 }
    val hasUppercase = passwordInput.asFlow().map { ".*[A-Z].*".toRegex().matches(it) }
    val hasLowercase = passwordInput.asFlow().map { ".*[a-z].*".toRegex().matches(it) }
    val hasDigit = passwordInput.asFlow().map { ".*\\d.*".toRegex().matches(it) }
    val notBlank = passwordInput.asFlow().map { it.trim().isNotEmpty() }

    // Number of password rules currently satisfied (blank check excluded)
    val passedRuleCount = combineTransform(hasMinLength, hasUppercase, hasLowercase, hasDigit) { m, u, l, d ->
        emit(listOf(m, u, l, d).count { it == true })
    }.asLiveData()

    /**
     * Unlike the count, this also needs notBlank: "Abcdefg1" gives true, while eight spaces pass
     * the length rule yet give false.
     */
    val allRulesPassed = combineTransform(hasMinLength, hasUppercase, hasLowercase, hasDigit, notBlank) { m, u, l, d, n ->
        emit(listOf(m, u, l, d, n).all { it == true })
    }.asLiveData()

    val queryInput = MutableLiveData<String>()
    /**
     * Each new queryInput value starts a fresh liveData block, and the previous block's output is
     * no longer passed on.
     */
    val verifyResult: LiveData<Event<Resource<BaseRes>>> = queryInput.switchMap {
        liveData {
            ResetPasswordCoroutine(this, it, this@ResetPasswordViewModel).run()
        }
    }
}
