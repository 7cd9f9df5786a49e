// Stand-in for the 9game SDK's order: the stand-in never pays, so no pay way is ever chosen.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
    private final String mOrderId;
    private final float mOrderAmount;

    public OrderInfo(String orderId, float orderAmount) {
        mOrderId = orderId;
        mOrderAmount = orderAmount;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public float getOrderAmount() {
        return mOrderAmount;
    }

    public String getPayWayName() {
        return "";
    }

    public int getPayWay() {
        return 0;
    }
}
