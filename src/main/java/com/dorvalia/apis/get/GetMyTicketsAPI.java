/*
 * Declares a Retrofit GET to getMyTickets/ with page and ticket_id query parameters, parsed into
 * GetMyTicketsResponse.
 */
package com.dorvalia.apis.get;

import com.models.getMyTickets.GetMyTicketsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query to get my tickets
 *
 */
public interface GetMyTicketsAPI {
    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("getMyTickets/")
    Call<GetMyTicketsResponse> callService(@Query("page") String page,
                                           @Query("ticket_id") String ticketID);
}
