/*
 * Picks the temperature unit to show and converts Celsius readings to it. A unit sign saved in
 * preferences wins. Without one, the unit follows the phone country code from CountryUtils and is
 * Fahrenheit when that code is in a fixed list. isFahrenheit, getTempUnit and getLocalTemp all go
 * through getTempUnitSign, so each call re-reads preferences and may redo the country lookup.
 */
package com.syteno.stencil.utils;

import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

public class TemperatureUtils {

    /**
     * Holds phone country codes, not ISO abbreviations, because they are compared with the result
     * of getCountryNumberCode.
     */
    private static ArrayList<String> fahrenheitCountrys = new ArrayList<String>();
    public static String TEMPER_FAHRENHEIT = "fahrenheit";
    public static String TEMPER_CELSIUS = "celsius";
    public static String TEMPER_FAHRENHEIT_SIGN = "\u2109";
    public static String TEMPER_CELSIUS_SIGN = "\u2103";

    static {
        fahrenheitCountrys.add("1");
        fahrenheitCountrys.add("1242");
        fahrenheitCountrys.add("501");
        fahrenheitCountrys.add("1345");
        fahrenheitCountrys.add("680");
    }

    /**
     * Stores the value as given; isFahrenheit treats it as Fahrenheit only when it equals
     * TEMPER_FAHRENHEIT_SIGN, so pass a sign here, not TEMPER_FAHRENHEIT.
     */
    public static void setTempUnit(String tempUnitSign) {
        PreferencesUtil.set("tempUnit", tempUnitSign);
    }

    public static String getTempUnitSign() {
        String tempUnit = PreferencesUtil.getString("tempUnit");
        if (!TextUtils.isEmpty(tempUnit)){
            return tempUnit;
        }

        String countryNumberCode = CountryUtils.getCountryNumberCode(TuyaSdk.getApplication());
        if (fahrenheitCountrys.contains(countryNumberCode)) {
            return TEMPER_FAHRENHEIT_SIGN;
        } else {
            return TEMPER_CELSIUS_SIGN;
        }
    }

    public static String getTempUnit() {
        if (isFahrenheit()) {
            return TEMPER_FAHRENHEIT;
        } else {
            return TEMPER_CELSIUS;
        }
    }

    /**
     * @return true: Fahrenheit, false: Degree Celsius
     */
    public static boolean isFahrenheit() {
        if (TextUtils.equals(getTempUnitSign(), TEMPER_FAHRENHEIT_SIGN)) {
            return true;
        }
        return false;
    }

    /**
     * Converts a Celsius temperature into the user's temperature unit
     *
     * @param temp
     * @return
     */
    public static String getLocalTemp(String temp) {
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        try {
            // Parsing checks that the input is an integer: "25" in Fahrenheit mode becomes 32 + 45
            // = 77, while "25.5" throws and yields an empty string even in Celsius mode.
            Integer tem = Integer.valueOf(temp);
            if (!isFahrenheit()) {
                return temp;
            } else {
                return String.valueOf(celsiusToFahrenHeit(tem));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * will Fahrenheit temperature conversion to Celsius temperature
     *
     * @param fahrenheit
     * @return
     */
    public static int fahrenHeitToCelsius(int fahrenheit) {
        // The cast truncates toward zero: 100 gives 68 / 1.8 = 37.8, returned as 37, and 0 gives
        // -17.8, returned as -17.
        return (int) ((fahrenheit - 32) / 1.8);
    }

    /**
     * set Celsius temperature conversion to Fahrenheit temperature
     *
     * @param celsius
     * @return
     */
    public static int celsiusToFahrenHeit(int celsius) {
        return (int) (32 + celsius * 1.8);
    }
}
