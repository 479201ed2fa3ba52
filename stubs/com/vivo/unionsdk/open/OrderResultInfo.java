// Stand-in for the vivo union SDK, which no registry serves: only the members this project calls.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String cpOrderNumber;
    private final String transNo;
    private final int orderStatus;

    public OrderResultInfo(String cpOrderNumber, String transNo, int orderStatus) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
        this.orderStatus = orderStatus;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
