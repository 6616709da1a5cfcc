// Stand-in for OkGo 3.x (com.lzy.okgo): the text parameters of a request, in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    /** Read by the request when it builds its body. */
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(Map<String, String> params) {
        if (params != null) values.putAll(params);
    }
}
