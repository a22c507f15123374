/*
 * Root of a seating layout, holding the Areas with their rows and seats, the AreaCategories,
 * screen and boundary measures as strings, and three session ids. Reading one seat goes Data,
 * Areas, Area, Rows, Row, Seats, Seat, Position, and each step is a getter that may return null.
 */
package com.welleren;

/**
 * Data related Pojo
 *
 */
public class Data {
	private AreaCategories AreaCategories;

	/**
	 * BoundaryTop, BoundaryLeft, BoundaryRight, ScreenWidth and ScreenStart are numeric text;
	 * parse them before use, which fails on null or non-number values.
	 */
	private String BoundaryTop;

	private Areas Areas;

	private String BoundaryLeft;

	private String BoundaryRight;

	private String ScreenWidth;

	private String ScreenStart;


	/**
	 * The three session ids are settable but left out of toString, so a printed Data never shows
	 * them.
	 */
	private String userSessionId;

	/**
	 * Two fields declared in one statement, each a plain String with its own getter and setter.
	 */
	private String vistaSessionId, vistaCinemaId;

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

	public String getBoundaryTop() {
		return BoundaryTop;
	}

	public void setBoundaryTop(String boundaryTop) {
		BoundaryTop = boundaryTop;
	}

	public Areas getAreas() {
		return Areas;
	}

	public void setAreas(Areas areas) {
		Areas = areas;
	}

	public String getBoundaryLeft() {
		return BoundaryLeft;
	}

	public void setBoundaryLeft(String boundaryLeft) {
		BoundaryLeft = boundaryLeft;
	}

	public String getBoundaryRight() {
		return BoundaryRight;
	}

	public void setBoundaryRight(String boundaryRight) {
		BoundaryRight = boundaryRight;
	}

	public String getScreenWidth() {
		return ScreenWidth;
	}

	public void setScreenWidth(String screenWidth) {
		ScreenWidth = screenWidth;
	}

	public String getScreenStart() {
		return ScreenStart;
	}

	public void setScreenStart(String screenStart) {
		ScreenStart = screenStart;
	}

	@Override
	public String toString() {
		return "ClassPojo [AreaCategories = " + AreaCategories + ", BoundaryTop = " + BoundaryTop + ", Areas = " + Areas + ", BoundaryLeft = " + BoundaryLeft + ", BoundaryRight = " + BoundaryRight + ", ScreenWidth = " + ScreenWidth + ", ScreenStart = " + ScreenStart + "]";
	}
}
