/*
 * Holds one place record as mutable fields: mostly strings, two Boolean flags, and an optional
 * in-memory Bitmap logo kept beside its URL. Callers fill it through setters and read it through
 * getters. The constructor gives nearly every field a non-null default. initialize() resets only
 * some of them, so a reused instance keeps its category, type, comment and invoice values.
 */
package pk.jalnonix;

import android.graphics.Bitmap;

public class NearPlaces {

	private String id, name, LatLng;
	
	/**
	 * Boxed and filled from an integer flag by setIsFavorite. The constructor makes it false, so
	 * isFavorite() returns a value on a fresh object.
	 */
	private Boolean isFavorite;

	private String invoice_type, user_Rating, avg_Rating, address, phone, distance, cat_id, cat_name, place_type, group_name,
					sub_cat_id, sub_cat_name, user_Comment, place_email, chalo_url;

	private String creator_email;

	private Boolean hasATM;

	/**
	 * Decoded image held in memory. It starts null, and nothing in this class loads it from
	 * logo_url or fills logo_url from it.
	 */
	private Bitmap logo;
	
	private String logo_url, logo_detail;

	public String getInvoice_type() {
		return invoice_type;
	}

	public void setInvoice_type(String invoice_type) {
		this.invoice_type = invoice_type;
	}

	/**
	 * Sets every string field to an empty string except user_Rating and avg_Rating. Those two stay
	 * null until setUserRating, setAverageRating or initialize() is called. Both flags start
	 * false, and several fields are assigned twice, once directly and once through their setter,
	 * with the same value.
	 */
	public NearPlaces(){
		place_type = "";
		chalo_url = "";
		cat_id = "";
		cat_name = "";
		group_name = "";
		sub_cat_id = "";
		sub_cat_name = "";
		logo = null;
		logo_url = "";
		logo_detail = "";
		creator_email = "";
		place_email = "";
		setInvoice_type("");
		setID("");
		setName("");
		setLatLng("");
		setAddress("");
		setDistance("");
		setPhone("");
		setIsFavorite(0);
		setHasATM(false);
		
		setCatId("");
		setCatName("");
		setGroupName("");
		setSubCatId("");
		setSubCatName("");
		setUserComment("");
		setLogo(null);
		setLogoUrl("");
		setLogoDetail("");
		setPlaceEmail("");
		setCreatorEmail("");
	}

	public String getAddress() {
		return address;
	}

	public String getAvgRating() {
		return avg_Rating;
	}
	
	public String getUserRating(){
		return user_Rating;
	}

	public String getDistance() {
		return distance;
	}

	public Boolean getHasATM() {
		return hasATM;
	}

	public String getID() {
		return id;
	}

	public String getLatLng() {
		return LatLng;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
	
	public String getCattId(){
		return cat_id;
	}
	
	public String getCatName(){
		return cat_name;
	}
	
	public String getPlaceType(){
		return place_type;
	}

	public String getGroupName() { 
		return group_name;
	}
	
	public String getSubCatId() {
		return sub_cat_id;
	}

	public String getSubCatName() {
		return sub_cat_name;
	}
	
	public String getUserComment(){
		return user_Comment;
	}

	/**
	 * Resets the identity, position, contact, rating, logo and email fields to empty or null, and
	 * both flags to false. It leaves invoice_type, place_type, chalo_url, the category and
	 * sub-category fields, group_name and user_Comment untouched. Call their setters too when
	 * reusing an object for another place.
	 */
	public void initialize()
	{
		id = "";
		name = "";
		LatLng = "";
		user_Rating = "";
		avg_Rating = "";
		LatLng = "";
		address = "";
		distance = "";
		phone = "";
		logo = null;
		logo_url = "";
		logo_detail = "";
		place_email = "";
		creator_email = "";
		isFavorite = hasATM = false;
	}

	public Boolean isFavorite() {
		return isFavorite;
	}

	public void setCatId(String cat_id){
		this.cat_id = cat_id;
	}

	public void setCatName(String cat_name){
		this.cat_name = cat_name;
	}

	public void setPlaceType(String place_type){
		this.place_type = place_type;
	}
	
	public void setGroupName(String group_name){
		this.group_name = group_name;
	}
	
	public void setSubCatId(String sub_cat_id){
		this.sub_cat_id = sub_cat_id; 
	}
	
	public void setSubCatName(String sub_cat_name){
		this.sub_cat_name = sub_cat_name;
	}

	public void setUserComment(String user_Comment){
		this.user_Comment = user_Comment;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAverageRating(String avg_Rating) {
		this.avg_Rating = avg_Rating;
	}

	public void setUserRating(String user_Rating) {
		this.user_Rating = user_Rating;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setHasATM(Boolean hasATM) {
		this.hasATM = hasATM;
	}

	public void setID(String id) {
		this.id = id;
	}

	/**
	 * Maps 1 to true and 0 to false; any other number, such as 2, leaves the previous value in
	 * place. The Integer is unboxed for the comparisons, so passing null throws
	 * NullPointerException.
	 */
	public void setIsFavorite(Integer isFavoriteInt) {
		if (isFavoriteInt == 1) {
			isFavorite = true;
		} else if (isFavoriteInt == 0) {
			isFavorite = false;
		}
	}

	public void setLatLng(String LatLng) {
		this.LatLng = LatLng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getChalo_url(){
		return chalo_url;
	}

	public void setChalo_url(String chalo_url){
		this.chalo_url = chalo_url;
	}

	public Bitmap getLogo() {
		return logo;
	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	public String getLogoUrl() {
		return logo_url;
	}

	public void setLogoUrl(String logo_url) {
		this.logo_url = logo_url;
	}

	public void setLogoDetail(String logo_detail){
		this.logo_detail = logo_detail;
	}

	public String getLogoDetail(){
		return logo_detail;
	}

	public String getPlaceEmail() {
		return place_email;
	}

	public void setPlaceEmail(String place_email) {
		this.place_email = place_email;
	}

	public String getCreatorEmail() {
		return creator_email;
	}

	public void setCreatorEmail(String creator_email) {
		this.creator_email = creator_email;
	}
}
