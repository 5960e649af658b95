/*
 * Immutable room value whose equals and hashCode both use id and name, so equal rooms hash alike.
 */
package com.syteno.stencil.bean;

/**
 * A room as a page of the device pager: equal when id and name are.
 */
public class RoomUIBean {

    private final long id;
    private final String name;

    public RoomUIBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoomUIBean)) {
            return false;
        }
        RoomUIBean other = (RoomUIBean) o;
        // Two null names count as equal; a null name and a non-null name do not.
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Example: id 3 with a null name gives 3 × 31 + 0 = 93.
        return Long.valueOf(id).hashCode() * 31 + (name == null ? 0 : name.hashCode());
    }
}
