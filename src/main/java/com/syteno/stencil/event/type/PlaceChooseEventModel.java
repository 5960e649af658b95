/*
 * Wraps one PlaceFacadeBean given at construction; having no setter, the reference cannot be
 * replaced later.
 */
package com.syteno.stencil.event.type;

import com.syteno.stencil.bean.PlaceFacadeBean;

public class PlaceChooseEventModel {

    private PlaceFacadeBean bean;

    public PlaceChooseEventModel(PlaceFacadeBean bean) {
        this.bean = bean;
    }

    public PlaceFacadeBean getBean() {
        return bean;
    }
}
