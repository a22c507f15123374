package com.models.getMyTickets;

import java.util.List;

/**
 * Reply of getMyTickets: code, message and one page of the user's tickets under data.
 */
public class GetMyTicketsResponse {

    private String code;
    private String msg;
    private List<MyTicketsData> data;
}
