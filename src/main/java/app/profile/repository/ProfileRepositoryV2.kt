/*
 * Wraps the profile endpoints of a Retrofit service as suspend functions: password, name, email,
 * gender, phone number OTP, photo upload and saved posts. Each method builds a request model from
 * its arguments, awaits one service call inside a try, and returns either Unit or the decoded
 * response. Every failure is printed and turned into an ErrorResponse thrown as ServiceException,
 * with the same three-way mapping in each method. The only shared state is the service proxy. A
 * photo upload runs in order: doPresignedMedia returns a PreSignedProfileMediaRes, and doS3Upload
 * needs that object to know where to PUT the compressed bytes.
 */
package app.profile.repository

import android.graphics.Bitmap
import app.network.api.BaseApi
import app.network.offline.OfflineException
import app.util.BaseRequestBuilder
import app.util.GifMode
import app.util.ImageUtil
import com.velvifen.core_lib.repository.network.model.BaseReqV2
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.profile.service.model.ChangePasswordReq
import com.velvifen.profile.service.model.EditEmailReq
import com.velvifen.profile.service.model.EditNameReq
import com.velvifen.profile.service.model.EditNumberOTPReq
import com.velvifen.profile.service.model.EditNumberReq
import com.velvifen.profile.service.model.GenderRes
import com.velvifen.profile.service.model.PreSignedProfileMediaRes
import com.velvifen.profile.service.model.PresigneProfileReq
import com.velvifen.profile.service.model.ProfileMedia
import com.velvifen.profile.service.model.ResendOTPReq
import com.velvifen.profile.service.model.SavedPostsRes
import com.velvifen.profile.service.model.UpdateGenderReq
import com.velvifen.profile.service.model.UploadPhotoReq
import com.velvifen.profile.service.repository.network.ProfileServiceV2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.HttpException
import java.io.File
import java.net.UnknownHostException

/**
 * jsonRetrofit and getErrorMessage are inherited from BaseApi, constructed here with true.
 */
class ProfileRepositoryV2 : BaseApi(true) {

    /**
     * Created once per repository instance, and every method below calls through this same proxy.
     */
    val service: ProfileServiceV2 = jsonRetrofit.create(ProfileServiceV2::class.java)

    companion object {
        // JvmStatic lets Java call ProfileRepositoryV2.newInstance() without going through
        // Companion; each call builds a new repository and therefore a new service proxy.
        @JvmStatic
        fun newInstance() = ProfileRepositoryV2()
    }

    /**
     * Success is signalled only by returning; whatever the endpoint returns is discarded.
     */
    suspend fun changePassword(currentPass: String, newPass: String): Unit {
        return try {
            service.postChangePassword(
                ChangePasswordReq(
                    currentPass,
                    newPass
                )
            )
            // The try is used as the return expression, so its last value must be Unit to match
            // the declared type.
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            // Connectivity failures get code -1, HTTP errors keep their status, and anything else
            // gets 503. For example, a 401 HttpException becomes ErrorResponse(getErrorMessage(e),
            // 401).
            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    // -1 is not a valid HTTP status, so callers can tell a missing connection
                    // apart from a server reply.
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            // Any Exception raised in the try, including model or serialization failures, leaves
            // this method only as a ServiceException.
            throw ServiceException(error)
        }
    }

    /**
     * fullName and username are sent together in one EditNameReq, so both are submitted on every
     * call.
     */
    suspend fun postUpdateName(fullName: String, username: String): Unit {
        return try {
            service.postUpdateName(
                EditNameReq(
                    fullName,
                    username
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * chlnge and type are passed through unchanged into ResendOTPReq.
     */
    suspend fun resendOTP(chlnge: String, type: String): Unit {
        return try {
            service.postResendOTP(
                ResendOTPReq(
                    chlnge,
                    type
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * The endpoint takes a list, so the single URL is wrapped as a one-element list of
     * ProfileMedia.
     */
    suspend fun uploadPhoto(url: String): Unit {
        return try {
            val photos: List<ProfileMedia> = listOf(
               ProfileMedia(url)
            )
            service.uploadPhoto(
                UploadPhotoReq(photos)
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * Returns the decoded response for the caller to pass on to doS3Upload.
     */
    suspend fun doPresignedMedia(file: File) : PreSignedProfileMediaRes {
        return try {
            // The extension is read inside the try, so if reading it throws, the error is reported
            // as the generic 503 error.
            val ext = ImageUtil.getPhotoExtension(file)

            service.doPreSignedMedia(
                PresigneProfileReq(
                    ext
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * The email is sent as given; any format check depends on the server reply, which arrives as
     * an HttpException status.
     */
    suspend fun updateEmail(email: String): Unit {
        return try {
            service.postEditEmail(
                EditEmailReq(
                    email
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * id is forwarded as the only field of UpdateGenderReq.
     */
    suspend fun updateGender(id: String): Unit {
        return try {
            service.updateGender(
                UpdateGenderReq(
                    id,
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * Sends the number together with the OTP the user entered, after sendPinEditMobileNumber has
     * requested one for that number.
     */
    suspend fun verifyEditMobileNumberOtp(number: String, otp: String): Unit {
        return try {
            service.postVerifyOtpEditNumber(
                EditNumberOTPReq(
                    number,
                    otp
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }


    /**
     * Uploads to data.presignedURL rather than to a path in the service's base URL, so the target
     * comes entirely from the earlier doPresignedMedia response.
     */
    suspend fun doS3Upload(data: PreSignedProfileMediaRes, file: File) : Unit {
        return try {

            // The file is re-encoded in memory as WEBP at quality 50 with GIF handling disabled,
            // and the resulting bytes become the upload body.
            val bodyFile = ImageUtil.compressToBytes(
                file,
                Bitmap.CompressFormat.WEBP,
                50,
                GifMode.GIF_DISABLED
            )

            // The MIME type is read from the file itself and used for both the content-type
            // argument and the body's media type.
            val contentType = ImageUtil.getMimeType(file)
            // toMediaTypeOrNull yields null for an unparseable string, and OkHttp then creates a
            // body with no media type instead of throwing.
            val reqBody = okhttp3.RequestBody.create(
                ImageUtil.getMimeType(file).toMediaTypeOrNull(),
                bodyFile
            )
            service.doS3Upload(contentType, data.presignedURL, reqBody)
            // An explicit return inside the try has the same effect as the bare Unit used by the
            // other methods.
            return Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * Sends only the shared base query map, and the decoded GenderRes is returned as is.
     */
    suspend fun getGender() : GenderRes {
        return try {
            service.getGender(BaseRequestBuilder.buildBaseQueryMapRequests())
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * lastId is passed through as given, nullable, alongside the isOnline flag.
     */
    suspend fun getSavedPosts(
        isOnline: Boolean,
        lastId: Long?
    ) : SavedPostsRes {
        return try {
            // The page size is fixed at 20 here, so callers cannot change it.
            service.getSavedPosts(
                BaseRequestBuilder.buildBaseQueryMapRequests(),
                20,
                isOnline,
                lastId
            )
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * Starts the number-change flow; the OTP it triggers is later checked by
     * verifyEditMobileNumberOtp.
     */
    suspend fun sendPinEditMobileNumber(number: String) : Unit {
        return try {
            service.postSendOtpEditNumber(
                EditNumberReq(
                    number
                )
            )
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            throw ServiceException(error)
        }
    }

    /**
     * saved chooses the endpoint: true calls postSave and false calls postUnsave, both with the
     * same id.
     */
    suspend fun setSaveState(
        id: String,
        saved: Boolean
    ) : Unit {
        return try {
            if (saved) {
                service.postSave(
                    id,
                    BaseReqV2().apply {
                        // Each request gets a fresh BaseReqV2 with metadata injected just before
                        // sending.
                        injectMetaData()
                    }
                )
            } else {
                service.postUnsave(
                    id,
                    BaseReqV2().apply {
                        injectMetaData()
                    }
                )
            }

            // Both branches discard the response, so the caller learns only success or a
            // ServiceException.
            Unit
        } catch (e: Exception) {
            e.printStackTrace()

            val error = when (e) {
                is UnknownHostException, is OfflineException -> {
                    ErrorResponse("No internet connection.", -1)
                }
                is HttpException -> ErrorResponse(
                    getErrorMessage(e),
                    e.code()
                )
                else -> ErrorResponse("Something went wrong. Try again.", 503)
            }

            // Same mapping as the other methods, so callers cannot tell from the error whether a
            // save or an unsave failed.
            throw ServiceException(error)
        }
    }
}
