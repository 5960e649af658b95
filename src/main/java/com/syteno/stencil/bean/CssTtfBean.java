/*
 * Describes one font file by its MD5 name, byte size, an icon name and its location, each read and
 * written through plain accessors with no checks.
 */
package com.syteno.stencil.bean;

public class CssTtfBean {

    /**
     * 将文件命名为列表中的md5名称
     */
    private String ttfFileMd5;

    /**
     * 文件的大小，单位byte
     */
    private int ttfFileSize;

    private String iconname;

    /**
     * 文件地址
     */
    private String ttf;

    public String getTtfFileMd5() {
        return ttfFileMd5;
    }

    public void setTtfFileMd5(String ttfFileMd5) {
        this.ttfFileMd5 = ttfFileMd5;
    }

    public int getTtfFileSize() {
        return ttfFileSize;
    }

    /**
     * An int size holds files up to Integer.MAX_VALUE bytes, just under 2 GiB.
     */
    public void setTtfFileSize(int ttfFileSize) {
        this.ttfFileSize = ttfFileSize;
    }

    public String getIconname() {
        return iconname;
    }

    public void setIconname(String iconname) {
        this.iconname = iconname;
    }

    public String getTtf() {
        return ttf;
    }

    public void setTtf(String ttf) {
        this.ttf = ttf;
    }
}
