// Stand-in for the template renderer's template description (the renderer is not rebuilt).
package com.tuya.android.mist.api;

public class TemplateModel {

    private final String name;

    public TemplateModel(String name, String version, Object info) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
