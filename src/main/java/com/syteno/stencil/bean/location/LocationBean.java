/*
 * Mutable holder of three strings that LocationService.getLocation returns. Every field is null
 * until a setter fills it, and nothing checks the values.
 */
package com.syteno.stencil.bean.location;

/**
 * Where the phone is: its country's ISO code and phone code, in the language they were resolved in.
 */
public class LocationBean {

    private String countryCode;
    private String lang;
    private String phoneCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
