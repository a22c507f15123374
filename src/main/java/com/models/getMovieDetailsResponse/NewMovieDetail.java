/*
 * Gathers one movie's detail block from JSON under a parent_id: a list of value entries, one
 * description and one participants entry. ORMLite persists only auto_id and parent_id. The three
 * nested parts have no column annotation, so reloading this row from the database leaves them at
 * their defaults.
 */
package com.models.getMovieDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class NewMovieDetail extends BaseDaoEnabled<Object, Object> {

    @DatabaseField(id=true)
    Integer auto_id;

    @SerializedName("parent_id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String parent_id = "";

    /**
     * Starts empty rather than null, so an absent JSON key still yields a list callers can loop
     * over.
     */
    @SerializedName("listOfValues")
    private List<pk.jalnonix.model.getMovieDetailsResponse.ListOfValue> listOfValues = new ArrayList<>();

    @SerializedName("newDescription")
    private pk.jalnonix.model.getMovieDetailsResponse.NewDescription newDescription = new pk.jalnonix.model.getMovieDetailsResponse.NewDescription();

    @SerializedName("listOfParticipants")
    @Expose
    private pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants listOfParticipants;

    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public List<pk.jalnonix.model.getMovieDetailsResponse.ListOfValue> getListOfValues() {
        return listOfValues;
    }

    public void setListOfValues(List<pk.jalnonix.model.getMovieDetailsResponse.ListOfValue> listOfValues) {
        this.listOfValues = listOfValues;
    }

    public pk.jalnonix.model.getMovieDetailsResponse.NewDescription getNewDescription() {
        return newDescription;
    }

    public void setNewDescription(pk.jalnonix.model.getMovieDetailsResponse.NewDescription newDescription) {
        this.newDescription = newDescription;
    }

    public pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants getListOfParticipants() {
        return listOfParticipants;
    }

    public void setListOfParticipants(pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants listOfParticipants) {
        this.listOfParticipants = listOfParticipants;
    }



}
