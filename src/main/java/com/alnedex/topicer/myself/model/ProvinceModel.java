/*
 * Holds one province's name and code and the cities under it. The list is stored and returned as
 * given, so every caller shares the same list.
 */
package com.alnedex.topicer.myself.model;

import java.util.List;

/**
 * A province of province_data.xml, with its cities.
 */
public class ProvinceModel {
    private String name;
    private String provincecode;
    /**
     * Null until setCityList is called, so readers must allow for a missing list.
     */
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
