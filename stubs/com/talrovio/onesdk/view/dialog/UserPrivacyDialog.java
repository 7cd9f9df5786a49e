// Stand-in for the host's privacy dialog: shows its platform_PRI_LINK argument with agree and decline.
package com.talrovio.onesdk.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class UserPrivacyDialog extends DialogFragment {
    private PrivacyListener mPrivacyListener;

    public void setmPrivacyListener(PrivacyListener privacyListener) {
        mPrivacyListener = privacyListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("platform_PRI_LINK"))
                .setPositiveButton("Agree", (dialog, which) -> mPrivacyListener.onClickResult(true))
                .setNegativeButton("Decline", (dialog, which) -> mPrivacyListener.onClickResult(false))
                .create();
    }
}
