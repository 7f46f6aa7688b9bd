/*
 * Serializes a String map into compact JSON object text.
 */
package com.syrorix.util;

import org.json.JSONObject;

import java.util.HashMap;

public class HashmapToJson {
    public String toJson(HashMap<String, String> map) {
        return new JSONObject(map).toString();
    }
}
