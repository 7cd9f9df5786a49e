// Stand-in for the host's order request from the game: the amount is in fen.
package com.talrovio.onesdk.http.request;

public class ReqSDKOrderParams {
    private String productId;
    private int amount;
    private String extra;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
