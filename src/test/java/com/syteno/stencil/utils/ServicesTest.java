/*
 * Tests that TuyaLocationManager, FamilyManager, UmengHelper and LoginHelper reach the services
 * registered in MicroServiceManager and give defaults when none is registered. setUp starts
 * TuyaSmartSdk on the Robolectric application and then calls clear, which also runs after each
 * test. Each test therefore starts and ends with no family, login or push service and a reset
 * location registration. It also starts with UmengHelper's static pushService nulled by reflection
 * and FamilyManager reset through onDestroy. The fake services record every call in calls, and one
 * test compares the whole sequence at the end.
 */
package com.syteno.stencil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syteno.stencil.global.model.TuyaUIDownloadManager;
import com.syteno.stencil.location.TuyaLocationManager;
import com.syteno.stencil.manager.FamilyManager;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.push.api.PushService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ActivityStackUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Has no body of its own; it serves only as an identity that FamilyManager must hand back
     * unchanged.
     */
    private final ITuyaHome home = new ITuyaHome() {
    };
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);
        // Running clear before the test as well as after it means a test never sees services
        // registered by an earlier test, even one that failed midway.
        clear();
    }

    @After
    public void clear() throws Exception {
        MicroServiceManager services = MicroServiceManager.getInstance();
        services.registerService(AbsFamilyService.class.getName(), null);
        services.registerService(AbsLoginEventService.class.getName(), null);
        services.registerService(PushService.class.getName(), null);
        // The location registration is reset through CountryUtilsTest's helper, which the location
        // test below also uses to install its fake.
        CountryUtilsTest.registerLocation(null);
        // Clearing the registry does not reset UmengHelper's private static pushService, so it is
        // set to null by reflection. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field push = UmengHelper.class.getDeclaredField("pushService");
        push.setAccessible(true);
        push.set(null, null);
        // Resets the FamilyManager singleton so that values read from a family service in one test
        // do not carry into the next.
        FamilyManager.getInstance().onDestroy();
    }

    @Test
    public void withoutServicesTheHelpersGiveTheirDefaults() {
        // With nothing registered the location is still not null, the home id is NONE_FAMILY_ID,
        // the name is "" and the home is null. The remaining calls only have to return without
        // throwing.
        assertNotNull(TuyaLocationManager.getInstance(app).getLocation());
        TuyaLocationManager.getInstance(app).updateLocaltion();
        assertEquals(FamilyManager.NONE_FAMILY_ID, FamilyManager.getInstance().getCurrentHomeId());
        assertEquals("", FamilyManager.getInstance().getCurFamilyName());
        assertNull(FamilyManager.getInstance().getTuyaHome());
        UmengHelper.initPush();
        UmengHelper.error(app, "e");
        LoginHelper.afterLogin();
        LoginHelper.reLogin(app, true);
    }

    @Test
    public void helpersReachTheRegisteredServices() throws Exception {
        CountryUtilsTest.FixedLocation location = new CountryUtilsTest.FixedLocation();
        CountryUtilsTest.registerLocation(location);
        assertSame(location.bean, TuyaLocationManager.getInstance(app).getLocation());
        TuyaLocationManager.getInstance(app).updateLocaltion();
        // One updateLocaltion call is expected to reach the registered location service exactly
        // once.
        assertEquals(1, location.updates);

        MicroContext.getServiceManager().registerService(AbsFamilyService.class.getName(), new AbsFamilyService() {
            public long getCurrentHomeId() {
                return 5;
            }

            public String getCurrentHomeName() {
                return "Home";
            }

            public void getHomeDetail(ITuyaHomeResultCallback callback, boolean needLoadLocalCache) {
                calls.add("homeDetail " + needLoadLocalCache);
            }

            public ITuyaHome getTuyaHome() {
                return home;
            }
        });
        // onDestroy runs again after the new family service is registered, so that the checks
        // below read their values from that service.
        FamilyManager.getInstance().onDestroy();
        assertEquals(5, FamilyManager.getInstance().getCurrentHomeId());
        assertEquals("Home", FamilyManager.getInstance().getCurFamilyName());
        assertSame(home, FamilyManager.getInstance().getTuyaHome());
        // The boolean is passed through unchanged, which the recorded "homeDetail true" confirms.
        FamilyManager.getInstance().getHomeDetail(null, true);

        MicroContext.getServiceManager().registerService(PushService.class.getName(), new PushService() {
            public void initPush() {
                calls.add("initPush");
            }

            public void onAppStart(Context context) {
                calls.add("appStart");
            }

            public void reportError(Context context, String error) {
                calls.add("error " + error);
            }

            public void reportError(Context context, Throwable e) {
                calls.add("error " + e.getMessage());
            }

            public void unRegister() {
                calls.add("unRegister");
            }

            public void afterLoginBind() {
                calls.add("bind");
            }
        });
        // Each UmengHelper call maps to one PushService method. The String and Throwable forms of
        // error reach the two reportError overloads, and the Throwable is recorded by its message.
        UmengHelper.initPush();
        UmengHelper.onAppStart(app);
        UmengHelper.error(app, "e1");
        UmengHelper.error(app, new RuntimeException("e2"));
        UmengHelper.unRegister();
        UmengHelper.afterLoginBind();

        MicroContext.getServiceManager().registerService(AbsLoginEventService.class.getName(), new AbsLoginEventService() {
            public void onLogin() {
                calls.add("login");
            }

            public void onLogout(Context context) {
                calls.add("logout");
            }

            public void reLogin(Context context) {
                calls.add("reLogin");
            }

            public void reLogin(Context context, boolean tip) {
                calls.add("reLogin " + tip);
            }
        });
        // The first three calls map to onLogin, onLogout and reLogin(Context); reLogin(app, false)
        // reaches the overload that takes the tip flag.
        LoginHelper.afterLogin();
        LoginHelper.onLogout(app);
        LoginHelper.reLogin(app);
        LoginHelper.reLogin(app, false);

        // The full order proves that each helper call reached its service once and in sequence,
        // from the family detail request through the last reLogin.
        assertEquals("[homeDetail true, initPush, appStart, error e1, error e2, unRegister, bind,"
                + " login, logout, reLogin, reLogin false]", calls.toString());
    }

    @Test
    public void logoutServerReachesTheUserLogout() {
        // The assertion comes right after the call, with no looper idled or clock advanced, so the
        // callback is expected to have run before logoutServer returned.
        LoginHelper.logoutServer(() -> calls.add("loggedOut"));
        assertEquals("[loggedOut]", calls.toString());
    }

    @Test
    public void exitApplationReleasesAndFinishesTheOpenActivities() {
        // ActivityStackUtil is set up before the two activities are built; the check after the
        // exit expects both of them to be finishing.
        ActivityStackUtil.init(app);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceBean device = new DeviceBean();
        device.setDevId("d1");
        // A device is put in the SDK's data cache so the test can check afterwards that exiting
        // removed it.
        TuyaHomeSdk.getDataInstance().addDeviceBean(device);
        // The current instance is kept so the test can check that exiting replaces the singleton
        // with a new one.
        TuyaUIDownloadManager manager = TuyaUIDownloadManager.getInstance();

        LoginHelper.exitApplation();

        assertTrue(first.isFinishing() && second.isFinishing());
        assertNotSame(manager, TuyaUIDownloadManager.getInstance());
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean("d1"));
    }
}
