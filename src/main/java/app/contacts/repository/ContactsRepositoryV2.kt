/*
 * Wraps a Retrofit contacts service in suspend calls that list, search, invite, cancel invites and
 * remove contacts. The three read calls pass a freshly built base query map and return the service
 * result. The three write calls send a request body and discard any result. Every method shares
 * one catch block pattern: cancellation is rethrown untouched, and any other failure is printed
 * and rethrown as a ServiceException carrying an ErrorResponse. No state is shared between calls
 * beyond the service proxy, so calls need no particular order.
 */
package app.contacts.repository

import app.network.api.BaseApi
import app.network.offline.OfflineException
import app.util.BaseRequestBuilder
import com.velvifen.contacts.models.RemoveContactRequest
import com.velvifen.contacts.service.model.request.CancelContactInviteReq
import com.velvifen.contacts.service.model.request.SendContactInviteReq
import com.velvifen.contacts.service.model.response.ContactsRes
import com.velvifen.contacts.service.model.response.NonContactSearchRes
import com.velvifen.contacts.service.repository.network.ContactsServiceV2
import com.velvifen.core_lib.models.Contact
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.UnknownHostException

class ContactsRepositoryV2: BaseApi(true) {
    /**
     * Built once per repository instance from the inherited gsonRetrofit, so every method in this
     * instance goes through the same service proxy.
     */
    private val service = gsonRetrofit.create(ContactsServiceV2::class.java)

    companion object {
        @JvmStatic
        fun create(): ContactsRepositoryV2 {
            return ContactsRepositoryV2()
        }
    }

    /**
     * The service receives search before isFetchAll, so the argument order differs from this
     * parameter order. A null search is passed on as is.
     */
    suspend fun getContacts(
        isFetchAll: Boolean,
        page: Int,
        size: Int,
        search: String? = null
    ): ContactsRes {
        return try {
            service.getUserContactList(BaseRequestBuilder.buildBaseQueryMapRequests(),search, isFetchAll, page, size)

        } catch (e: Exception) {
            // This check must come before the mapping. Otherwise a cancelled coroutine, which is
            // neither a network nor an HTTP error, would fall to the else branch and surface as
            // ServiceException code 503 instead of stopping quietly.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Every failure other than cancellation leaves as ServiceException, so callers catch one type. Offline or
            // unresolved host maps to code -1, an HTTP error keeps the server's status and
            // message, and any other exception becomes 503. The printed stack trace is the only
            // record of the cause.
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    /**
     * Only the contactList field of the response is returned, and there is no offset parameter, so
     * results past the first 1000 cannot be reached through this method.
     */
    suspend fun doContactSearch(query: String): List<Contact> {
        return try {
            // Single page of up to 1000 results starting at offset 0
            service.getSearchContact(BaseRequestBuilder.buildBaseQueryMapRequests(), 1000, 0, query, true, false).contactList
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // The mapping is the same as in getContacts: a server 404 becomes
            // ErrorResponse(e.getErrorMessage(), 404), and an OfflineException becomes code -1.
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    /**
     * Unlike doContactSearch, paging here is up to the caller. Offset and limit go through
     * unchanged, and the whole response object is returned.
     */
    suspend fun doNonContactSearch(offset: Int, limit: Int, query: String, isNameFilter: Boolean): NonContactSearchRes {
        return try {
            service.getSearchNonContact(BaseRequestBuilder.buildBaseQueryMapRequests(),offset, limit, query, isNameFilter)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    /**
     * No base query map is sent on this call. Returning normally is the only sign of success,
     * because any response value is dropped.
     */
    suspend fun doSendContactRequest(number: String) {
        try {
            service.sendContactRequest(SendContactInviteReq(
                number
            ))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    suspend fun doCancelContactRequest(number: String) {
        try {
            // The request mirrors doSendContactRequest, with the same number wrapped in a cancel
            // body.
            service.cancelContactRequest(CancelContactInviteReq(number))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }

    suspend fun removeContact(userId: String, firstName: String, lastName: String) {
        try {
            // All three fields go into RemoveContactRequest unchecked, so empty names are sent as
            // given.
            service.removeContact(RemoveContactRequest(userId, firstName, lastName))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            throw ServiceException(
                when(e) {
                    is UnknownHostException, is OfflineException -> ErrorResponse("No internet connection.", -1)
                    is HttpException -> ErrorResponse(e.getErrorMessage(), e.code())
                    else -> ErrorResponse("Something went wrong. Try again.", 503)
                }
            )
        }
    }
}
