/*
 * Success and failure callbacks; note their parameters come in different orders.
 */
package pk.jalnonix;

public interface MyAsyncResponseNew {
    void processSucess(String output, String message, int responseCode, String apiCalled, String params);
    void processFailure(String output, String apiCalled, String params, String message, int responseCode);
}
