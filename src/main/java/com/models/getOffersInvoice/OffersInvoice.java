package com.models.getOffersInvoice;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer the user can apply to an invoice: heading, description, thumbnail and its variants.
 * subType starts empty.
 */
public class OffersInvoice {

    private String heading;
    private String description;
    private String thumbnail;
    private List<SubType> subType = new ArrayList<>();

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<SubType> getSubType() {
        return subType;
    }
}
