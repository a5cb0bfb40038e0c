/*
 * Carries a chosen province and city, each as a display name beside its code, in four fields that
 * no setter keeps in step.
 */
package com.alnedex.topicer.myself.model;

/**
 * A chosen province and city, with their codes.
 */
public class SelectModel {
    private String province;
    private String provincecode;
    private String city;
    private String citycode;

    public String getProvince() {
        return province;
    }

    /**
     * Setting a new province leaves city and citycode as they were, so a caller that changes the
     * province must reset the city itself.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
