/*
 * Records one entry of an order's status history as four String fields with plain accessors;
 * toString prints them in the order id, statusText, orderStatus, actionTime.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class shape, and changing the fields stops earlier serialized copies from being read back.
 */
public class Orderlogs implements Serializable
{
    private String actionTime;

    private String id;

    private String orderStatus;

    private String statusText;

    public String getActionTime ()
    {
        return actionTime;
    }

    public String getId ()
    {
        return id;
    }

    public String getOrderStatus ()
    {
        return orderStatus;
    }

    public String getStatusText ()
    {
        return statusText;
    }

    public void setActionTime (String actionTime)
    {
        this.actionTime = actionTime;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setOrderStatus (String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public void setStatusText (String statusText)
    {
        this.statusText = statusText;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [id = "+id+", statusText = "+statusText+", orderStatus = "+orderStatus+", actionTime = "+actionTime+"]";
    }
}
