/*
 * Payload of GenerateCashInvoice: an invoice number and amount in InvoiceDetails, display hints in
 * Hints, a Category, a MovieDetails record and several title strings. It is Parcelable, and
 * writeToParcel and the Parcel constructor must keep the same nine-field sequence, because Parcel
 * values carry no names and are read back by position.
 */
package com.models.GenerateCashInvoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.models.MovieDetails;

public class GenerateCashInvoiceData implements Parcelable {

    /**
     * Starts as an empty MovieDetails for instances built with the no-arg constructor. The Parcel
     * constructor replaces it with whatever was written, which may be null.
     */
    private MovieDetails movieDetails = new MovieDetails();

    public String orderId;
    private String viewBranchesButtonTitle;
    private String viewBranchesScreenTitle;
    private InvoiceDetails invoiceDetails;
    private String invoiceDataType;
    private Hints hints;
    private Category category;

    /**
     * Exposed through getFormDataScreenTitle and setFormDataScreenTitle rather than
     * getScreenTitle, so tools that match getter names to fields will not pair them.
     */
    private String screenTitle;

    public GenerateCashInvoiceData() {
    }

    public String getFormDataScreenTitle() {
        return this.screenTitle;
    }

    public void setFormDataScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceDataType() {
        return invoiceDataType;
    }

    public MovieDetails getMovieDetails() {
        return movieDetails;
    }

    public void setMovieDetails(MovieDetails movieDetails) {
        this.movieDetails = movieDetails;
    }

    public void setInvoiceDataType(String invoiceDataType) {
        this.invoiceDataType = invoiceDataType;
    }

    public String getViewBranchesButtonTitle() {
        return this.viewBranchesButtonTitle;
    }

    public void setViewBranchesButtonTitle(String viewBranchesButtonTitle) {
        this.viewBranchesButtonTitle = viewBranchesButtonTitle;
    }

    public String getViewBranchesScreenTitle() {
        return this.viewBranchesScreenTitle;
    }

    public void setViewBranchesScreenTitle(String viewBranchesScreenTitle) {
        this.viewBranchesScreenTitle = viewBranchesScreenTitle;
    }

    public InvoiceDetails getInvoiceDetails() {
        return this.invoiceDetails;
    }

    public void setInvoiceDetails(InvoiceDetails invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    public Hints getHints() {
        return this.hints;
    }

    public void setHints(Hints hints) {
        this.hints = hints;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is movieDetails, the two view-branches titles, invoiceDetails, hints,
        // category, then invoiceDataType, orderId and screenTitle. The constructor below reads in
        // the same order, so inserting a field in only one place would shift every later value.
        dest.writeParcelable(this.movieDetails, flags);
        dest.writeString(this.viewBranchesButtonTitle);
        dest.writeString(this.viewBranchesScreenTitle);
        // Each nested object writes itself via writeParcelable, which also records its class name
        // so the reader can pick the matching CREATOR.
        dest.writeParcelable(this.invoiceDetails, flags);
        dest.writeParcelable(this.hints, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.invoiceDataType);
        dest.writeString(this.orderId);
        dest.writeString(this.screenTitle);
    }

    protected GenerateCashInvoiceData(Parcel in) {
        // Each readParcelable is given the class loader of the expected type so the nested CREATOR
        // can be found. A null written on the other side comes back as null.
        this.movieDetails = in.readParcelable(MovieDetails.class.getClassLoader());
        this.viewBranchesButtonTitle = in.readString();
        this.viewBranchesScreenTitle = in.readString();
        this.invoiceDetails = in.readParcelable(InvoiceDetails.class.getClassLoader());
        this.hints = in.readParcelable(Hints.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.invoiceDataType = in.readString();
        this.orderId = in.readString();
        this.screenTitle = in.readString();
    }

    public static final Parcelable.Creator<GenerateCashInvoiceData> CREATOR = new Parcelable.Creator<GenerateCashInvoiceData>() {
        @Override
        public GenerateCashInvoiceData createFromParcel(Parcel source) {
            return new GenerateCashInvoiceData(source);
        }

        @Override
        public GenerateCashInvoiceData[] newArray(int size) {
            return new GenerateCashInvoiceData[size];
        }
    };

}
