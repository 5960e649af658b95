/*
 * Contract for a cancellable download: set a listener, call download with the URL, folder and
 * expected size, then hear progress, an error or the saved file's path.
 */
package com.syteno.stencil.component.download;

/**
 * Downloads one file into a folder and reports progress in percent of the expected size.
 */
public interface Downloader {

    void setListener(OnDownloaderListener listener);

    void download(String url, String folder, long size);

    void cancelDownload();

    interface OnDownloaderListener {
        void onDownloadProgress(int progress);

        void onDownloadError(int errorCode, String msg);

        void onDownloadFinish(String filePath);
    }
}
