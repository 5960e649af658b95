/*
 * Groups menu rows into three lists: block_1, block_2 and block_top. Each list stays null until
 * its setter runs. The getters return the stored list itself, not a copy, so changes a caller
 * makes to it are seen here.
 */
package com.syteno.stencil.bean;

public class ServerMenuBean {
    private java.util.ArrayList<IMenuBean> block_1;
    private java.util.ArrayList<IMenuBean> block_2;
    private java.util.ArrayList<IMenuBean> block_top;

    public java.util.ArrayList<IMenuBean> getBlock_1() {
        return block_1;
    }

    public void setBlock_1(java.util.ArrayList<IMenuBean> block_1) {
        this.block_1 = block_1;
    }

    public java.util.ArrayList<IMenuBean> getBlock_2() {
        return block_2;
    }

    public void setBlock_2(java.util.ArrayList<IMenuBean> block_2) {
        this.block_2 = block_2;
    }

    public java.util.ArrayList<IMenuBean> getBlock_top() {
        return block_top;
    }

    public void setBlock_top(java.util.ArrayList<IMenuBean> block_top) {
        this.block_top = block_top;
    }
}
