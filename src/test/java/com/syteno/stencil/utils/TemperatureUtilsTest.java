/*
 * Tests TemperatureUtils. With the SIM country "us" and no unit chosen, the unit is Fahrenheit and
 * getLocalTemp converts whole Celsius strings. It gives "" for a decimal or empty string. After
 * Celsius is set explicitly, values pass through unchanged, and a "de" SIM gives the Celsius sign.
 */
package com.syteno.stencil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tuya.smart.android.base.TuyaSmartSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemperatureUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);
    }

    @Test
    public void unitFollowsTheCountryUntilSetAndConvertsWholeCelsius() {
        CountryUtilsTest.setSimCountry(app, "us");
        assertTrue(TemperatureUtils.isFahrenheit());
        assertEquals(TemperatureUtils.TEMPER_FAHRENHEIT, TemperatureUtils.getTempUnit());
        // 21 * 9 / 5 + 32 = 69.8, expected as "69", so the result is cut off rather than rounded;
        // -20 gives exactly -4.
        assertEquals("69", TemperatureUtils.getLocalTemp("21"));
        assertEquals("-4", TemperatureUtils.getLocalTemp("-20"));
        // Only whole numbers are converted: "21.5" and "" both come back as "".
        assertEquals("", TemperatureUtils.getLocalTemp("21.5"));
        assertEquals("", TemperatureUtils.getLocalTemp(""));

        // The SIM is still "us", so the explicit setting overrides the country default.
        TemperatureUtils.setTempUnit(TemperatureUtils.TEMPER_CELSIUS_SIGN);
        assertFalse(TemperatureUtils.isFahrenheit());
        assertEquals("21", TemperatureUtils.getLocalTemp("21"));
    }

    @Test
    public void otherCountriesDefaultToCelsius() {
        CountryUtilsTest.setSimCountry(app, "de");
        assertEquals(TemperatureUtils.TEMPER_CELSIUS_SIGN, TemperatureUtils.getTempUnitSign());
    }
}
