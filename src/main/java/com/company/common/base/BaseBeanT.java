package com.company.common.base;

/**
 * Envelope of every reply: code 1 is success, code 0 a failure whose msg is shown to the user,
 * and code 401 a token that has expired or was never given. data is the screen's bean.
 */
public class BaseBeanT<T> {
    public int code;
    public String msg;
    public T data;
}
