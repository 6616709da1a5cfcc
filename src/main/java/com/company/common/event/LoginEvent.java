package com.company.common.event;

/**
 * Posted when the session changes: type 1 is a login, type 2 a logout.
 */
public class LoginEvent {
    public int type;

    public LoginEvent(int type) {
        this.type = type;
    }
}
