/*
 * Wraps a praise flag received as text; isPraise is true only for the exact, case-sensitive string
 * "true".
 */
package com.alnedex.libsdk.model;

public class Praise {

    private String praise;

    public boolean isPraise() {
        return "true".equals(praise);
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }
}
