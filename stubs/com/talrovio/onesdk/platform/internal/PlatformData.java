// Stand-in for the host's store of the game's data.
package com.talrovio.onesdk.platform.internal;

import com.talrovio.onesdk.platform.internal.data.GameParams;

public class PlatformData {
    private static final PlatformData sInstance = new PlatformData();
    private final GameParams mGameData = new GameParams();

    public static PlatformData getInstance() {
        return sInstance;
    }

    public GameParams getGameData() {
        return mGameData;
    }
}
