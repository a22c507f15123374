/*
 * Holds one point of interest as strings and builds a Google Maps MarkerOptions for it inside the
 * constructor. The marker icon is chosen from the category id and the subcategory name; the marker
 * then gets the parsed position, the name as its title and an empty snippet.
 */
package pk.jalnonix;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class POI {
    public String id = "";                // Point of Interest ID
    public String name = "";              // Point of Interest title
    public String lat = "";               // Latitude
    public String lng = "";              // Longitude
    public String cat_Id = "";             // Point of Interest Type
    public String subcat_Id = "";        // Point of Interest Sub Type
    public String subcat_Name = "";
    public String group_Id = "";
    public String group_Name = "";

    public MarkerOptions poiMarker;


    public POI(Context context, String id, String name, String lat, String lng, String cat_Id, String subcat_Id, String subcat_Name, String group_Id, String group_Name) {

        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.cat_Id = cat_Id;
        this.subcat_Id = subcat_Id;
        this.subcat_Name = subcat_Name;
        this.group_Id = group_Id;
        this.group_Name = group_Name;

        Integer ResourceID;

        // Default icon, kept when no rule below matches.
        ResourceID = R.drawable.marker_other;


        // Category "6" takes priority over every subcategory name; the name checks ignore case and
        // the first match wins, so subcat_Name "BANK" with cat_Id "2" gives the bank marker.
        // cat_Id and subcat_Name must be non-null because they are the receivers of
        // equalsIgnoreCase.
        if (this.cat_Id.equalsIgnoreCase("6")) {
            ResourceID = R.drawable.marker_resturant;
        } else if (this.subcat_Name.equalsIgnoreCase("bank")) {
            ResourceID = R.drawable.marker_bank;
        } else if (this.subcat_Name.equalsIgnoreCase("police station")) {
            ResourceID = R.drawable.marker_police;
        } else if (this.subcat_Name.equalsIgnoreCase("hospital")) {
            ResourceID = R.drawable.marker_hospital;

        } else if (this.subcat_Name.equalsIgnoreCase("petrol pump")) {
            ResourceID = R.drawable.marker_pump;

        } else if (this.subcat_Name.equalsIgnoreCase("masjid")) {
            ResourceID = R.drawable.marker_masjid;


        }


        // Double.valueOf throws NumberFormatException for a lat or lng that is empty or not
        // numeric. The bitmap is decoded with Navigator.myContext's resources, so that context
        // must be set before any POI is built.
        poiMarker = new MarkerOptions()
                .position(new LatLng(Double.valueOf(this.lat), Double.valueOf(this.lng)))
                .title(this.name)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(Navigator.myContext.getResources(), ResourceID)))
                .snippet("");
    }


}
