/*
 * Callback pair; ApiAsyncTask invokes exactly one of them per request.
 */
package com.rssdk.http;

/**
 * Called on the task's background thread: onSuccess with the answer's model (null for an answer
 * that is not JSON), onError with the HTTP status, or -1 when no answer came.
 */
public interface ApiRequestListener {
    void onSuccess(Object t);

    void onError(int errorCode);
}
