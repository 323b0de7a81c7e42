package app.profile.gender.fetch

import app.core.resource.Resource
import androidx.lifecycle.LiveDataScope

/**
 * One-shot suspend Job สำหรับการเลือก Gender
 *
 * หน้าที่หลัก:
 * 1. ค้นหาเพศที่มี id ตรงกับ genderId จากรายการเพศที่เก็บไว้
 * 2. ตั้งค่าเพศที่เลือก (หรือ null หากไม่พบ)
 * 3. แจ้ง success พร้อมเพศที่เลือกกลับไปยัง UI
 */
class SelectGenderJob(private val genderId: String, private val owner: EditGenderViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<*>>) {
        with(owner) {
            // Null when genders gives null or no id equals genderId; with repeated ids the first
            // in list order wins.
            val gender = this.genders.getValue()?.firstOrNull { it.id == genderId }

            selectedGender.setValue(gender)
            scope.emit(
                Resource.Success(
                    this.selectedGender.getValue()
                )
            )
        }
    }
}
