/*
 * Carries one group id, fixed at construction and read through getGroupId.
 */
package com.syteno.stencil.event.type;

public class GroupDeviceJumpEventModel {

    private final long groupId;

    public GroupDeviceJumpEventModel(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
