// Stand-in for the host's privacy agreement keeper: which way openProtocol goes.
package com.talrovio.onesdk.view.dialog;

public class PrivacyManager {
    private static String sContent;
    private static int sVersion;
    /**
     * The version of the privacy text that the user agreed to, -1 before any agreement.
     */
    private static int sAgreedVersion = -1;

    /**
     * The host sets its privacy text and version.
     */
    public static void setPrivacy(String content, int version) {
        sContent = content;
        sVersion = version;
    }

    public static void agree() {
        sAgreedVersion = sVersion;
    }

    public static void showPrivacy(SwitchPrivacyListener listener) {
        if (sAgreedVersion < 0) {
            listener.defaultPrivacy();
        } else if (sVersion > sAgreedVersion) {
            listener.updatePrivacy(sContent, sVersion);
        } else {
            listener.agreePrivacy();
        }
    }
}
