/*
 * Gives Gson the reflective type of GenericErrorResponse for parsing error bodies.
 */
package app.network.api;

import com.velvifen.core_lib.repository.network.model.GenericErrorResponse;
import com.google.gson.reflect.TypeToken;

public final class ErrorResponseType extends TypeToken<GenericErrorResponse> {}
