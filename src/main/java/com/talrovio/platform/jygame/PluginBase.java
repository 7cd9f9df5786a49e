/*
 * Builds the JSON string holding game_id and sid that the login check sends to the server as a
 * token.
 */
package com.talrovio.platform.jygame;

import com.talrovio.android.framework.json.JSONException;
import com.talrovio.android.framework.json.JSONObject;

/**
 * 渠道登录校验参数组装
 */
public class PluginBase {
    public static String assembleLoginParam(String game_id, String sid) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_id", game_id);
            json.put("sid", sid);
        } catch (JSONException e) {
            // If a put fails, the error is only printed and the partly filled JSON is still
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }


}
