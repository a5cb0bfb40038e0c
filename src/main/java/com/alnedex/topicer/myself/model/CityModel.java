/*
 * Holds one city's display name and code, as ProvinceModel lists them in its cityList, with plain
 * getters and setters that check nothing.
 */
package com.alnedex.topicer.myself.model;

/**
 * A city of province_data.xml.
 */
public class CityModel {
    private String name;
    private String citycode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
