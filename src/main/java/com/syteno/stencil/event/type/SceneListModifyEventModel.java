/*
 * Immutable pair of a SceneReqBean and an int type, where the constants 1, 2 and 3 name the add,
 * delete and modify cases.
 */
package com.syteno.stencil.event.type;

import com.syteno.stencil.bean.SceneReqBean;

public class SceneListModifyEventModel {

    private final SceneReqBean sceneReqBean;
    private final int type;

    public final static int TYPE_ADD = 1;
    public final static int TYPE_DELETE = 2;
    public final static int TYPE_MODIFY = 3;


    /**
     * type is stored as given with no range check, so any int passes through to getType.
     */
    public SceneListModifyEventModel(SceneReqBean sceneReqBean, int type) {
        this.sceneReqBean = sceneReqBean;
        this.type = type;
    }

    public SceneReqBean getSceneReqBean() {
        return sceneReqBean;
    }

    public int getType() {
        return type;
    }
}
