/*
 * Mutable holder given as the result class that updateGWUI passes to asyncRequest. All four fields
 * are strings and stay null until set.
 */
package com.syteno.stencil.bean;

/**
 * The cloud's answer about a UI package: where to get it, its MD5 (Base64) and size in bytes.
 */
public class UiBean {

    private String content;
    private String fileMd5;
    /**
     * The size is text, so a caller needing the number must parse it; NumberUtils.toLong turns
     * "2048" into 2048 and bad text into 0.
     */
    private String fileSize;
    private String rnBizPack;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getRnBizPack() {
        return rnBizPack;
    }

    public void setRnBizPack(String rnBizPack) {
        this.rnBizPack = rnBizPack;
    }
}
