// Stand-in for the host server's reply.
package com.talrovio.onesdk.http.response;

public class RespDTO {
    public int code;
    public String msg;
    public Object data;

    public RespDTO(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
