package com.lormetor.richislands.event;

/**
 * Posted after an order changed. type tells the order lists which tabs to reload: 1 cancelled,
 * 3 refund asked, 4 receipt confirmed, 5 deleted.
 */
public class OrderStatusEvent {
    public int type;

    public OrderStatusEvent(int type) {
        this.type = type;
    }
}
