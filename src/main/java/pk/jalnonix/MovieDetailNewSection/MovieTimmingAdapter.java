/*
 * Fills an adapter view with show times, one cell per Time entry, inflating
 * movie_timing_grid_item_new_design and reusing rows through a ViewHolder stored as the view tag.
 * Each cell shows the start time, joined to the end time when one exists, a screen label and a
 * theater type, both taken from the entry's first screen. The isJalnoNixCustomer flag picks the
 * text colours, and an active TheaterTheme's font colour can replace them. The bound Time is
 * stored as the time view's tag after its EasyTicket_User flag is set, so click code can read the
 * chosen show from the view.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.models.TheaterTheme;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.model.TimmingsDataModel.Time;

public class MovieTimmingAdapter extends BaseAdapter {

    Context myContext;
    List<Time> listOfItems = new ArrayList<>();
    private LayoutInflater mInflater;

    String type;
    TheaterTheme theaterTheme;
    /**
     * Boxed Boolean that is unboxed in getView, so it must be non-null by then.
     */
    Boolean isJalnoNixCustomer;


    /**
     * The list is kept by reference, not copied, so the caller's later changes show up in getCount
     * and getView.
     */
    public MovieTimmingAdapter(Context context, String type,  List<Time> listOfItems, TheaterTheme theaterTheme, Boolean isJalnoNixCustomer) {
        this.theaterTheme = theaterTheme;
        this.myContext = context;
        mInflater = LayoutInflater.from(context);
        this.listOfItems = listOfItems;
        this.type = type;
        this.isJalnoNixCustomer = isJalnoNixCustomer;
    }

    @Override
    public int getCount() {
        return listOfItems.size();
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated and its holder attached as the tag only once; a recycled row reads
        // the holder back from its tag and skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.movie_timing_grid_item_new_design, null);

            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.movieTime);
            holder.tvScreenData = (TextView) convertView.findViewById(R.id.movieScreen);
            holder.tvTheaterType = (TextView) convertView.findViewById(R.id.theater_type);


            if (theaterTheme != null && theaterTheme.getIs_active().equalsIgnoreCase("Y")){
                if (!theaterTheme.getTheme_button_color().equalsIgnoreCase("")){
                    if (!theaterTheme.getTheme_button_color_pressed().equalsIgnoreCase("")){
                    }
                }
            }


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Builds the label: start "7:00" with end "9:30" gives "7:00 - 9:30", and an empty end
        // time leaves just "7:00".
        String data = listOfItems.get(position).getTime();

        if (!listOfItems.get(position).getEndTime().equalsIgnoreCase("")) {
            data = data + " - "+listOfItems.get(position).getEndTime();
        }
        // Any type other than exactly "movie" (case-sensitive) gets 20 px of vertical padding and
        // a hidden screen label; type must be non-null.
        if (!type.equals("movie")) {
            holder.time.setPadding(0,20,0,20);
            holder.tvScreenData.setVisibility(View.GONE);
        }else {
            holder.time.setPadding(0,0,0,0);
        }
        holder.time.setText(data);
        String theater_type = "";

        // Only the first screen is read, so each Time needs at least one screen; a null theater
        // type hides the type label and leaves its text empty.
        if (listOfItems.get(position).getScreens().get(0).getTheaterType() == null) {
            holder.tvTheaterType.setVisibility(View.GONE);
        } else {
            holder.tvTheaterType.setVisibility(View.VISIBLE);
            theater_type = listOfItems.get(position).getScreens().get(0).getTheaterType();
        }

        // A non-empty width takes precedence, so width "70" shows "70 Screen"; otherwise the
        // screen name is shown as it is.
        if (!listOfItems.get(position).getScreens().get(0).getTheaterWidth().equals("")) {
            holder.tvScreenData.setText(String.format("%s Screen", listOfItems.get(position).getScreens().get(0).getTheaterWidth()));
        } else {
            holder.tvScreenData.setText(listOfItems.get(position).getScreens().get(0).getTheaterScreen());
        }

        holder.tvTheaterType.setText(theater_type);
        // Customers get td_blue text and others get gray text on white; in both branches an active
        // theme with a non-empty font colour overrides the colour, and Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        if(isJalnoNixCustomer){

            holder.time.setTextColor(myContext.getResources().getColor(R.color.td_blue));

            if (theaterTheme != null && theaterTheme.getIs_active().equalsIgnoreCase("Y")){
                if (!theaterTheme.getTheme_font_color().equalsIgnoreCase("")){
                    holder.time.setTextColor(Color.parseColor(theaterTheme.getTheme_font_color()));
                }
            }

        }else{

            holder.time.setEnabled(true);
            holder.time.setBackgroundColor(myContext.getResources().getColor(R.color.white));
            holder.time.setTextColor(myContext.getResources().getColor(R.color.gray));
            if (theaterTheme != null && theaterTheme.getIs_active().equalsIgnoreCase("Y")){
                if (!theaterTheme.getTheme_font_color().equalsIgnoreCase("")){
                    holder.time.setTextColor(Color.parseColor(theaterTheme.getTheme_font_color()));
                }
            }
        }
        // The flag is set on the model itself, so it travels with the object stored in the tag
        // below.
        listOfItems.get(position).setEasyTicket_User(isJalnoNixCustomer);
        holder.time.setTag(listOfItems.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView time,tvDash,endTime;
        TextView tvScreenData,tvTheaterType;
    }


}
