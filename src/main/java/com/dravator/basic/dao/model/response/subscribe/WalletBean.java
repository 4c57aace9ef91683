package com.dravator.basic.dao.model.response.subscribe;

/**
 * One figure of the wallet card: its value, its name and, for the balance, the card's pay type.
 */
public class WalletBean {
    private String value;
    private String name;
    private int payType;

    public WalletBean(String value, String name) {
        this(value, name, 0);
    }

    public WalletBean(String value, String name, int payType) {
        this.value = value;
        this.name = name;
        this.payType = payType;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }
}
