// Stand-in for the smart-home SDK's product bean with its panel UI info.
package com.tuya.smart.sdk.bean;

public class ProductBean {

    private UiInfo uiInfo;

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    public static class UiInfo {
        private String type;
        private String phase;
        private String appRnVersion;

        public UiInfo(String type, String phase, String appRnVersion) {
            this.type = type;
            this.phase = phase;
            this.appRnVersion = appRnVersion;
        }

        public String getType() {
            return type;
        }

        public String getPhase() {
            return phase;
        }

        public String getAppRnVersion() {
            return appRnVersion;
        }
    }
}
