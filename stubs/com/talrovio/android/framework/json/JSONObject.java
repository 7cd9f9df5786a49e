// Stand-in for the host's JSON object: hands the work on to Android's org.json.
package com.talrovio.android.framework.json;

public class JSONObject {
    private final org.json.JSONObject mJson;

    public JSONObject() {
        mJson = new org.json.JSONObject();
    }

    public JSONObject(String text) throws JSONException {
        try {
            mJson = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject put(String key, Object value) throws JSONException {
        try {
            mJson.put(key, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * The value, or null where there is none.
     */
    public String getString(String key) {
        return mJson.has(key) ? mJson.optString(key) : null;
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
