// Stand-in for the host's listener of a server reply.
package com.talrovio.onesdk.platform.internal.callback;

import com.talrovio.onesdk.http.response.RespDTO;

public interface OSCommonListener {
    void onFinish(RespDTO data);
}
