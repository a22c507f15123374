/*
 * Receives a finished request's body plus the caller's apiCalled and params tags.
 */
package pk.jalnonix;

public interface MyAsyncResponse {
    void processFinish(String output, String apiCalled, String params);
}
