// Stand-in for the host's JSON helpers.
package com.talrovio.android.framework;

import com.google.gson.Gson;
import com.talrovio.android.framework.json.JSONException;
import com.talrovio.android.framework.json.JSONObject;

public class JsonUtils {
    /**
     * The object of the text, or null for null, blank or unparseable text.
     */
    public static JSONObject parseObject(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }
}
