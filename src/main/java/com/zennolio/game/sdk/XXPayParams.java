/*
 * Immutable value holding one purchase as the game passes it to XXSDK.pay: the price, the game's
 * order id, a notify URL and two product texts.
 */
package com.zennolio.game.sdk;

/**
 * One order as the game asks for it. The price is in yuan.
 */
public class XXPayParams {
    /**
     * The price is in yuan as a double. The tests expect 0.29 to reach VivoUnionSDK as the amount
     * "29", which is whole fen.
     */
    private final double price;
    private final String orderID;
    private final String ntfUrl;
    private final String productName;
    private final String productDesc;

    public XXPayParams(double price, String orderID, String ntfUrl, String productName, String productDesc) {
        this.price = price;
        this.orderID = orderID;
        this.ntfUrl = ntfUrl;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getNtfUrl() {
        return ntfUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
