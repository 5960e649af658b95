/*
 * Carries an int type code fixed at construction and returned by getTpye.
 */
package com.syteno.stencil.event.type;

public class UIUpdateEventModel {

    public static final int TYPE_HAS_NEW_MESSAGE = 909; //新消息到来
    /**
     * The -1 start value is always overwritten, since the only constructor assigns type.
     */
    private int type = -1;

    public UIUpdateEventModel(int type) {
        this.type = type;
    }

    public int getTpye() {
        return type;
    }

}
