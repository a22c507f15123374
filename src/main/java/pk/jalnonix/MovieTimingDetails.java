/*
 * Describes one theatre's screenings of a movie: theatre id, name, phone, address, city and
 * distance, its map position, per-day date and timing maps, and an ordered key-value timing list.
 * Gson fills the annotated fields from the theater_* and city JSON keys, while the constructor
 * sets everything through setters. initialize resets the descriptive fields and gives the timing
 * map an empty entry for each of the seven weekday keys.
 */
package pk.jalnonix;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import pk.jalnonix.model.KeyValueModel;

public class MovieTimingDetails {
    @SerializedName("theater_id")
    private String id;
    @SerializedName("theater_name")
    private String name;
    /**
     * Public and also exposed through a getter and setter. The setter replaces the list object
     * rather than copying into it.
     */
    public ArrayList<KeyValueModel> newMovieTimmingList = new ArrayList<>();
    @SerializedName("theater_phone")
    private String phone;
    private String distance;
    @SerializedName("city")
    private String cityId;
    private String et_type;
    @SerializedName("theater_address")
    private String theater_address;


    /**
     * The field shares its type's name. In expressions inside this class, LatLng means this field,
     * while in declarations and new expressions it still names the type.
     */
    private LatLng LatLng;
    private HashMap<String, String> dayWiseDateMap = new HashMap<>();

    private HashMap<String, String> dayWiseTimingMap = new HashMap<String, String>();

    public ArrayList<KeyValueModel> getNewMovieTimmingList() {
        return newMovieTimmingList;
    }

    public void setNewMovieTimmingList(ArrayList<KeyValueModel> newMovieTimmingList) {
        this.newMovieTimmingList = newMovieTimmingList;
    }

    private Boolean IsEasyTicketCustomer;

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }

    public HashMap<String, String> getDayWiseDateMap() {
        return dayWiseDateMap;
    }

    public void setDayWiseDateMap(HashMap<String, String> dayWiseDateMap) {
        this.dayWiseDateMap = dayWiseDateMap;
    }


    /**
     * Both maps are stored by reference, and a null argument replaces the default empty map with
     * null.
     */
    public MovieTimingDetails(String Id, String Name, LatLng latLng, String Phone, String Distance, String city
                             , HashMap<String, String> dayWiseTiming, String theaterAddress, HashMap<String, String> dateMap, Boolean isEasyTicketCustomer
                             , String etType) {

        setId(Id);
        setName(Name);
        setLatLng(latLng);
        setPhone(Phone);
        setDistance(Distance);
        setCityId(city);
        setDayWiseTiming(dayWiseTiming);
        setTheaterAddress(theaterAddress);
        setIsEasyTicketCustomer(isEasyTicketCustomer);
        setDayWiseDateMap(dateMap);
        setEt_type(etType);

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return LatLng;
    }

    public String getDistance() {
        return distance;
    }

    public String getCity() {
        return cityId;
    }

    public String getPhone() {
        return phone;
    }
    public String getTheater_Address() {

        return theater_address;
    }

    public HashMap<String, String> getDayWiseTiming() {
        return dayWiseTimingMap;
    }

    public Boolean getIsEasyTicketCustomer() {
        return IsEasyTicketCustomer;
    }

    /**
     * Leaves id, cityId, theater_address, IsEasyTicketCustomer and the date map alone. The seven
     * day keys are put into the current timing map, overwriting any existing values for those days
     * with empty strings.
     */
    public void initialize() {
        name = "";
        LatLng = new LatLng(0.0, 0.0);
        distance = "";
        phone = "";
        et_type = "";
        dayWiseTimingMap.put("Mon", "");
        dayWiseTimingMap.put("Tue", "");
        dayWiseTimingMap.put("Wed", "");
        dayWiseTimingMap.put("Thu", "");
        dayWiseTimingMap.put("Fri", "");
        dayWiseTimingMap.put("Sat", "");
        dayWiseTimingMap.put("Sun", "");


    }
    public void setLatLng(LatLng value) {
        LatLng = value;
    }
    public void setId(String value) {
        id = value;
    }

    public void setName(String value) {
        name = value;
    }
    public void setPhone(String value) {
        phone = value;
    }

    public void setDistance(String value) {
        distance = value;
    }

    public void setCityId(String value) {
        cityId = value;
    }
  
    public void setDayWiseTiming(HashMap<String, String> dayWiseTiming) {
        this.dayWiseTimingMap = dayWiseTiming;
    }
    public void setTheaterAddress(String theaterAddress) {

        theater_address = theaterAddress;

    }
    public void setIsEasyTicketCustomer(Boolean value) {
        IsEasyTicketCustomer = value;
    }
}
