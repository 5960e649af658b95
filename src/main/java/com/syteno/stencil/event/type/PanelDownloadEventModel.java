/*
 * Carries one panel download outcome for a downloader key. The constructor used fixes the status,
 * so a success, a progress value, or an error code and message travels with the key.
 * TuyaUIDownloadManager builds these and posts them on the SDK event bus.
 */
package com.syteno.stencil.event.type;

import com.syteno.stencil.global.model.TuyaUIDownloadManager;

public class PanelDownloadEventModel {

    /**
     * Each constructor sets exactly one of these status values. getStatus reports it unless
     * setStatus has replaced it.
     */
    public static final int STATUS_DOWNLOAD_SUCCESS = 0x01;
    public static final int STATUS_DOWNLOAD_PROGRESS = 0x02;
    public static final int STATUS_DOWNLOAD_FAILURE = 0x03;

    /**
     * 面板下载来源从设备列表下载
     */
    public static final int FROM_DEVICE_LIST = 0x01;

    /**
     * 面板下载来源从大牌美食下载
     */
    public static final int FROM_TASTE_CENTER = 0x02;

    /**
     * 其它来源
     */
    public static final int FROM_OTHER = 0x03;


    private final TuyaUIDownloadManager.UIDownloaderBean downloaderBean;
    /**
     * error and errorCode are set only by the failure constructor and stay null for success and
     * progress events.
     */
    private String error;
    private String errorCode;
    /**
     * Set only by the progress constructor; it stays 0 for success and failure events.
     */
    private int progress;
    private int status;


    public PanelDownloadEventModel(TuyaUIDownloadManager.UIDownloaderBean downloaderBean) {
        this.downloaderBean = downloaderBean;
        this.status = STATUS_DOWNLOAD_SUCCESS;
    }

    public PanelDownloadEventModel(TuyaUIDownloadManager.UIDownloaderBean downloaderBean, int progress) {
        this.downloaderBean = downloaderBean;
        this.progress = progress;
        this.status = STATUS_DOWNLOAD_PROGRESS;
    }

    public PanelDownloadEventModel(TuyaUIDownloadManager.UIDownloaderBean downloaderBean, String errorCode, String error) {
        this.downloaderBean = downloaderBean;
        this.error = error;
        this.errorCode = errorCode;
        this.status = STATUS_DOWNLOAD_FAILURE;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets a receiver change the status after construction, so the status may no longer match the
     * constructor that was used.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public TuyaUIDownloadManager.UIDownloaderBean getDownloaderBean() {
        return downloaderBean;
    }
}
