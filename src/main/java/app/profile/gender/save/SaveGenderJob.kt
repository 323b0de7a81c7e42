package app.profile.gender.save

import app.util.Event
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

/**
 * One-shot suspend Job
 * หน้าที่หลัก:
 * 1. รายงานสถานะ Loading ทันที
 * 2. เรียก repository ด้วยค่าทั้งสองใน params บน dispatcher ของ owner
 * 3. แจ้ง Success หรือ Error
 * ทุกสถานะถูกห่อด้วย Event ก่อนส่งออก
 */

class SaveGenderJob(
    private val params: Pair<String, String>,
    private val owner: ChangePasswordViewModel,
) {
    suspend operator fun invoke(scope: LiveDataScope<Event<Resource<Unit>>>) {
        scope.emit(Event(Resource.Loading))
        try {
            // Only the repository call runs on owner.scope; the outcome is reported on
            // the caller's context once withContext returns.
            withContext(owner.scope) {
                owner.profileRepository.changePassword(params.first, params.second)
            }
            scope.emit(Event(app.core.resource.Resource.Success(Unit)))
        } catch (ex: ServiceException) {
            // Only ServiceException ends in ErrorState; any other exception propagates after
            // Loading without a final state.
            scope.emit(Event(app.core.resource.Resource.ErrorState(ex)))
        }
    }
}
