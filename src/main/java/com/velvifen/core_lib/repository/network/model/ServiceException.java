/*
 * Unchecked exception that wraps an ErrorResponse and uses its getMessage as the exception
 * message; a null error makes the constructor throw NullPointerException.
 */
package com.velvifen.core_lib.repository.network.model;

public class ServiceException extends RuntimeException
{
    public final ErrorResponse error;

    public final ErrorResponse getError() {
        return this.error;
    }

    public ServiceException(ErrorResponse error) {
        super(error.getMessage());
        this.error = error;
    }
}
