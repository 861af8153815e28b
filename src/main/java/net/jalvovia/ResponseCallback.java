/*
 * Receives a request's status code, its body (null on failure) and a success flag.
 */
package net.jalvovia;

public interface ResponseCallback {
    void onResult(int statusCode, String responseData, boolean success);
}
