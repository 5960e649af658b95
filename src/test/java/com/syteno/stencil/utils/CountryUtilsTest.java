/*
 * Checks how CountryUtils picks a country phone code and loads its country list. Each test starts
 * from a fresh SDK, no location service and the original time zone, then sets the SIM country, a
 * fixed location or the default zone to steer which source answers; tearDown restores both so
 * nothing leaks into the next test. The list tests write cache files through CountryFileCaches and
 * switch locale qualifiers to choose which list file is read.
 */
package com.syteno.stencil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.syteno.stencil.bean.location.LocationBean;
import com.syteno.stencil.location.LocationService;
import com.syteno.stencil.location.TuyaLocationManager;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.api.MicroContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CountryUtilsTest {

    /**
     * Captured when the test object is built so tearDown can restore the zone the tests change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    /** The app's location service. */
    static class FixedLocation extends LocationService {
        final LocationBean bean = new LocationBean();
        int updates;

        @Override
        public LocationBean getLocation() {
            return bean;
        }

        @Override
        public void updateLocation() {
            updates++;
        }
    }

    /** TuyaLocationManager looks its service up once per process: start it afresh. */
    static void registerLocation(LocationService service) throws Exception {
        MicroContext.getServiceManager().registerService(LocationService.class.getName(), service);
        // Clearing the static field by reflection makes TuyaLocationManager look the service up
        // again on its next use.
        Field field = TuyaLocationManager.class.getDeclaredField("sLocationManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    static void setSimCountry(Context context, String iso) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);
        registerLocation(null);
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(zone);
        registerLocation(null);
    }

    @Test
    public void numberCodeComesFromIsoCodeThenLocationThenTimeZone() throws Exception {
        // The SIM country ISO code is read first: us gives 1 and de gives 49.
        setSimCountry(app, "us");
        assertEquals("1", CountryUtils.getCountryNumberCode(app));
        setSimCountry(app, "de");
        assertEquals("49", CountryUtils.getCountryNumberCode(app));

        // With an empty SIM code, a location whose language is en supplies its own phone code, 33.
        setSimCountry(app, "");
        FixedLocation location = new FixedLocation();
        location.bean.setCountryCode("FR");
        location.bean.setPhoneCode("33");
        location.bean.setLang("en");
        registerLocation(location);
        assertEquals("33", CountryUtils.getCountryNumberCode(app));

        // Once the location's language is fr, its phone code is not used and the default time zone
        // decides.
        location.bean.setLang("fr");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("86", CountryUtils.getCountryNumberCode(app));
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        assertEquals("49", CountryUtils.getCountryNumberCode(app));
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        assertEquals("1", CountryUtils.getCountryNumberCode(app));
    }

    @Test
    public void anIsoCodeMissingFromTheDataFallsThrough() {
        // An ISO code absent from the country data is passed over like an empty one, and with no
        // location the time zone gives the code.
        setSimCountry(app, "zz");
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals("49", CountryUtils.getCountryNumberCode(app));
    }

    @Test
    public void countryListComesFromTheCacheElseTheBundledList() throws Exception {
        // With no cache file the bundled list is read; it must hold over 200 entries, US with code
        // 1 among them.
        ArrayList<CountryBean> bundled = CountryUtils.getCountriesData(app);
        assertTrue(bundled.size() > 200);
        boolean us = false;
        for (CountryBean bean : bundled) {
            us |= "US".equals(bean.getAbbr()) && "1".equals(bean.getCode());
        }
        assertTrue(us);

        // Written under the name the loader reads for the current language; its one entry replaces
        // the bundled list entirely.
        CountryFileCaches.writeFile(app, CountryUtils.transferFileName(app, true, false),
                "[{\"a\":\"DE\",\"n\":\"Germany\",\"c\":\"49\",\"p\":\"germany\"}]");
        ArrayList<CountryBean> cached = CountryUtils.getCountriesData(app);
        assertEquals(1, cached.size());
        assertEquals("DE", cached.get(0).getAbbr());
        assertEquals("49", cached.get(0).getCode());

        // A truncated cache that cannot be parsed falls back to the full bundled list.
        CountryFileCaches.writeFile(app, CountryUtils.transferFileName(app, true, false), "[{\"a\":\"DE\"");
        assertEquals(bundled.size(), CountryUtils.getCountriesData(app).size());
    }

    @Test
    public void simplifiedChineseWithNoCacheReadsTheBundledChineseList() {
        // Simplified Chinese with no cache selects the bundled Chinese list, whose names are read
        // through getChinese.
        RuntimeEnvironment.setQualifiers("b+zh+Hans");
        String cn = null;
        String de = null;
        for (CountryBean bean : CountryUtils.getCountriesData(app)) {
            if ("CN".equals(bean.getAbbr())) {
                cn = bean.getChinese();
            } else if ("DE".equals(bean.getAbbr())) {
                de = bean.getChinese();
            }
        }
        assertEquals("\u4e2d\u56fd", cn);
        assertEquals("\u5fb7\u56fd", de);
    }

    @Test
    public void fileNamesFollowTheLanguage() {
        RuntimeEnvironment.setQualifiers("b+zh+Hans");
        // Each Chinese script has its own name and zh-rTW maps to the traditional one; with the
        // third argument true, German falls back to the en name, while false keeps de.
        assertEquals("countryList.zh-Hans.json", CountryUtils.transferFileName(app, true, true));
        RuntimeEnvironment.setQualifiers("b+zh+Hant");
        assertEquals("countryList.zh-Hant.json", CountryUtils.transferFileName(app, false, true));
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertEquals("countryList.zh-Hant.json", CountryUtils.transferFileName(app, true, true));
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("countryList.en.json", CountryUtils.transferFileName(app, true, true));
        assertEquals("countryList.de.json", CountryUtils.transferFileName(app, true, false));
    }
}
