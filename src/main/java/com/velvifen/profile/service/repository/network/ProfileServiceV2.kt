/*
 * Declares the coroutine Retrofit calls for the signed-in user's account: password, name, email,
 * gender, mobile number with PIN send, verify and resend, profile photo, and saved posts. Calls
 * with no return type only signal success by returning. An HTTP error status reaches the caller as
 * a thrown exception. getGender, doPreSignedMedia and getSavedPosts decode a response body.
 * doS3Upload differs from the rest: it PUTs a raw RequestBody to an absolute URL with a
 * caller-given Content-Type instead of a path under the base URL.
 */
package com.velvifen.profile.service.repository.network

import com.velvifen.core_lib.repository.network.model.BaseReqV2
import com.velvifen.profile.service.model.ChangePasswordReq
import com.velvifen.profile.service.model.EditEmailReq
import com.velvifen.profile.service.model.EditNameReq
import com.velvifen.profile.service.model.EditNumberOTPReq
import com.velvifen.profile.service.model.EditNumberReq
import com.velvifen.profile.service.model.GenderRes
import com.velvifen.profile.service.model.PreSignedProfileMediaRes
import com.velvifen.profile.service.model.PresigneProfileReq
import com.velvifen.profile.service.model.ResendOTPReq
import com.velvifen.profile.service.model.SavedPostsRes
import com.velvifen.profile.service.model.UpdateGenderReq
import com.velvifen.profile.service.model.UploadPhotoReq
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Account edits, photo upload and saved posts of the signed-in user (coroutine calls, used by
 * ProfileRepositoryV2).
 */
interface ProfileServiceV2 {

    /**
     * Returns Unit. The caller sees success as the suspend call returning normally, and any
     * failure status as an exception.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/registered/password")
    suspend fun postChangePassword(@Body req: ChangePasswordReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/registered/name")
    suspend fun postUpdateName(@Body req: EditNameReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/registered/email")
    suspend fun postEditEmail(@Body req: EditEmailReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/registered/gender")
    suspend fun updateGender(@Body req: UpdateGenderReq)

    /**
     * Every query parameter comes from the caller's map. Only Accept is set because the GET
     * carries no body.
     */
    @Headers("Accept: application/json")
    @GET("user/genders")
    suspend fun getGender(@QueryMap query: Map<String, String>): GenderRes

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/registered/mobile")
    suspend fun postSendOtpEditNumber(@Body req: EditNumberReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/registered/mobile/verify")
    suspend fun postVerifyOtpEditNumber(@Body req: EditNumberOTPReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/registered/mobile/resend")
    suspend fun postResendOTP(@Body req: ResendOTPReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/registered/photo")
    suspend fun uploadPhoto(@Body req: UploadPhotoReq)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("pre-signed/upload")
    suspend fun doPreSignedMedia(@Body req: PresigneProfileReq): PreSignedProfileMediaRes

    @PUT
    suspend fun doS3Upload(
        @Header("Content-Type") contentType: String,
        @Url url: String?,
        @Body body: RequestBody
    )

    @Headers("Accept: application/json")
    @GET("user/post/saved")
    suspend fun getSavedPosts(
        @QueryMap query: Map<String, String>,
        @Query("pagination_limit") limit: Int,
        @Query("is_old") isOld: Boolean,
        @Query("timestamp") timestamp: Long?
    ): SavedPostsRes

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/post/save/{post_id}")
    suspend fun postSave(@Path("post_id") id: String, @Body req: BaseReqV2)

    @Headers("Accept: application/json", "Content-Type: application/json")
    @HTTP(method = "DELETE", path = "user/post/unsave/{post_id}", hasBody = true)
    suspend fun postUnsave(@Path("post_id") id: String, @Body req: BaseReqV2)
}
