package pk.jalnonix.MyOrdersScreen.model;

import java.util.List;

import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

/**
 * One page of the user's third-party e-tickets: the tickets, the total number of tickets and the
 * ticket_id cursor to ask for the next page with.
 */
public class ThirdpartyResponse {

    private List<ThirdPartyETickets> data;
    private int totCount;
    private String ticket_id;

    public List<ThirdPartyETickets> getData() {
        return data;
    }

    public int getTotCount() {
        return totCount;
    }

    public String getTicket_id() {
        return ticket_id;
    }
}
