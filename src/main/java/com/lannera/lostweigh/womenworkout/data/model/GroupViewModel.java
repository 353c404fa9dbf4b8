/*
 * A tagged row: type tells how to cast data, which holds a different kind of object for each type.
 */
package com.lannera.lostweigh.womenworkout.data.model;

/**
 * One row of a grouped list: type 0 holds a GroupSectionModel, 1 a Fragment, 2 a View or a layout
 * id, 4 an ads Fragment.
 */
public class GroupViewModel {
    public int type;
    public Object data;

    public GroupViewModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /**
     * Cast by getType; a wrong cast throws ClassCastException.
     */
    public Object getData() {
        return data;
    }
}
