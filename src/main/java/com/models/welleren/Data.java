/*
 * Holds the top-level layout of a seating plan. It keeps screen and boundary positions as strings,
 * the Areas and AreaCategories containers, and identifiers for the user session and for the cinema
 * session. It also keeps a list of AreaPosition entries, which getAreaTops creates the first time
 * it is read, and a seat-number flag that starts as N.
 */
package com.models.welleren;

import java.util.ArrayList;
import java.util.List;

//	Class name	:- 	Data  
//  and contains   	:-	Getter and setter methods of fields of Data  class
public class Data {
    private String BoundaryTop;

    private Areas Areas;

    private String BoundaryLeft;

    private String BoundaryRight;

    private AreaCategories AreaCategories;

    private String ScreenWidth;

    private String ScreenStart;

    private String userSessionId;

    private String vistaCinemaId;

    private String vistaSessionId;

    private List<AreaPosition> areaTops;

    /**
     * Defaults to N until a setter runs. Any setter call, including one with null, replaces that
     * default.
     */
    private String isSeatNoFromColumn="N";

    public String getIsSeatNoFromColumn() {
        return isSeatNoFromColumn;
    }

    public void setIsSeatNoFromColumn(String isSeatNoFromColumn) {
        this.isSeatNoFromColumn = isSeatNoFromColumn;
    }

    /**
     * When the field is null, this creates an empty ArrayList and stores it. Callers can then add
     * entries straight to the returned list and see them on later calls.
     */
    public List<AreaPosition> getAreaTops() {
        if (areaTops == null) {
            areaTops = new ArrayList<>();
        }
        return areaTops;

    }

    /**
     * Passing null here clears the list. The next getAreaTops call then builds a fresh empty one
     * instead of returning null.
     */
    public void setAreaTops(List<AreaPosition> areaTops) {
        this.areaTops = areaTops;
    }

    public String getVistaSessionId() {
        return vistaSessionId;
    }

    public void setVistaSessionId(String vistaSessionId) {
        this.vistaSessionId = vistaSessionId;
    }

    public String getVistaCinemaId() {
        return vistaCinemaId;
    }

    public void setVistaCinemaId(String vistaCinemaId) {
        this.vistaCinemaId = vistaCinemaId;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public AreaCategories getAreaCategories() {
        return AreaCategories;
    }

    public void setAreaCategories(AreaCategories areaCategories) {
        AreaCategories = areaCategories;
    }

    public String getBoundaryTop ()
    {
        return BoundaryTop;
    }

    public void setBoundaryTop (String BoundaryTop)
    {
        this.BoundaryTop = BoundaryTop;
    }

    public Areas getAreas ()
    {
        return Areas;
    }

    public void setAreas (Areas areas)
    {
        this.Areas = areas;
    }

    public String getBoundaryLeft ()
    {
        return BoundaryLeft;
    }

    public void setBoundaryLeft (String BoundaryLeft)
    {
        this.BoundaryLeft = BoundaryLeft;
    }

    public String getBoundaryRight ()
    {
        return BoundaryRight;
    }

    public void setBoundaryRight (String BoundaryRight)
    {
        this.BoundaryRight = BoundaryRight;
    }

    public String getScreenWidth ()
    {
        return ScreenWidth;
    }

    public void setScreenWidth (String ScreenWidth)
    {
        this.ScreenWidth = ScreenWidth;
    }

    public String getScreenStart ()
    {
        return ScreenStart;
    }

    public void setScreenStart (String ScreenStart)
    {
        this.ScreenStart = ScreenStart;
    }

    @Override
    public String toString()
    {
        // Only seven fields are printed. The session and cinema identifiers, the area positions
        // and the seat-number flag are left out of the string.
        return "ClassPojo [AreaCategories = "+AreaCategories+", BoundaryTop = "+BoundaryTop+", "
                + "Areas = "+Areas+", BoundaryLeft = "+BoundaryLeft+", BoundaryRight = "+
                BoundaryRight+", ScreenWidth = "+ScreenWidth+", ScreenStart = "+ScreenStart+"]";
    }

}
