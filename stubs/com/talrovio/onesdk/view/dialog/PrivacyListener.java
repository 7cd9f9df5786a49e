// Stand-in for the host's listener of the privacy dialog.
package com.talrovio.onesdk.view.dialog;

public interface PrivacyListener {
    void onClickResult(boolean isAgreePrivacy);
}
