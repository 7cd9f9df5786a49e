// Stand-in for the host's game data: strings that the game sets by key.
package com.talrovio.onesdk.platform.internal.data;

import java.util.HashMap;
import java.util.Map;

public class GameParams {
    private final Map<String, String> mData = new HashMap<>();

    public void setData(String key, String value) {
        mData.put(key, value);
    }

    public String getData(String key, String fallback) {
        return mData.getOrDefault(key, fallback);
    }

    public String getAccountId() {
        return mData.get("account_id");
    }

    public String getRoleId() {
        return mData.get("role_id");
    }

    public String getRoleName() {
        return mData.get("role_name");
    }

    public String getRoleLevel() {
        return mData.get("role_level");
    }

    public String getSpServerId() {
        return mData.get("sp_server_id");
    }

    public String getServerName() {
        return mData.get("server_name");
    }
}
