/*
 * Drives TuyaUIDownloadManager end to end against a MockWebServer that answers both the UI lookup
 * call and the package download, reading the outcome from the PanelDownloadEventModel stream on
 * the SDK event bus. setUp builds a one-file tar.gz, computes its checksum and prepares a
 * successful lookup answer pointing back at the server; a test may swap in another answer, archive
 * or checksum, calls startDownloader, then idles the main looper until a non-progress event ends
 * the run. Results are checked in the events, the recorded request bodies and the files left under
 * the storage paths.
 */
package com.syteno.stencil.global.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.syteno.stencil.event.PanelDownloadEvent;
import com.syteno.stencil.event.type.PanelDownloadEventModel;
import com.syteno.stencil.utils.TYRCTFileUtil;
import com.syteno.stencil.utils.WebViewUtils;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class TuyaUIDownloadManagerTest {

    /** Plays the cloud (API calls) and the file host (/files/). */
    static class Cloud extends Dispatcher {
        byte[] archive;
        String md5;
        String uiAnswer;
        final List<String> uiRequests = new ArrayList<>();

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Paths under /files/ are the package download and get the current archive bytes;
            // every other request counts as an API call, whose body is kept and which is answered
            // with uiAnswer.
            if (request.getPath().startsWith("/files/")) {
                return new MockResponse().setBody(new Buffer().write(archive));
            }
            uiRequests.add(request.getBody().readUtf8());
            return new MockResponse().setBody(uiAnswer);
        }
    }

    public static class Events implements PanelDownloadEvent {
        final List<PanelDownloadEventModel> received = new ArrayList<>();

        @Override
        public void onEventMainThread(PanelDownloadEventModel event) {
            received.add(event);
        }

        PanelDownloadEventModel last() {
            return received.get(received.size() - 1);
        }

        /**
         * A run is finished once any event other than a progress report has arrived, whether
         * success or failure.
         */
        boolean done() {
            return !received.isEmpty() && last().getStatus() != PanelDownloadEventModel.STATUS_DOWNLOAD_PROGRESS;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Cloud cloud = new Cloud();
    private final Events events = new Events();

    /**
     * Builds an in-memory gzip-compressed tar with a single entry; the size must be set before
     * putArchiveEntry because the tar header carries it, and leaving the try block writes the
     * trailers before the bytes are taken.
     */
    static byte[] targz(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            byte[] data = content.getBytes(StandardCharsets.UTF_8);
            TarArchiveEntry entry = new TarArchiveEntry(name);
            entry.setSize(data.length);
            tar.putArchiveEntry(entry);
            tar.write(data);
            tar.closeArchiveEntry();
        }
        return bytes.toByteArray();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idle(condition, 10000);
    }

    /** Lets late callbacks arrive, if any would. */
    static void settle() throws InterruptedException {
        idle(() -> false, 500);
    }

    /**
     * Alternates running the main looper's queued messages with 5 ms sleeps, so background work
     * can post to the looper, until the condition holds or time runs out; the final idle delivers
     * whatever came in during the last sleep. It never fails by itself: on a timeout it just
     * returns and the assertions that follow report it.
     */
    private static void idle(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        TuyaSmartSdk.init(RuntimeEnvironment.getApplication());
        cloud.archive = targz("index.js", "panel();");
        // The checksum is the Base64 form of the archive's MD5 digest, the form the answer's
        // fileMd5 carries.
        cloud.md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(cloud.archive));
        server.setDispatcher(cloud);
        server.start();
        // The answer embeds the server URL, so it can only be built after start has picked the
        // port.
        answerPackage(cloud.md5);
        System.setProperty(Business.API_URL_PROPERTY, server.url("/api/").toString());
        TuyaSmartSdk.getEventBus().register(events);
    }

    /**
     * Sets a successful lookup answer whose content URL is /files/pkg.tar.gz on the mock server,
     * with the given checksum and the current archive length as fileSize; archive must be set
     * first, and tests call it again after changing either.
     */
    private void answerPackage(String md5) {
        JSONObject result = new JSONObject();
        result.put("content", server.url("/files/pkg.tar.gz").toString());
        result.put("fileMd5", md5);
        result.put("fileSize", String.valueOf(cloud.archive.length));
        result.put("rnBizPack", "split");
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("result", result);
        cloud.uiAnswer = answer.toJSONString();
    }

    @After
    public void tearDown() throws IOException {
        TuyaSmartSdk.getEventBus().unregister(events);
        // The manager is a process-wide singleton, so runs left from one test are cancelled before
        // the next starts.
        TuyaUIDownloadManager.getInstance().onDestroy();
        server.shutdown();
    }

    @Test
    public void downloadsChecksAndUnpacksThePackage() throws Exception {
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", -1, PanelDownloadEventModel.FROM_DEVICE_LIST,
                "u1", "3", "5.0", "RN", "release");
        idleUntil(events::done);

        // The first event is a progress report, and the one just before the final event reports
        // 100 percent.
        assertEquals(PanelDownloadEventModel.STATUS_DOWNLOAD_PROGRESS, events.received.get(0).getStatus());
        assertEquals(100, events.received.get(events.received.size() - 2).getProgress());
        PanelDownloadEventModel success = events.last();
        assertEquals(PanelDownloadEventModel.STATUS_DOWNLOAD_SUCCESS, success.getStatus());
        assertEquals("dev1", success.getDownloaderBean().getDevId());
        assertEquals(TuyaUIDownloadManager.UIDownloaderBean.TYPE_DEV, success.getDownloaderBean().getType());
        assertTrue(cloud.uiRequests.get(0).contains("\"uiId\":\"u1\""));

        // The RN package unpacks into a directory named from the UI id, version and RN version;
        // the archive in tmp/ and the directory with a temp suffix must both be gone afterwards.
        File dir = new File(TYRCTFileUtil.RNUIStoragePath(), TYRCTFileUtil.generateRNFileDirName("u1", "3", "5.0"));
        assertArrayEquals("panel();".getBytes(), Files.readAllBytes(new File(dir, "index.js").toPath()));
        assertFalse(new File(TYRCTFileUtil.RNUIStoragePath("tmp/"), "pkg.tar.gz").exists());
        assertFalse(new File(dir.getPath() + "temp").exists());
    }

    @Test
    public void aPackageWithAnotherMd5FailsWith1012AndUnpacksNothing() throws Exception {
        // A checksum that cannot match ends the run with 1012 and leaves neither an unpacked H5
        // directory nor the downloaded archive behind.
        answerPackage("not-the-md5");
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", 7L, 0, "u2", "1", "5.0", "H5", "release");
        idleUntil(events::done);

        assertEquals(PanelDownloadEventModel.STATUS_DOWNLOAD_FAILURE, events.last().getStatus());
        assertEquals("1012", events.last().getErrorCode());
        assertEquals(Long.valueOf(7L), events.last().getDownloaderBean().getGroupId());
        assertFalse(new File(WebViewUtils.h5UIStoragePath(), "u2_1").exists());
        assertFalse(new File(WebViewUtils.h5UIStoragePath("tmp/"), "pkg.tar.gz").exists());
    }

    @Test
    public void aCloudErrorEndsWithItsCode() throws Exception {
        // A failed lookup yields a single failure event carrying the cloud's code and message,
        // with no progress before it.
        cloud.uiAnswer = "{\"success\":false,\"errorCode\":\"UI_NOT_FOUND\",\"errorMsg\":\"no such ui\"}";
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", -1, 0, "u3", "1", "5.0", "RN", "release");
        idleUntil(events::done);

        assertEquals(1, events.received.size());
        assertEquals("UI_NOT_FOUND", events.last().getErrorCode());
        assertEquals("no such ui", events.last().getError());
    }

    @Test
    public void aBrokenArchiveFailsWith1013() throws Exception {
        // The checksum is recomputed for the broken bytes, so the check passes and the failure
        // comes from unpacking, reported as 1013.
        cloud.archive = "not a tar.gz".getBytes();
        answerPackage(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(cloud.archive)));
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", -1, 0, "u4", "1", "5.0", "H5", "release");
        idleUntil(events::done);

        assertEquals("1013", events.last().getErrorCode());
        assertFalse(new File(WebViewUtils.h5UIStoragePath(), "u4_1").exists());
    }

    @Test
    public void overloadsFindTheDeviceAndItsProductUiInfo() throws Exception {
        DeviceBean device = new DeviceBean();
        device.setDevId("dev9");
        device.setAppRnVersion("5.1");
        ProductBean product = new ProductBean();
        product.setUiInfo(new ProductBean.UiInfo("RN", "release", "5.2"));
        device.setProductBean(product);
        // The device goes into the SDK's data cache so the overloads can find it by id.
        TuyaHomeSdk.getDataInstance().addDeviceBean(device);

        // Given a combined UI string and a device id, the resulting directory u5_2_5.2 carries the
        // RN version 5.2 from the product's UI info, not the device's 5.1.
        TuyaUIDownloadManager.getInstance().startDownloader("u5_2", "RN", "release", "dev9", -1, 0);
        idleUntil(events::done);
        assertEquals(PanelDownloadEventModel.STATUS_DOWNLOAD_SUCCESS, events.last().getStatus());
        assertEquals("dev9", events.last().getDownloaderBean().getDevId());
        assertTrue(new File(TYRCTFileUtil.RNUIStoragePath(), "u5_2_5.2/index.js").exists());

        events.received.clear();
        // Given the device itself plus a UI id and version, the directory u6_4_5.1 carries the
        // device's own RN version.
        TuyaUIDownloadManager.getInstance().startDownloader(device, -1, 0, "u6", "4");
        idleUntil(events::done);
        assertEquals(PanelDownloadEventModel.STATUS_DOWNLOAD_SUCCESS, events.last().getStatus());
        assertTrue(new File(TYRCTFileUtil.RNUIStoragePath(), "u6_4_5.1/index.js").exists());

        events.received.clear();
        // An unknown device id, and a UI string without the combined form, both end silently: no
        // event arrives even after settling.
        TuyaUIDownloadManager.getInstance().startDownloader("u7_1", "RN", "release", "unknown", -1, 0);
        TuyaUIDownloadManager.getInstance().startDownloader("u7", "RN", "release", "dev9", -1, 0);
        settle();
        assertTrue(events.received.isEmpty());
    }

    @Test
    public void restartingTheSameUiDirReportsOnlyOnce() throws Exception {
        // Two runs for the same UI directory: only the second device's events appear, with exactly
        // one success.
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", -1, 0, "u8", "1", "5.0", "RN", "release");
        TuyaUIDownloadManager.getInstance().startDownloader("dev2", -1, 0, "u8", "1", "5.0", "RN", "release");
        idleUntil(events::done);
        settle();

        int successes = 0;
        for (PanelDownloadEventModel event : events.received) {
            assertEquals("dev2", event.getDownloaderBean().getDevId());
            if (event.getStatus() == PanelDownloadEventModel.STATUS_DOWNLOAD_SUCCESS) successes++;
        }
        assertEquals(1, successes);
    }

    @Test
    public void onDestroyCancelsRunningDownloads() throws Exception {
        // onDestroy right after the start must stop the run before it posts anything, progress
        // included.
        TuyaUIDownloadManager.getInstance().startDownloader("dev1", -1, 0, "u9", "1", "5.0", "RN", "release");
        TuyaUIDownloadManager.getInstance().onDestroy();
        settle();
        assertTrue(events.received.isEmpty());
    }
}
