/*
 * Holds one address as it is assembled level by level (city, scheme, phase, block, street, plot)
 * and writes each level into the matching SQLite table through the shared Navigator.db. Callers
 * set the IDs and names with the setters, which parse ID strings to ints, then call the matching
 * insert method, which copies the current fields into one reused ContentValues. getLatLng reads
 * the coordinates stored by insertPlot back from PLOTS. Point-of-interest, paging, fault and
 * house-list data are kept in plain fields for the caller to read. The constructor seeds the
 * "from" coordinates from the shared location preferences.
 */
package pk.jalnonix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddressBook {
    // ADDRESS FIELDS
    private int cityID;
    /**
     * IDs are held as ints; their setters throw NumberFormatException for text that is not a whole
     * number.
     */
    private int schemeID;
    private int phaseID;
    private int blockID;

    private String cityName;
    private String schemeName;
    private String phaseName;
    private String blockName;
    private String plotNumber;
    private String streetName;

    /* ************************* TEXTS USED ***********************/
    public static String NoStreetString = "No Street";
    public static String NoPhase = "No Phase";
    public static String NoBlock = "No Block";
    public static String NoStreet = "No Street";
    /* ************************************************************/

    public String toLat = "0";
    public String toLong = "0";
    public String fromLat = "0";
    public String fromLong = "0";
    public String poiLat = "0";
    public String poiLong = "0";
    public String poiName = "";

    public String schemesAgainst, phasesAgainst, blocksAgainst, streetsAgainst, housesAgainst, responseType;
    public ArrayList<String> plotNames = null;
    public static JSONObject JSONResp = new JSONObject();

    /**
     * The read of the saved location is made under the lock on Navigator.locationPrefs, and
     * notifyAll wakes any thread waiting on that lock; missing keys give "0".
     */
    public AddressBook(Context context) {
        schemesAgainst = phasesAgainst = blocksAgainst = streetsAgainst = housesAgainst = "";
        responseType = "Fault";
        plotNames = new ArrayList<String>();
        cityName = schemeName = phaseName = blockName = plotNumber = streetName = "";
        cityID = schemeID = phaseID = blockID = 0;
        synchronized (Navigator.locationPrefs) {
            fromLat = Navigator.locationPrefs.getString("Lat", "0");
            fromLong = Navigator.locationPrefs.getString("Long", "0");
            Navigator.locationPrefs.notifyAll();
        }
    }

    public boolean cityChanged = false;
    public boolean error = false;
    public Integer placeId  = 0;
    public String placeName = "";
    public String faultCode = "";
    public String faultString = "";
    public String successString = "";
    public int pageNumber = 0;
    public int totalPages = 0;

    // SQlite-related fields
    private Cursor result;
    /**
     * One ContentValues is reused by every insert method, so each clears it first; otherwise PLOTS
     * columns left over from insertPlot would be written into a BLOCKS row.
     */
    private ContentValues values = new ContentValues(4);

    public void addPoi() {}

    public String getHouseNumber() {
        return plotNumber;
    }
    public Integer getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * The numeric IDs are placed straight into the SQL, while the street and plot are bound as
     * arguments; a null street becomes the text "null" through String.valueOf. A returned cursor
     * is left open for the caller to close; with no rows it is closed here and null is returned.
     */
    public Cursor getLatLng(long cty, long sch, long phs, long blk, String str, String pln) {
        result = Navigator.db.rawQuery("SELECT "
                + "Lat,Lng "
                + "FROM PLOTS "
                + "WHERE CityId="
                + cty
                + " and SchemeId="
                + sch
                + " and PhaseId="
                + phs
                + " and BlockId="
                + blk
                + " and StreetName=?"
                + " and Plot=?", new String[]{String.valueOf(str), String.valueOf(pln)});
        if (result.getCount() > 0) {
            return result;
        } else {
            result.close();
            return null;
        }
    }

    public void insertBlock() {
        values.clear();
        values.put("BlockId", blockID);
        values.put("BlockName", blockName);
        values.put("PhaseId", phaseID);

        Navigator.db.insert("BLOCKS", null, values);
    }

    public void insertCity()
    {
        values.clear();
        values.put("CityId", cityID);
        values.put("CityName", cityName);

        // values always holds two columns here, so the second argument, which SQLite uses only for
        // an empty row, has no effect.
        Navigator.db.insert("CITIES", "CityID,CityName", values);
    }

    /**
     * Adds a display label for the current plot, e.g. plot "12" on street "Main" gives "12 (Main)"
     * and with no street just "12"; the plot and street are then cleared for the next house.
     */
    public void insertHouse() {
        {
            if (streetName.length() > 0) {
                plotNames.add(plotNumber + " (" + streetName + ")");
            } else {
                plotNames.add(plotNumber);
            }
        }
        plotNumber = "";
        streetName = "";
    }

    public void insertNearPlace(NearPlaces np) {
        // Adds to the list shared through Navigator, not to this object.
        Navigator.myPlaces.add(np);
    }

    public void insertPhase() {
        values.clear();
        values.put("PhaseId", phaseID);
        values.put("PhaseName", phaseName);
        values.put("SchemeId", schemeID);

        Navigator.db.insert("PHASES", "PhaseId,PhaseName,SchemeID", values);
    }

    /**
     * toLat and toLong are stored in the Lat and Lng columns that getLatLng reads back.
     */
    public void insertPlot() {
        values.clear();
        values.put("CityId", cityID);
        values.put("SchemeId", schemeID);
        values.put("PhaseId", phaseID);
        values.put("BlockId", blockID);
        values.put("StreetName", streetName);
        values.put("Plot", plotNumber);
        values.put("Lat", toLat);
        values.put("Lng", toLong);
        Navigator.db.insert("PLOTS", null, values);
    }

    public void insertScheme() {
        values.clear();
        values.put("SchemeId", schemeID);
        values.put("SchemeName", schemeName);
        values.put("CityId", cityID);
        Navigator.db.insert("SCHEMES", "SchemeId,SchemeName,CityID", values);
    }

    public void setBlockId(String blockId) {
        this.blockID = Integer.parseInt(blockId);
    }

    public void setPlaceId(String place_id) {
        this.placeId = Integer.parseInt(place_id);
    }

    public void setPlaceName(String place_name) {
        this.placeName = place_name;

    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBlocksAgainst(String block) {
        blocksAgainst = block;
    }

    public void setCityFlag(boolean updatedCity) {
        this.cityChanged = updatedCity;
    }

    public void setCityId(String cityId) {
        this.cityID = Integer.parseInt(cityId);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFaultCode(String fltCode) {
        this.faultCode = fltCode;
    }

    /**
     * Setting a fault string also sets the error flag, which setFaultCode does not.
     */
    public void setFaultString(String fltString) {
        this.faultString = fltString;
        error = true;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public void setfromLong(String fromLong) {
        this.fromLong = fromLong;
    }

    public void setHouseAgainst(String housesAgainst) {
        this.housesAgainst = housesAgainst;
    }


    public void setHouseNumber(String houseNeeded) {
        this.plotNumber = houseNeeded;
    }

    /**
     * Expects "page:total", e.g. "3:10" gives page 3 of 10; text without a colon throws
     * ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
     */
    public void setPagesInfo(String pagesInfo) {
        String[] pageValues = pagesInfo.split(":");
        pageNumber = Integer.valueOf(pageValues[0]);
        totalPages = Integer.valueOf(pageValues[1]);
    }

    public void setPhaseId(String phaseId) {
        this.phaseID = Integer.parseInt(phaseId);
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setPhasesAgainst(String phase) {
        phasesAgainst = phase;
    }

    public void setPoiLat(String lat) {
        poiLat = lat;
    }
    public void setPoiLong(String theLong) {
        poiLong = theLong;
    }
    public void setPoiName(String name) {
        poiName = name;
    }
    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public void setSchemeId(String schemeId) {
        this.schemeID = Integer.parseInt(schemeId);
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSchemesAgainst(String scheme) {
        schemesAgainst = scheme;
    }

    public void setStreetAgainst(String street) {
        streetsAgainst = street;
    }

    public void setStreetName(String streetNeeded) {
        // replaceFirst treats its first argument as a regex; "Other Streets" has no special
        // characters, so it is replaced literally, and only its first occurrence.
        this.streetName = streetNeeded.replaceFirst("Other Streets", NoStreetString);
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public void setToLong(String toLong) {
        this.toLong = toLong;
    }
}
