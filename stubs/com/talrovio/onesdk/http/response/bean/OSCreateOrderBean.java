// Stand-in for the host server's new order.
package com.talrovio.onesdk.http.response.bean;

public class OSCreateOrderBean {
    private final String order_id;
    private final int amount;
    private final String real_pid;
    private final String extra;

    public OSCreateOrderBean(String order_id, int amount, String real_pid, String extra) {
        this.order_id = order_id;
        this.amount = amount;
        this.real_pid = real_pid;
        this.extra = extra;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getAmount() {
        return amount;
    }

    public String getReal_pid() {
        return real_pid;
    }

    public String getExtra() {
        return extra;
    }
}
