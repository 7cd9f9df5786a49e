// Stand-in for the host's JSON error.
package com.talrovio.android.framework.json;

public class JSONException extends Exception {
    public JSONException(Throwable cause) {
        super(cause);
    }
}
