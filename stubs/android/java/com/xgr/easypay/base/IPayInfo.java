// Stand-in for easypay (com.xgr.easypay): what a payment channel is given to pay with.
package com.xgr.easypay.base;

public interface IPayInfo {
}
