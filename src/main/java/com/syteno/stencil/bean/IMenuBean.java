/*
 * Carries the data for one menu row: title, subtitle, subtitle color, click flag, target, tag,
 * icons, switch mode, title styling and the content descriptions for the row, subtitle and switch
 * button. The constructors chain toward the six-argument String constructor. The int overloads
 * turn resource ids into text through the SDK application and hard-code click to "1", so rows
 * built from resource ids are always clickable. Fields not covered by a constructor, such as
 * needToken, icons and switchMode, are filled only through setters.
 */
package com.syteno.stencil.bean;

import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;

public class IMenuBean {

    private String title;
    private String icon;
    private String imageMenu;
    private String click;
    private String needToken;
    private String target;
    private String tag;
    private String subTitle;
    private String switchSubTitle;
    /**
     * This initializer is what leaves -1 in place for the no-argument and two-String constructors;
     * the chained constructors pass -1 explicitly when no color is given.
     */
    private int subTitleColor = -1; //色值 整数形式
    private int iconResId;
    private int bigIconResId;

    private String bigIcon;
    private int switchMode;

    private String itemContentDesc;
    private String subTitleContentDesc;
    private String switchBtnContentDesc;
    private int titleSize;
    private int titleColor;

    /**
     * Leaves every field null or zero except subTitleColor, which keeps -1 from its initializer.
     */
    public IMenuBean(){}
    public String getSwitchSubTitle() {
        return switchSubTitle;
    }

    public void setSwitchSubTitle(String switchSubTitle) {
        this.switchSubTitle = switchSubTitle;
    }

    /**
     * Trace: IMenuBean(res, "t") becomes (res, "", "t", ""), then (res, "", -1, "t", ""), then
     * (text, "", -1, "1", "t", "").
     */
    public IMenuBean(int title, String target){
        this(title,"",target,"");
    }

    public IMenuBean(int title, String subTitle, String target) {
        this(title, subTitle, target, "");
    }

    public IMenuBean(int title, String subTitle, String target, String tag) {
        this(title, subTitle, -1, target, tag);
    }

    /**
     * The title id is looked up with getString on the application, so an id that is not a string
     * resource throws Resources.NotFoundException here.
     */
    public IMenuBean(int title, String subTitle, int subTitleColor, String target, String tag) {
        this(TuyaSdk.getApplication().getString(title),
                subTitle,
                subTitleColor,
                "1",
                target,
                tag);
    }

    /**
     * Both the title and subtitle ids are resolved to text before delegating, with click again
     * fixed to "1".
     */
    public IMenuBean(int title, int subTitle, int subTitleColor, String target, String tag) {
        this(TuyaSdk.getApplication().getString(title),
                TuyaSdk.getApplication().getString(subTitle),
                subTitleColor,
                "1",
                target,
                tag);
    }


    /**
     * Unlike the int overloads, the String overloads take click from the caller and default the
     * subtitle and tag to "".
     */
    public IMenuBean(String title, String click, String target) {
        this(title, "", click, target);
    }

    public IMenuBean(String title, String subTitle, String click, String target) {
        this(title, subTitle, -1, click, target, "");
    }

    /**
     * Every other constructor except the no-argument one and the (title, subTitle) one ends here.
     */
    public IMenuBean(String title, String subTitle, int subTitleColor, String click, String target, String tag) {
        this.title = title;
        this.click = click;
        this.target = target;
        this.subTitleColor = subTitleColor;
        this.subTitle = subTitle;
        this.tag = tag;
    }

    /**
     * Sets only title and subtitle, so click, target and tag stay null, isClick() returns false
     * and subTitleColor stays -1.
     */
    public IMenuBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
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

    public void setClick(String click) {
        this.click = click;
    }

    public String getClick() {
        return click;
    }

    public void setNeedToken(String needToken) {
        this.needToken = needToken;
    }

    public String getNeedToken() {
        return needToken;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getImageMenu() {
        return imageMenu;
    }

    public void setImageMenu(String imageMenu) {
        this.imageMenu = imageMenu;
    }

    public String getIcon(){
        return icon;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Only the exact string "1" counts: "1" gives true, while null, "0" or "true" give false,
     * because TextUtils.equals compares the strings and tolerates null.
     */
    public boolean isClick() {
        return TextUtils.equals("1", click);
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    public String getSubTitleContentDesc() {
        return subTitleContentDesc;
    }

    public void setSubTitleContentDesc(String subTitleContentDesc) {
        this.subTitleContentDesc = subTitleContentDesc;
    }

    public String getSwitchBtnContentDesc() {
        return switchBtnContentDesc;
    }

    public void setSwitchBtnContentDesc(String switchBtnContentDesc) {
        this.switchBtnContentDesc = switchBtnContentDesc;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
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
}
