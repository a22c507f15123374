/*
 * Groups four string values that locate an area: its top, code, index and number. These fields use
 * lower camel case, and there is no toString, so printing an instance shows only the default class
 * name and hash.
 */
package com.models.welleren;

public class AreaPosition {

   private String areaTop;
   private String areaCode;
   private String areaIndex;
   private String areaNumber;


    public String getAreaTop() {
        return areaTop;
    }

    public void setAreaTop(String areaTop) {
        this.areaTop = areaTop;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(String areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
    }
}
