/*
 * Carries one snapshot of an agent's state: position and motion (Latitude, Longitude, Altitude,
 * Course, Speed, both accuracies, TimeStamp) next to workload and cash figures. All fifteen fields
 * are Strings with plain getters and setters, and no method parses, converts or validates them, so
 * units and formats are whatever the filler supplies.
 */
package com.alrino.eatmubaraklibrary.model.order;

public class RiderLocationResponse
{
    private String VerticalAccuracy;

    private String GuaranteedOrdersCount;

    private String AgentId;

    /**
     * IsUnknown is text, not a boolean, so a caller testing it must compare strings, and null
     * means it was never set.
     */
    private String IsUnknown;

    /**
     * Counts and cash are Strings as well, so comparing CurrentAssignedOrderCount with
     * MaxConcurrentTasks needs both parsed first.
     */
    private String CashInHand;

    private String HorizontalAccuracy;

    /**
     * TimeStamp has no fixed format here; the class stores whatever text it is given.
     */
    private String TimeStamp;

    private String MaxConcurrentTasks;

    private String Course;

    private String Speed;

    private String DistanceFromOrigin;

    private String Altitude;

    /**
     * Latitude and Longitude must be parsed, for example with Double.parseDouble, before use as
     * coordinates; that call throws NumberFormatException on empty or non-numeric text and
     * NullPointerException on null.
     */
    private String Latitude;

    private String Longitude;

    private String CurrentAssignedOrderCount;

    public String getAgentId ()
    {
        return AgentId;
    }

    public String getAltitude ()
    {
        return Altitude;
    }

    public String getCashInHand ()
    {
        return CashInHand;
    }

    public String getCourse ()
    {
        return Course;
    }

    public String getCurrentAssignedOrderCount ()
    {
        return CurrentAssignedOrderCount;
    }

    public String getDistanceFromOrigin ()
    {
        return DistanceFromOrigin;
    }

    public String getGuaranteedOrdersCount ()
    {
        return GuaranteedOrdersCount;
    }

    public String getHorizontalAccuracy ()
    {
        return HorizontalAccuracy;
    }

    public String getIsUnknown ()
    {
        return IsUnknown;
    }

    public String getLatitude ()
    {
        return Latitude;
    }

    public String getLongitude ()
    {
        return Longitude;
    }

    public String getMaxConcurrentTasks ()
    {
        return MaxConcurrentTasks;
    }

    public String getSpeed ()
    {
        return Speed;
    }

    public String getTimeStamp ()
    {
        return TimeStamp;
    }

    public String getVerticalAccuracy ()
    {
        return VerticalAccuracy;
    }

    /**
     * Setter parameters share the field names, so each setter needs this. to reach the field;
     * without it the assignment would only overwrite the parameter.
     */
    public void setAgentId (String AgentId)
    {
        this.AgentId = AgentId;
    }

    public void setAltitude (String Altitude)
    {
        this.Altitude = Altitude;
    }

    public void setCashInHand (String CashInHand)
    {
        this.CashInHand = CashInHand;
    }

    public void setCourse (String Course)
    {
        this.Course = Course;
    }

    public void setCurrentAssignedOrderCount (String CurrentAssignedOrderCount)
    {
        this.CurrentAssignedOrderCount = CurrentAssignedOrderCount;
    }

    public void setDistanceFromOrigin (String DistanceFromOrigin)
    {
        this.DistanceFromOrigin = DistanceFromOrigin;
    }

    public void setGuaranteedOrdersCount (String GuaranteedOrdersCount)
    {
        this.GuaranteedOrdersCount = GuaranteedOrdersCount;
    }

    public void setHorizontalAccuracy (String HorizontalAccuracy)
    {
        this.HorizontalAccuracy = HorizontalAccuracy;
    }

    public void setIsUnknown (String IsUnknown)
    {
        this.IsUnknown = IsUnknown;
    }

    public void setLatitude (String Latitude)
    {
        this.Latitude = Latitude;
    }

    public void setLongitude (String Longitude)
    {
        this.Longitude = Longitude;
    }

    public void setMaxConcurrentTasks (String MaxConcurrentTasks)
    {
        this.MaxConcurrentTasks = MaxConcurrentTasks;
    }

    public void setSpeed (String Speed)
    {
        this.Speed = Speed;
    }

    public void setTimeStamp (String TimeStamp)
    {
        this.TimeStamp = TimeStamp;
    }

    public void setVerticalAccuracy (String VerticalAccuracy)
    {
        this.VerticalAccuracy = VerticalAccuracy;
    }

    @Override
    public String toString()
    {
        // Lists all fifteen fields in declaration order, with unset fields printed as "null".
        return "ClassPojo [VerticalAccuracy = "+VerticalAccuracy+", GuaranteedOrdersCount = "+GuaranteedOrdersCount+", AgentId = "+AgentId+", IsUnknown = "+IsUnknown+", CashInHand = "+CashInHand+", HorizontalAccuracy = "+HorizontalAccuracy+", TimeStamp = "+TimeStamp+", MaxConcurrentTasks = "+MaxConcurrentTasks+", Course = "+Course+", Speed = "+Speed+", DistanceFromOrigin = "+DistanceFromOrigin+", Altitude = "+Altitude+", Latitude = "+Latitude+", Longitude = "+Longitude+", CurrentAssignedOrderCount = "+CurrentAssignedOrderCount+"]";
    }
}
