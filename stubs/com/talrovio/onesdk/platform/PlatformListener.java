// Stand-in for the host library's listeners.
package com.talrovio.onesdk.platform;

public interface PlatformListener {
    interface protocolCallBack {
        void finish();
    }
}
