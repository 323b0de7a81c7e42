package app.profile.gender.fetch

import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope

/**
 * One-shot suspend Job สำหรับการอัปเดต Gender
 *
 * หน้าที่หลัก:
 * 1. รายงานสถานะ Loading ไปยัง UI ทันที
 * 2. ส่ง id ของเพศที่เลือกไปยัง repository (ข้ามไปหากยังไม่ได้เลือกหรือไม่มี id)
 * 3. แจ้ง success พร้อม selectedGender หรือ error กลับไปยัง UI
 */

class SyncGenderJob(private val owner: EditGenderViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.Loading)
        try {
            // With no selection or a null id the update is skipped, yet Success is still reported.
            this.owner.selectedGender.getValue()?.id?.let {
                this.owner.repository.updateGender(id = it)
            }
            // Success carries selectedGender itself, not the result of a() as in SelectGenderJob.
            scope.emit(
                Resource.Success(
                    this.owner.selectedGender
                )
            )
        } catch (ex: ServiceException) {
            ex.printStackTrace()
            scope.emit(Resource.ErrorState(ex))
        }
    }
}
