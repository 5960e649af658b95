// Stand-in for the smart-home SDK's country bean.
package com.tuya.smart.android.base.bean;

public class CountryBean {

    private String abbr;
    private String chinese;
    private String english;
    private String code;
    private String spell;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
