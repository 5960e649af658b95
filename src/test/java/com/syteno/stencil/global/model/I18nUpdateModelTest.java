/*
 * Checks I18nUpdateModel against a MockWebServer that plays the cloud API: each test queues one
 * response, calls updateI18nFromServer, and idles the main looper until the listener has recorded
 * an outcome as a string in results. A success answer must be saved as the product's i18n file, an
 * error answer must reach onFailure, and after onDestroy nothing may arrive at all.
 */
package com.syteno.stencil.global.model;

import static com.syteno.stencil.global.model.TuyaUIDownloadManagerTest.idleUntil;
import static com.syteno.stencil.global.model.TuyaUIDownloadManagerTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syteno.stencil.utils.TYRCTFileUtil;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class I18nUpdateModelTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> results = new ArrayList<>();
    private final I18nUpdateModel model = new I18nUpdateModel();

    @Before
    public void setUp() throws IOException {
        TuyaSmartSdk.init(RuntimeEnvironment.getApplication());
        server.start();
        // Points the SDK's business requests at the mock server; it has to follow start because
        // the URL carries the port chosen there.
        System.setProperty(Business.API_URL_PROPERTY, server.url("/api/").toString());
        model.setListener(new I18nUpdateModel.I18nUpdateListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                results.add(errorCode + " " + errorMsg);
            }
        });
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void writesTheCloudsTextToTheI18nFile() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"result\":{\"en\":{\"title\":\"Lamp\"}}}"));
        model.updateI18nFromServer("p1", 1234L);
        idleUntil(() -> !results.isEmpty());

        assertEquals("[success]", results.toString());
        // The file name is derived from the product id and the number passed to
        // updateI18nFromServer, so the same pair locates what the model wrote; it holds only the
        // result object's JSON text, not the whole response.
        String text = new String(Files.readAllBytes(new File(TYRCTFileUtil.getI18nFileName("p1", 1234L)).toPath()));
        assertEquals("{\"en\":{\"title\":\"Lamp\"}}", text);
        assertTrue(server.takeRequest().getPath().endsWith("product.i18n"));
    }

    @Test
    public void aCloudErrorReachesOnFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"errorCode\":\"NO_I18N\",\"errorMsg\":\"none\"}"));
        model.updateI18nFromServer("p2", 1L);
        idleUntil(() -> !results.isEmpty());
        assertEquals("[NO_I18N none]", results.toString());
    }

    @Test
    public void nothingReachesTheListenerAfterOnDestroy() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"result\":\"x\"}"));
        model.updateI18nFromServer("p3", 1L);
        // onDestroy runs before the response can be handled, and settle then idles the looper for
        // half a second so any late callback would still be recorded.
        model.onDestroy();
        settle();
        assertTrue(results.isEmpty());
    }
}
