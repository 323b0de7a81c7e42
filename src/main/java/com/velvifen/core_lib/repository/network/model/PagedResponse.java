/*
 * Generic envelope holding an int error flag, a message, a hasMore flag and a body of type T. A
 * new instance starts with 0, null, false and null.
 */
package com.velvifen.core_lib.repository.network.model;

public class PagedResponse<T> {

    public int isError;
    public String message;
    public boolean hasMore;
    public T body;

    public PagedResponse(){}

    public T getBody() {
        return body;
    }

    public int getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
