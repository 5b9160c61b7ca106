/*
 * Keeps items of any type in insertion order. getItems gives subclasses the live list itself.
 */
package com.teltario.draw.drawtoolspicker;

import java.util.LinkedList;
import java.util.List;

public class ItemStore {
    private List items = new LinkedList();

    public final void add(Object item) {
        items.add(item);
    }

    protected final List getItems() {
        return items;
    }
}
