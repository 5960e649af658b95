/*
 * Singleton that starts panel UI downloads, keeps one running TuyaUIDownloader per UI directory
 * name, and turns each downloader callback into a PanelDownloadEventModel posted on the SDK event
 * bus. The public startDownloader overloads take the UI id, version, RN version, type and phase
 * from a device bean or a combined ui string. They tag the work with a UIDownloaderBean for the
 * device or group and hand a Builder to the private startDownloader. Finished or failed downloads
 * leave the map. onDestroy cancels all downloads and clears the instance, so the next getInstance
 * makes a fresh one.
 */
package com.syteno.stencil.global.model;

import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.syteno.stencil.event.type.PanelDownloadEventModel;

import java.util.HashMap;
import java.util.Map;

public final class TuyaUIDownloadManager implements TuyaUIDownloader.IUIDownloaderListener {

    private static final String TAG = "TuyaUIDownloadManager";
    private static final String SPLIT_SYMBOL = "_";

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TuyaUIDownloadManager ourInstance;

    /**
     * Keyed by Builder.getUIDirName(); a second request for the same directory replaces the
     * running downloader.
     */
    private HashMap<String, TuyaUIDownloader> mDownloaderMap;

    public static TuyaUIDownloadManager getInstance() {
        if (ourInstance == null) {
            synchronized (TuyaUIDownloadManager.class) {
                if (ourInstance == null) {
                    ourInstance = new TuyaUIDownloadManager();
                }
            }
        }
        return ourInstance;
    }

    private TuyaUIDownloadManager() {
        mDownloaderMap = new HashMap<>();
    }

    private void startDownloader(TuyaUIDownloader.Builder builder) {

        TuyaUIDownloader uiDownloader = mDownloaderMap.get(builder.getUIDirName());

        // A downloader already running for the same directory is destroyed before its replacement
        // starts. Its mDestroy flag then keeps any late callback from reaching this manager.
        if (uiDownloader != null) {
            L.d(TAG, "startDownloader failure");
            uiDownloader.onDestroy();
        }

        uiDownloader = builder.build();
        // The listener is attached before startDownload so that results reach onError, onSuccess
        // and onProgress below.
        uiDownloader.setListener(this);
        mDownloaderMap.put(builder.getUIDirName(), uiDownloader);

        uiDownloader.startDownload();
    }

    public void startDownloader(DeviceBean devBean, long groupId, int from, String uiId, String uiVersion) {

        startDownloader(devBean.getDevId(), groupId, from, uiId,
                uiVersion, devBean.getAppRnVersion(),
                devBean.getProductBean().getUiInfo().getType(),
                devBean.getProductBean().getUiInfo().getPhase());

    }

    public void startDownloader(String ui, String uiType, String uiPhase, String devId, long groupId, int from) {
        String uiId = "";
        String uiVersion = "";

        // For example, "abc_1.2" gives uiId "abc" and uiVersion "1.2", while "a_b_c" uses only "a"
        // and "b". "abc_" splits into a single part, so both values stay "". A string without "_"
        // returns without downloading.
        if (TextUtils.isEmpty(ui) || !ui.contains(SPLIT_SYMBOL)) return;

        String[] uiInfo = ui.split(SPLIT_SYMBOL);
        if (uiInfo.length > 1) {
            uiId = uiInfo[0];
            uiVersion = uiInfo[1];
        }

        // Returns silently if the device or its product bean is not in the SDK cache.
        DeviceBean devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

        if (devBean == null) {
            return;
        }

        ProductBean productBean = devBean.getProductBean();

        if (productBean == null) {
            return;
        }

        // Here the RN version comes from the product's UI info, while the DeviceBean overload
        // takes it from the device bean itself.
        startDownloader(devId, groupId, from, uiId,
                uiVersion, productBean.getUiInfo().getAppRnVersion(),
                uiType,
                uiPhase);

    }


    public void startDownloader(String devId, long groupId, int from, String uiId, String uiVersion, String appRNVersion, String type, String uiPhase) {
        UIDownloaderBean uiDownloaderBean;
        // A groupId of -1 tags the download by device id; any other value tags it as a group
        // download keyed by groupId.
        if (groupId != -1) {
            uiDownloaderBean = new UIDownloaderBean(groupId, from);
        } else {
            uiDownloaderBean = new UIDownloaderBean(devId, from);
        }

        TuyaUIDownloader.Builder builder = new TuyaUIDownloader.Builder();
        builder.setTag(uiDownloaderBean)
                .setUiType(type)
                .setUiPhase(uiPhase)
                .setAppRNVersion(appRNVersion)
                .setUiId(uiId)
                .setUiVersion(uiVersion);

        // Goes through getInstance(), so if this instance was destroyed, a new singleton receives
        // the work.
        getInstance().startDownloader(builder);
    }

    public void onDestroy() {

        for (Map.Entry<String, TuyaUIDownloader> downloaderEntry : mDownloaderMap.entrySet()) {
            downloaderEntry.getValue().onDestroy();
        }

        mDownloaderMap.clear();

        // Clearing the singleton lets the next getInstance build a fresh manager with an empty
        // map.
        synchronized (ourInstance) {
            ourInstance = null;
        }
    }

    @Override
    public void onError(TuyaUIDownloader.Builder builder, String error, String errorMsg) {
        // Finished and failed downloads are removed from the map; progress callbacks leave them in
        // place.
        mDownloaderMap.remove(builder.getUIDirName());
        sendDownloaderUIStatus((UIDownloaderBean) builder.getTag(), error, errorMsg);
    }

    @Override
    public void onSuccess(TuyaUIDownloader.Builder builder) {
        mDownloaderMap.remove(builder.getUIDirName());
        sendDownloadSuccess((UIDownloaderBean) builder.getTag());
    }

    @Override
    public void onProgress(TuyaUIDownloader.Builder builder, int progress) {
        sendDownloadProgress((UIDownloaderBean) builder.getTag(), progress);
    }


    /**
     * These static senders wrap the key in the matching event constructor, so they can also be
     * called without a running downloader.
     */
    public static void sendDownloaderUIStatus(UIDownloaderBean key, String error, String errorMsg) {
        send(new PanelDownloadEventModel(key, error, errorMsg));
    }

    public static void sendDownloadSuccess(UIDownloaderBean key) {
        send(new PanelDownloadEventModel(key));

    }

    public static void sendDownloadProgress(UIDownloaderBean key, int progress) {
        send(new PanelDownloadEventModel(key, progress));

    }

    protected static void send(Object eventModel) {
        TuyaSmartSdk.getEventBus().post(eventModel);
    }


    /**
     * Identifies whose panel a download is for: a device id with TYPE_DEV or a group id with
     * TYPE_GROUP, plus the source value passed as from. The from-only constructor leaves type at 0
     * and both ids null.
     */
    public static class UIDownloaderBean {

        public static final int TYPE_DEV = 0x01;
        public static final int TYPE_GROUP = 0x02;

        private Long groupId;

        private String devId;

        private int type;

        private int from;

        public UIDownloaderBean(String devId, int from) {
            this.devId = devId;
            this.type = TYPE_DEV;
            this.from = from;
        }

        public UIDownloaderBean(Long groupId, int from) {
            this.groupId = groupId;
            this.from = from;
            this.type = TYPE_GROUP;
        }

        public UIDownloaderBean(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }

        public String getDevId() {
            return devId;
        }

        public Long getGroupId() {
            return groupId;
        }

        public int getType() {
            return type;
        }
    }
}
