/*
 * Holds an error message together with its numeric error code.
 */
package com.velvifen.core_lib.repository.network.model

data class ErrorResponse(val message: String, val errorCode: Int)
