/*
 * Fluent builder over one map: pick the map kind once, chain append calls, then read the map. A
 * repeated key replaces the earlier value. The unsorted form keeps first-insertion order, and the
 * sorted form throws on a null key. getParams returns the live map, so later appends show in it.
 */
package com.solvero.zhumadian.tourism.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a request's parameter map; sorted keeps the keys in alphabetical order.
 */
public class RequestParams {
    private final Map<String, Object> params;

    private RequestParams(boolean sorted) {
        params = sorted ? new TreeMap<>() : new LinkedHashMap<>();
    }

    public static RequestParams buildParams(boolean sorted) {
        return new RequestParams(sorted);
    }

    public RequestParams append(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
