package com.lormetor.richislands.event;

/**
 * Posted by the pay dialog once a payment has gone through. It carries nothing; the order
 * screens reload on it.
 */
public class PaySuccessEvent {
}
