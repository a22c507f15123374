/*
 * Adapts a list of ticket records into list rows and turns a row tap into a request for the
 * ticket's detail screen. getView reuses a recycled row when the list offers one, finding its
 * child views through the ViewHolder kept in the row's tag. It then fills those views from the
 * record at that position and installs a new click listener. The listener starts the detail screen
 * for a result, carrying the record, the fromSplash flag and the position. The adapter holds the
 * caller's list itself, so the caller's changes to it appear at the next redraw.
 */
package pk.jalnonix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.models.getMyTickets.MyTicketsData;

import java.util.List;

import pk.jalnonix.MyOrdersScreen.MyTicketsFragment;

/**
 * Rows of the user's tickets: title, venue, show date and time, quantity, status and poster. A tap
 * opens the e-ticket with its list position, so an updated ticket (e.g. a cancelled bus ticket)
 * can be put back in place by the list's onActivityResult.
 */
public class MyTicketsAdapter extends BaseAdapter {

    /**
     * Inflates rows, resolves strings and colors, and serves as Glide's lifecycle owner. It also
     * starts the detail screen for a result, so the result returns to this activity.
     */
    private final Activity acticvity;
    /**
     * Stored as passed, not copied. getCount and getView read it on every call, so a change by the
     * caller shows up after notifyDataSetChanged.
     */
    private final List<MyTicketsData> data;
    /**
     * This adapter never reads it. It is forwarded unchanged as the "fromSplash" extra of each
     * detail intent.
     */
    private final boolean fromSplash;

    public MyTicketsAdapter(Activity activity, List<MyTicketsData> data, boolean fromSplash) {
        this.acticvity = activity;
        this.data = data;
        this.fromSplash = fromSplash;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when entries are inserted or removed ahead of
        // a row.
        return position;
    }

    /**
     * Caches the row's child views so that a recycled row is rebound without any findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView nameTicket;
        TextView cinemaName;
        TextView dateTicket;
        TextView timeTicket;
        TextView quantityTicket;
        RelativeLayout statusTicketLayout;
        TextView statusTicketText;
        ImageView ticketImage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView is a row this adapter inflated earlier, so its tag already holds
        // the ViewHolder set below.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the list, while the list adds the row itself.
            convertView = acticvity.getLayoutInflater().inflate(R.layout.row_my_ticket, parent, false);
            holder = new ViewHolder();
            holder.nameTicket = (TextView) convertView.findViewById(R.id.nameTicket);
            holder.cinemaName = (TextView) convertView.findViewById(R.id.cinemaNameTicket);
            holder.dateTicket = (TextView) convertView.findViewById(R.id.dateTicket);
            holder.timeTicket = (TextView) convertView.findViewById(R.id.timeTicket);
            holder.quantityTicket = (TextView) convertView.findViewById(R.id.quantityTicket);
            holder.statusTicketLayout = (RelativeLayout) convertView.findViewById(R.id.statusTicketLayout);
            holder.statusTicketText = (TextView) convertView.findViewById(R.id.statusTicketText);
            holder.ticketImage = (ImageView) convertView.findViewById(R.id.ticketImage);
            convertView.setTag(holder);
        }

        // Final so the click listener below captures this position's record. The listener is
        // replaced on every bind, so a recycled row opens its current ticket.
        final MyTicketsData ticket = data.get(position);
        holder.nameTicket.setText(ticket.getMovie_name());
        holder.cinemaName.setText(ticket.getTheater_name());
        holder.dateTicket.setText(ticket.getMovie_show_date());
        holder.timeTicket.setText(ticket.getMovie_show_time());
        // A null quantity becomes "" so the formatted string never shows the word null; a quantity
        // of "3" fills the placeholder of tickets_quantity.
        holder.quantityTicket.setText(acticvity.getString(R.string.tickets_quantity,
                ticket.getTicket_quantity() == null ? "" : ticket.getTicket_quantity()));
        holder.statusTicketText.setText(ticket.getStatus());
        // A "valid" ticket (any case) is marked orange, every other status grey.
        if (ticket.getStatus() != null && ticket.getStatus().equalsIgnoreCase("valid")) {
            // Both branches set a color because a recycled row keeps whatever background its
            // previous ticket gave it.
            holder.statusTicketLayout.setBackgroundColor(acticvity.getResources().getColor(R.color.et_orange));
        } else {
            holder.statusTicketLayout.setBackgroundColor(acticvity.getResources().getColor(R.color.ticket_grey));
        }
        // A missing logo shows the poster placeholder.
        Glide.with(acticvity)
                .load(ticket.getMovie_logo() == null || ticket.getMovie_logo().equals("") ? null : ticket.getMovie_logo())
                .apply(new RequestOptions().placeholder(R.drawable.poster_place).error(R.drawable.poster_place))
                .into(holder.ticketImage);

        // Set on every bind rather than once per inflated row, so the captured ticket and position
        // match what the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acticvity, MovieDetailsTicketActivity.class);
                intent.putExtra("movie_data", ticket);
                intent.putExtra("fromSplash", fromSplash);
                // The position travels to the detail screen so its result can name which entry of
                // the list to replace.
                intent.putExtra("pos", position);
                // The host passes the result on to the list fragment, which replaces the row.
                acticvity.startActivityForResult(intent, MyTicketsFragment.TICKET_DETAIL_SCREEN);
            }
        });
        return convertView;
    }
}
