/*
 * Gson container that pairs a list of ListOfValue entries from "listOfValues" with a
 * NewDescription from "newDescription". Both fields start non-null, so a response that lacks
 * either key still yields an empty list or a default NewDescription. A JSON null or a setter call
 * can still replace them with null.
 */
package com.models.getResdesignMovieDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.model.getMovieDetailsResponse.ListOfValue;
import pk.jalnonix.model.getMovieDetailsResponse.NewDescription;

public class NewMovieDetail {

    @SerializedName("listOfValues")
    @Expose
    private List<ListOfValue> keyValueModelList = new ArrayList<>();
    @SerializedName("newDescription")
    @Expose
    private NewDescription newDescription = new NewDescription();


    public List<ListOfValue> getKeyValueModelList() {
        return keyValueModelList;
    }

    public void setKeyValueModelList(List<ListOfValue> keyValueModelList) {
        this.keyValueModelList = keyValueModelList;
    }

    public NewDescription getNewDescription() {
        return newDescription;
    }

    public void setNewDescription(NewDescription newDescription) {
        this.newDescription = newDescription;
    }
}
