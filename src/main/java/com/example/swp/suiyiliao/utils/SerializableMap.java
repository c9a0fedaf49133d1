/*
 * Wraps a string-keyed map in a Serializable holder so it can travel in an Intent's extras.
 */
package com.example.swp.suiyiliao.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a map in an Intent's extras.
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private HashMap<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        // Copying into a new HashMap keeps later changes to the caller's map out. A null map stays
        // null.
        this.map = map == null ? null : new HashMap<String, Object>(map);
    }
}
