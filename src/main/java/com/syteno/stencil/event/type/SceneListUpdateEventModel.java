/*
 * Holds one ArrayList of SceneReqBean set at construction; the field is final, but the getter
 * hands back that same list, so its contents can still change.
 */
package com.syteno.stencil.event.type;

import com.syteno.stencil.bean.SceneReqBean;

import java.util.ArrayList;

public class SceneListUpdateEventModel {

    private final ArrayList<SceneReqBean> mSceneReqBeen;

    public ArrayList<SceneReqBean> getSceneReqBeen() {
        return mSceneReqBeen;
    }

    public SceneListUpdateEventModel(ArrayList<SceneReqBean> sceneReqBeen) {
        mSceneReqBeen = sceneReqBeen;
    }
}
