package app.contacts.repository

import app.network.api.ErrorResponseType
import com.google.gson.Gson
import com.velvifen.core_lib.repository.network.model.GenericErrorResponse
import retrofit2.HttpException

/**
 * The server's message from an HTTP error body, read the same way as BaseApi.getErrorMessage.
 */
internal fun HttpException.getErrorMessage(): String {
	return try {
		val rawErrorBody = response()!!.errorBody()!!.string()
		val errorResponse: GenericErrorResponse = Gson().fromJson(rawErrorBody, ErrorResponseType().type)
		errorResponse.message
	} catch (e: Exception) {
		"Something went wrong. Try again."
	}
}
