/*
 * Runs one panel UI download end to end. It asks the server for the UI package description,
 * downloads the archive to a temporary path and checks its MD5. It then unpacks the archive on an
 * IO thread into a temp directory, which is renamed to the final UI directory. Results go back to
 * a single IUIDownloaderListener, and the unpack outcome is delivered on the UI thread. Builder
 * holds the UI id, version, RN version, type and phase; setting the type also picks the download
 * and unpack roots. After onDestroy, mDestroy silences every later listener call and the HTTP
 * download is cancelled.
 */
package com.syteno.stencil.global.model;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;
import com.tuya.smart.download.R;
import com.tuya.smart.utils.FileUtil;
import com.tuya.smart.utils.NumberUtils;
import com.syteno.stencil.bean.UiBean;
import com.syteno.stencil.business.GwUpdateBussiness;
import com.syteno.stencil.component.download.Downloader;
import com.syteno.stencil.component.download.OkHttpDownloader;
import com.syteno.stencil.utils.PreferencesGlobalUtil;
import com.syteno.stencil.utils.TYRCTFileUtil;
import com.syteno.stencil.utils.WebViewUtils;

import java.io.File;
import java.io.IOException;

public final class TuyaUIDownloader implements Downloader.OnDownloaderListener {

    private final Builder mBuilder;
    private final GwUpdateBussiness mGwBusiness;

    /**
     * Builder values are copied once at construction. mBuilder itself is still handed back to the
     * listener, whose getUIDirName reads the Builder's current values.
     */
    private final String downloadPath;
    private final String uiId;
    private final String appRNVersion;
    private final String uiType;
    private final String unZipPath;
    private final String uiPhase;
    private final Object downloadTag;

    /**
     * Set by onDestroy and checked by resultError, resultSuccess and onDownloadProgress, the only
     * paths that call the listener.
     */
    private boolean mDestroy;

    private final OkHttpDownloader mDownloader;

    private IUIDownloaderListener mListener;

    /**
     * Codes passed to the listener for an MD5 computation failure, an MD5 mismatch, and an unpack
     * or rename failure. Download errors pass the downloader's own numeric code as text.
     */
    private static final String ERROR_MD5_IS_NOT_SUPPORT = "1002";
    private static final String ERROR_MD5_IS_NOT_RIGHT = "1012";
    private static final String ERROR_UNZIP_FAILURE = "1013";
    private static final int SECOND_COUNT = 10;
    private static final int MILLIS_IN_SECOND = 1000;

    private UiBean mUiBean;

    /**
     * Set when the file transfer begins; onDownloadFinish subtracts it to log the download time in
     * milliseconds.
     */
    private long mStartTime;

    private TuyaUIDownloader(Builder builder) {
        mBuilder = builder;
        downloadPath = builder.getDownloadPath();
        uiId = builder.getUiId();
        appRNVersion = builder.getAppRNVersion();
        downloadTag = builder.getTag();
        uiType = builder.getUiType();
        unZipPath = builder.getUnZipPath();
        uiPhase = builder.getUiPhase();
        mGwBusiness = new GwUpdateBussiness();
        mDownloader = new OkHttpDownloader(TuyaSmartSdk.getApplication());
    }

    public void onDestroy() {
        mDestroy = true;
        mDownloader.cancelDownload();
        mGwBusiness.onDestroy();
    }

    public void startDownload() {

        // The server call must succeed before any file transfer. Its UiBean supplies the download
        // source (getContent), the size and the expected MD5.
        mGwBusiness.updateGWUI(uiId, uiType, uiPhase, new Business.ResultListener<UiBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, UiBean bizResult, String apiName) {
                resultError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, UiBean bizResult, String apiName) {
                // Stores the business pack and file size under keys built from uiId and uiPhase.
                // For example, id "p1" with phase "release" gives "p1releasesplit" and
                // "p1releasesize".
                PreferencesGlobalUtil.set(uiId + uiPhase + "split", bizResult.getRnBizPack());
                PreferencesGlobalUtil.set(uiId + uiPhase + "size", bizResult.getFileSize());

                downloadFile(bizResult);
            }
        });
    }

    private void resultError(String errorCode, String errorMsg) {
        if (mDestroy) return;

        if (mListener != null) {
            mListener.onError(mBuilder, errorCode, errorMsg);
        }

    }

    private void resultSuccess() {
        if (mDestroy) return;

        if (mListener != null) {
            mListener.onSuccess(mBuilder);
        }

    }

    private void downloadFile(UiBean uiBean) {
        mUiBean = uiBean;
        mStartTime = System.currentTimeMillis();
        mDownloader.setListener(this);
        // The size string is converted to long for the downloader. mUiBean is kept for the later
        // size log and MD5 check.
        mDownloader.download(mUiBean.getContent(), downloadPath, NumberUtils.toLong(mUiBean.getFileSize()));
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (mDestroy) return;
        if (mListener != null) {
            mListener.onProgress(mBuilder, progress);
        }
    }

    @Override
    public void onDownloadError(int errorCode, String msg) {
        resultError(String.valueOf(errorCode), msg);

        // The failure is logged to the server even after onDestroy, since only listener calls
        // check mDestroy.
        UIDownloadLogToServer.downloadFail(msg);
    }

    @Override
    public void onDownloadFinish(String filePath) {

        // Elapsed milliseconds cast to int; for example, a start at 1000 and a finish at 4500
        // gives 3500.
        int downloadCost = (int) (System.currentTimeMillis() - mStartTime);

        UIDownloadLogToServer.downloadSuccess(downloadCost, NumberUtils.toLong(mUiBean.getFileSize()));


        final File file = new File(filePath);


        // checkUIMd5 reports its own error, once.
        if (!checkUIMd5(file)) {
            // On a mismatch the file is already gone, because checkUIMd5 deletes it; after an
            // IOException it is deleted only here.
            FileUtil.deleteFileSafely(file);
        } else {

            // Unpacking runs on an IO thread, and unZipFile posts its outcome back to the UI
            // thread.
            ThreadEnv.io().execute(new Runnable() {
                @Override
                public void run() {
                    unZipFile(file);
                }
            });

        }
    }


    private void unZipFile(final File file) {
        // For example, unpack root "/ui" and directory name "p1_2" give the final path "/ui/p1_2"
        // and the temp path "/ui/p1_2temp". Because the rename follows a successful unpack, the
        // final path appears only after extraction succeeded.
        final String path = unZipPath + File.separator + mBuilder.getUIDirName();
        final String uiPathTemp = path + "temp";
        // Both the unpack, which also deletes the archive, and the rename must succeed; if
        // unpacking fails, short-circuiting skips the rename.
        if (unZipAndDeleteSrcFile(file.getAbsolutePath(), uiPathTemp) && FileUtil.renameFilePath(uiPathTemp, path)) {
            ThreadEnv.ui().execute(new Runnable() {
                @Override
                public void run() {

                    // Even after a successful rename, success is reported only if the final
                    // directory exists.
                    if (FileUtil.isExists(path)) {
                        resultSuccess();
                    } else {
                        resultError(ERROR_UNZIP_FAILURE, TuyaSmartSdk.getApplication().getString(R.string.download_unzip_error));
                    }
                }
            });
        } else {
            ThreadEnv.ui().execute(new Runnable() {
                @Override
                public void run() {
                    resultError(ERROR_UNZIP_FAILURE, TuyaSmartSdk.getApplication().getString(R.string.download_unzip_error));
                }
            });

        }
    }

    private boolean checkUIMd5(File file) {
        try {
            // The server's expected MD5 is compared with the file's MD5 in Base64 form, so the
            // server value must use the same encoding to match.
            String fileMd5 = MD5Util.md5AsBase64(file);

            if (mUiBean.getFileMd5().equals(fileMd5)) {
                return true;
            } else {
                // A mismatched file is deleted here, before the error is reported.
                FileUtil.deleteFileSafely(file);
                resultError(ERROR_MD5_IS_NOT_RIGHT, TuyaSmartSdk.getApplication().getString(R.string.download_error_with_md5_unrectify));
                return false;
            }
        } catch (IOException e) {
            // On IOException the error is reported, but deleting the file is left to
            // onDownloadFinish.
            resultError(ERROR_MD5_IS_NOT_SUPPORT, e.getMessage());
        }

        return false;
    }


    private static boolean unZipAndDeleteSrcFile(String archivePath, String uiPath) {
        // The archive is deleted only after a successful unpack, and a failed delete also counts
        // as failure.
        return unZip(archivePath, uiPath) && FileUtil.deleteFileSafely(new File(archivePath));
    }

    private static boolean unZip(String archivePath, String destDir) {
        return TarGz.unTargzFile(archivePath, destDir);
    }

    public void setListener(IUIDownloaderListener mListener) {
        this.mListener = mListener;
    }

    public interface IUIDownloaderListener {
        void onError(TuyaUIDownloader.Builder builder, String error, String errorMsg);

        void onSuccess(TuyaUIDownloader.Builder builder);

        void onProgress(TuyaUIDownloader.Builder builder, int progress);
    }

    public static class Builder {

        private String uiId;
        private String uiVersion;
        private String appRNVersion;
        private String uiPhase;
        private String uiType;
        private Object tag;
        private String downloadPath;
        private String unZipPath;

        public String getUiId() {
            return uiId;
        }

        public Builder setUiId(String uiId) {
            this.uiId = uiId;
            return this;
        }

        public String getUiVersion() {
            return uiVersion;
        }

        public Builder setUiVersion(String uiVersion) {
            this.uiVersion = uiVersion;
            return this;
        }

        public String getAppRNVersion() {
            return appRNVersion;
        }

        public Builder setAppRNVersion(String appRNVersion) {
            this.appRNVersion = appRNVersion;
            return this;
        }

        public String getUiPhase() {
            return uiPhase;
        }

        public Builder setUiPhase(String uiPhase) {
            this.uiPhase = uiPhase;
            return this;
        }

        public String getUiType() {
            return uiType;
        }

        public Builder setUiType(String uiType) {
            this.uiType = uiType;

            // Setting the type also sets the download and unpack roots: an RN type uses the RN
            // storage tree, and any other type uses the H5 one. Calling setDownloadPath or
            // setUnZipPath afterwards overrides them.
            boolean isRN = TYPE_RN.equals(getUiType());

            setDownloadPath(isRN ?
                    TYRCTFileUtil.RNUIStoragePath("tmp/") : WebViewUtils.h5UIStoragePath("tmp/"));

            setUnZipPath(isRN ? TYRCTFileUtil.RNUIStoragePath() : WebViewUtils.h5UIStoragePath());

            return this;
        }

        /**
         * Names the UI directory and the manager's map key. RN panels combine id, version and RN
         * version through generateRNFileDirName; others use id_version, for example "p1_2.0".
         */
        public String getUIDirName() {
            if (TYPE_RN.equals(getUiType())) {
                return TYRCTFileUtil.generateRNFileDirName(getUiId(), getUiVersion(), getAppRNVersion());
            } else {
                return getUiId() + "_" + getUiVersion();
            }
        }


        public Object getTag() {
            return tag;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public String getUnZipPath() {
            return unZipPath;
        }

        public Builder setUnZipPath(String unZipPath) {
            this.unZipPath = unZipPath;
            return this;
        }

        /**
         * Compared with equals, so only exactly "RN" selects the RN paths and names.
         */
        public static final String TYPE_RN = "RN";


        public TuyaUIDownloader build() {
            return new TuyaUIDownloader(this);
        }

    }
}
