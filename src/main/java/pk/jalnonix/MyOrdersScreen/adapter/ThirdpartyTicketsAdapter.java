/*
 * Fills each row of a third-party e-ticket list from a List of ThirdPartyETickets, reusing rows
 * through a ViewHolder kept in the row view's tag. getView binds the title, subtitle, date, time,
 * status and image according to the ticket's type, then sets a row click that opens
 * ThirdPartyETikcetFragment for that ticket. The Activity given to the constructor is cast to
 * MyTicketsActivity on click, so it must be one.
 */
package pk.jalnonix.MyOrdersScreen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import pk.jalnonix.ImageLoader;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.R;
import pk.jalnonix.more_feature.third_party_e_ticket.ThirdPartyETikcetFragment;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

public class ThirdpartyTicketsAdapter extends BaseAdapter {

    private Activity acticvity;
    /**
     * Backing list read by position in getCount, getItem and every bind, so it must not shrink
     * between getCount and getView or get(position) throws.
     */
    private List<ThirdPartyETickets> data;
    ImageLoader imageLoader;
    private boolean fromSplash;

    public ThirdpartyTicketsAdapter(Activity acticvity, List<ThirdPartyETickets> data , boolean fromSplash) {
        this.acticvity = acticvity;
        this.data = data;
        imageLoader = new ImageLoader(this.acticvity);
        this.fromSplash = fromSplash;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so ids are not stable when the list changes.
        return i;
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameMovieDetailsTicket;
        RelativeLayout statusTicketLayout;
        TextView statusTicketText;
        TextView dateTicket;
        TextView timeTicket;
        TextView cinemaName;
        ImageView moviImageView;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        final ViewHolder holder;

        // A recycled row already carries the holder set as its tag below; only a freshly inflated
        // row searches for its child views.
        if (view != null) {
            holder = (ViewHolder) view.getTag();

        } else {

            LayoutInflater inflater = acticvity.getLayoutInflater();

            view = inflater.inflate(R.layout.payninja_eticket_row, parent, false);

            holder = new ViewHolder();
            holder.nameMovieDetailsTicket = view.findViewById(R.id.nameMovieDetailsTicket);
            holder.dateTicket = view.findViewById(R.id.dateTicket);
            holder.timeTicket = view.findViewById(R.id.timeTicket);
            // The subtitle (service name or merchant category) is shown in the view with id
            // msgProgressBar, held as cinemaName.
            holder.cinemaName = view.findViewById(R.id.msgProgressBar);

            holder.statusTicketText = view.findViewById(R.id.statusTicketText);
            holder.statusTicketLayout = view.findViewById(R.id.statusTicketLayout);

            // The image is found inside the movie_grid_item_view child, so that included layout
            // must contain movieImage.
            holder.moviImageView = view.findViewById(R.id.movie_grid_item_view).findViewById(R.id.movieImage);

            view.setTag(holder);
        }

        // Binding runs in a Runnable given to runOnUiThread, which runs it at once when getView is
        // already on the UI thread; holder and position are final so the Runnable can capture
        // them.
        acticvity.runOnUiThread(new Runnable() {
            public void run() {
                // Title depends on the type, ignoring case: "food" shows the restaurant name, the
                // second special type shows the merchant name, and any other type shows the
                // company name. A null type throws here.
                if (data.get(position).getType().equalsIgnoreCase("food"))
                    holder.nameMovieDetailsTicket.setText(data.get(position).getRestaurant_name());
                else if (data.get(position).getType().equalsIgnoreCase("payninja"))
                    holder.nameMovieDetailsTicket.setText(data.get(position).getMerchant_name());
                else holder.nameMovieDetailsTicket.setText(data.get(position).getCompany_name());

                holder.dateTicket.setText(data.get(position).getDate());
                holder.timeTicket.setText(data.get(position).getTime());
                holder.statusTicketText.setText(data.get(position).getStatus());

                // Subtitle is the merchant category for that same merchant type and the service
                // name for every other type, "food" included.
                if (data.get(position).getType().equalsIgnoreCase("payninja"))
                    holder.cinemaName.setText(data.get(position).getMerchant_category());
                else holder.cinemaName.setText(data.get(position).getService_name());

                // Only a "valid" status (any case) gets the orange background; every other status
                // is grey, as is none (the receipts kept for offline use have none).
                if ("valid".equalsIgnoreCase(data.get(position).getStatus())) {
                    holder.statusTicketLayout.setBackgroundColor(acticvity.getResources().getColor(R.color.et_orange));
                    holder.statusTicketText.setText(data.get(position).getStatus());
                } else {
                    holder.statusTicketLayout.setBackgroundColor(acticvity.getResources().getColor(R.color.ticket_grey));
                    holder.statusTicketText.setText(data.get(position).getStatus());
                }

                // Image follows the same split, merchant logo or ticket image; Glide shows
                // poster_place until the load finishes, then cross-fades, and loading into a
                // recycled ImageView replaces its earlier request.
                if (data.get(position).getType().equalsIgnoreCase("payninja")) {
                    Glide.with(acticvity)
                            .load(data.get(position).getMerchant_logo())
                            .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.moviImageView);
                } else {
                    Glide.with(acticvity)
                            .load(data.get(position).getImage())
                            .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.moviImageView);
                }
            }
        });

        // A new listener is set on every bind, so a recycled row opens the ticket at its current
        // position, not the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fragment is added into the viewPagerPubPro container; the tabs are then
                // hidden and the toolbar titled.
                ThirdPartyETikcetFragment thirdPartyEticket = ThirdPartyETikcetFragment.getInstance(data.get(position), true);
                ((MyTicketsActivity) acticvity).addFragment(R.id.viewPagerPubPro, thirdPartyEticket, "ThirdPartyETikcetFragment", "ThirdPartyETikcetFragment");

                if (acticvity != null) {
                    ((MyTicketsActivity) acticvity).showHideTab(false);
                    ((MyTicketsActivity) acticvity).setToolBarTitle("E Ticket");
                }

            }
        });

        return view;
    }

}
