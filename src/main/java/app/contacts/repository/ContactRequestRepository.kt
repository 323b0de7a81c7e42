/*
 * Wraps the contact-request network service in suspend calls that accept or reject a received
 * request, send or cancel an invite, and fetch paged lists of received and sent requests. Each
 * method makes one service call, and on any Exception it prints the stack trace and throws a
 * ServiceException holding an ErrorResponse. UnknownHostException or OfflineException map to code
 * -1, HttpException maps to its status and parsed message, and anything else maps to 503. The
 * service is created from the inherited gsonRetrofit when the repository is constructed.
 */
package app.contacts.repository

import app.network.api.BaseApi
import app.network.offline.OfflineException
import app.util.BaseRequestBuilder
import com.velvifen.contacts.service.model.request.AcceptContactReq
import com.velvifen.contacts.service.model.request.RejectContactReq
import com.velvifen.contacts.service.model.response.ContactRequestRes
import com.velvifen.contacts.service.model.response.SentRequestRes
import com.velvifen.contacts.service.repository.network.ContactRequestService
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import com.velvifen.contacts.service.model.request.CancelContactInviteReq
import com.velvifen.contacts.service.model.request.SendContactInviteReq
import retrofit2.HttpException
import java.net.UnknownHostException

class ContactRequestRepository() : BaseApi(
    true
) {
    constructor(context: Any?) : this()

    /**
     * Retrofit generates this implementation from the ContactRequestService interface, once per
     * repository instance.
     */
    private val contactRequestService: ContactRequestService = gsonRetrofit.create(ContactRequestService::class.java)

    suspend fun doAcceptRejectContactRequest(accept: Boolean, contactId: String) {
        try {
            // True sends an AcceptContactReq and false a RejectContactReq, both for the same
            // contactId. Nothing from the response is returned.
            if (accept)
                contactRequestService.acceptContactRequest(AcceptContactReq(contactId))
            else
                contactRequestService.rejectContactRequest(RejectContactReq(contactId))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Callers see only ServiceException, so they branch on the ErrorResponse code. For
            // example, a 404 HttpException becomes code 404 with its message, while a parsing
            // failure becomes 503.
            throw ServiceException(
                when (e) {
                    is UnknownHostException,
                    is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    suspend fun doAddCancelContactRequest(accept: Boolean, contactId: String) {
        try {
            // Here true sends a new invite and false cancels a pending one.
            if (accept)
                contactRequestService.sendContactRequest(SendContactInviteReq(contactId))
            else
                contactRequestService.cancelContactRequest(CancelContactInviteReq(contactId))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // This mapping is repeated word for word in all four methods, so a change to one
            // message or code must be made in each.
            throw ServiceException(
                when (e) {
                    is UnknownHostException,
                    is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    suspend fun doGetContactRequests(
        page: Int,
        timeNow: Long,
        shouldForceRefresh: Boolean
    ): ContactRequestRes {
        try {
            // The shared base query map is built fresh on every call, and page, timeNow and
            // shouldForceRefresh are passed through unchanged.
            return contactRequestService.getContactRequests(
                BaseRequestBuilder.buildBaseQueryMapRequests(),
                page,
                timeNow,
                shouldForceRefresh
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw ServiceException(
                when (e) {
                    is UnknownHostException,
                    is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }


    suspend fun doGetSentContactRequests(
        page: Int,
        timeNow: Long,
        shouldForceRefresh: Boolean
    ): SentRequestRes {
        try {
            // Same request shape as the received list, but it targets sent requests and returns
            // SentRequestRes.
            return contactRequestService.getSentContactRequests(
                BaseRequestBuilder.buildBaseQueryMapRequests(),
                page,
                timeNow,
                shouldForceRefresh
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw ServiceException(
                when (e) {
                    is UnknownHostException,
                    is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }
}
