package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for placing an order. The goods id, pay type and auto-pay value are sent under
 * snake_case keys, and the channel is written into the field inherited from RequestBase.
 */
public class OrderRequest extends RequestBase {
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("auto_pay")
    private String autoPay;

    public OrderRequest(String goodsId, String payType, String autoPay, String channel) {
        this.goodsId = goodsId;
        this.payType = payType;
        this.autoPay = autoPay;
        // channel is private in RequestBase, so the constructor stores it through the inherited
        // setter, because this class has no channel field of its own.
        setChannel(channel);
    }

    public String getAutoPay() {
        return autoPay;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getPayType() {
        return payType;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
