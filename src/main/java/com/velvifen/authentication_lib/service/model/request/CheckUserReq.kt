/*
 * Request body holding a user's first and last name, serialised by Gson under snake_case keys.
 */
package com.velvifen.authentication_lib.service.model.request

import com.velvifen.core_lib.repository.network.model.BaseReq
import com.google.gson.annotations.SerializedName

data class CheckUserReq(
       @SerializedName("first_name") val firstName:String,
       @SerializedName("last_name") val lastName: String)
 : BaseReq()
