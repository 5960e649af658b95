/*
 * Holds the display settings for one menu row: texts, icons given as a string or a resource id, a
 * link, flags, a switch state, styling and accessibility descriptions. Almost every member is a
 * plain getter and setter pair that stores its argument unchanged, nulls included, with no checks.
 * The three content-description getters are the exception: at each call they look at the attached
 * data object first and use the local field only as a fallback. Because getters read at call time,
 * setters may be called in any order.
 */
package com.syteno.stencil.bean;

import android.text.Spanned;
import android.text.TextUtils;

/**
 * Row model built for display. When data is set, its non-empty content descriptions take priority
 * over values set directly here.
 */
public class MenuBean {
    private String title;
    /**
     * Kept as Spanned rather than String so the subtitle can carry styling spans along with its
     * text.
     */
    private Spanned subTitle;
    /**
     * The icon string and iconResId are stored separately, and nothing here picks one over the
     * other; both can be set at once, and iconResId stays 0 until it is set.
     */
    private String icon;
    private int iconResId;
    private String uri;
    private boolean isDivider;
    /**
     * Read again on every content-description call, so swapping or clearing data changes those
     * results without touching the local fields.
     */
    private IMenuBean data;
    /**
     * Any string is accepted; TAG_NEW, TAG_HOT and TAG_FREE are the only tag values this class
     * defines.
     */
    private String tag;
    private String mEventName;

    /**
     * SWITCH_MODE_UNCHECK is 0x10 (16), separate from the 0–2 values. A switchMode of 0 means
     * SWITCH_MODE_NONE.
     */
    public static final int SWITCH_MODE_NONE = 0;
    public static final int SWITCH_MODE_OPEN = 1;
    public static final int SWITCH_MODE_CLOSE = 2;
    public static final int SWITCH_MODE_UNCHECK = 0x10;

    /**
     * setSwitchMode stores any int without checking it against the SWITCH_MODE constants.
     */
    private int switchMode = SWITCH_MODE_NONE;
    private String switchSubTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Spanned getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(Spanned subTitle) {
        this.subTitle = subTitle;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public IMenuBean getData() {
        return data;
    }

    public void setData(IMenuBean data) {
        // Passing null here makes all three content-description getters return their local fields
        // again.
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Rows start enabled.
     */
    private boolean isDisable = false;

    public static final String TAG_NEW = "new";
    public static final String TAG_HOT = "hot";
    public static final String TAG_FREE = "free";

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEventName() {
        return mEventName;
    }

    public void setEventName(String eventName) {
        this.mEventName = eventName;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    /**
     * No red dot is shown unless this is set to true.
     */
    private boolean needShowRedDot = false;


    /**
     * titleSize and titleColor both default to 0, and this class cannot tell an unset value from
     * an explicit 0.
     */
    private int titleSize;
    private int titleColor;

    /**
     * Stays null until setBorderBean is called.
     */
    private BorderBean borderBean;

    private String itemContentDesc;
    private String subTitleContentDesc;
    private String switchBtnContentDesc;
    /**
     * bigIcon and bigIconResId form a second, independent pair, stored the same way as icon and
     * iconResId.
     */
    private String bigIcon;
    private int bigIconResId;

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }

    public BorderBean getBorderBean() {
        return borderBean;
    }

    public void setBorderBean(BorderBean borderBean) {
        this.borderBean = borderBean;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }



    public String getSwitchSubTitle() {
        return switchSubTitle;
    }

    public void setSwitchSubTitle(String switchSubTitle) {
        this.switchSubTitle = switchSubTitle;
    }


    /**
     * Returns data's value when data is non-null and that value is neither null nor "". Otherwise
     * it falls back to the local field, which may itself be null. A value set through the setter
     * is hidden whenever data has its own.
     */
    public String getItemContentDesc() {
        if (getData() != null && !TextUtils.isEmpty(getData().getItemContentDesc())) {
            return getData().getItemContentDesc();
        }
        // Example: if data is set but its item description is "", the empty check fails and this
        // local value is returned, which may be null.
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    /**
     * Same rule as getItemContentDesc: a non-empty value from data takes priority over the local
     * field.
     */
    public String getSubTitleContentDesc() {
        if (getData() != null && !TextUtils.isEmpty(getData().getSubTitleContentDesc())) {
            // The null check on data comes first, so getData() is only dereferenced when an object
            // is present.
            return getData().getSubTitleContentDesc();
        }
        return subTitleContentDesc;
    }

    public void setSubTitleContentDesc(String subTitleContentDesc) {
        this.subTitleContentDesc = subTitleContentDesc;
    }

    /**
     * Same rule again: a non-empty value in data overrides the value set here.
     */
    public String getSwitchBtnContentDesc() {
        if (getData() != null && !TextUtils.isEmpty(getData().getSwitchBtnContentDesc())) {
            // An empty switch description in data counts as unset, so the local field is used.
            return getData().getSwitchBtnContentDesc();
        }
        return switchBtnContentDesc;
    }

    public void setSwitchBtnContentDesc(String switchBtnContentDesc) {
        this.switchBtnContentDesc = switchBtnContentDesc;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public int getBigIconResId() {
        return bigIconResId;
    }

    public void setBigIconResId(int bigIconResId) {
        this.bigIconResId = bigIconResId;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        // The parameter name differs from the field, so the field can be assigned without using
        // this.
        isDisable = disable;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

}
