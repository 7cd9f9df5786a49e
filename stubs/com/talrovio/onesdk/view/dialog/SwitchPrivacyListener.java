// Stand-in for the host's listener of the three ways the privacy agreement can go.
package com.talrovio.onesdk.view.dialog;

public interface SwitchPrivacyListener {
    void updatePrivacy(String protocolContent, int versionCode);

    void defaultPrivacy();

    void agreePrivacy();
}
