/*
 * Plain holder for one movie entry with no annotations, so Gson fills it by matching field names
 * exactly. Every value except movieCode is kept as text.
 */
package com.models.getMovies;

public class AllMovie {
    private String id;
    private String name;
    private String etType;
    private String promotionalMsg;
    private String showDatePicker;
    private String navigateTo;
    private String path;
    private String pathHd;
    /**
     * Held as text, so Gson reads a JSON number 7.5 into this field as "7.5". Comparing scores by
     * value needs a parse first.
     */
    private String voteAverage;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number 42 becomes a Double
     * 42.0, a quoted "42" becomes a String, and a JSON object becomes a map.
     */
    private Object movieCode;
    private String movieCast;
    private String movieDetail;
    private String movieTimings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEtType() {
        return etType;
    }

    public void setEtType(String etType) {
        this.etType = etType;
    }

    public String getPromotionalMsg() {
        return promotionalMsg;
    }

    public void setPromotionalMsg(String promotionalMsg) {
        this.promotionalMsg = promotionalMsg;
    }

    public String getShowDatePicker() {
        return showDatePicker;
    }

    public void setShowDatePicker(String showDatePicker) {
        this.showDatePicker = showDatePicker;
    }

    public String getNavigateTo() {
        return navigateTo;
    }

    public void setNavigateTo(String navigateTo) {
        this.navigateTo = navigateTo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathHd() {
        return pathHd;
    }

    public void setPathHd(String pathHd) {
        this.pathHd = pathHd;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }

    /**
     * Returns whatever type Gson produced, so a cast without an instanceof check throws
     * ClassCastException when the JSON value takes another shape.
     */
    public Object getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(Object movieCode) {
        this.movieCode = movieCode;
    }

    public String getMovieCast() {
        return movieCast;
    }

    public void setMovieCast(String movieCast) {
        this.movieCast = movieCast;
    }

    public String getMovieDetail() {
        return movieDetail;
    }

    public void setMovieDetail(String movieDetail) {
        this.movieDetail = movieDetail;
    }

    public String getMovieTimings() {
        return movieTimings;
    }

    public void setMovieTimings(String movieTimings) {
        this.movieTimings = movieTimings;
    }
}
