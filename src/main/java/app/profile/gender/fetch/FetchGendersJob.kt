package app.profile.gender.fetch

import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope

/**
 * One-shot suspend Job สำหรับการดึง Gender
 *
 * หน้าที่หลัก:
 * 1. รายงานสถานะ Loading ไปยัง UI ทันที
 * 2. เรียก repository เพื่อดึงรายการเพศ
 * 3. เก็บ gender list ไว้ใน owner
 * 4. แจ้ง success หรือ error กลับไปยัง UI
 */

class FetchGendersJob(private val owner: EditGenderViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.Loading)
        try {
            val res = owner.repository.getGender()
            // Runs only after getGender returns, so a failed fetch leaves genders as it was.
            owner.genders.setValue(res.genders)
            scope.emit(
                Resource.Success(
                    res.genders
                )
            )
        } catch (ex: ServiceException) {
            ex.printStackTrace()
            // Other exception types are not caught here and propagate with no final state after
            // Loading.
            scope.emit(Resource.ErrorState(ex))
        }
    }
}
