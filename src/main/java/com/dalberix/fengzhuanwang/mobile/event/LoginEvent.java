/*
 * Subclasses another package's LoginEvent and passes the logged-in flag straight through.
 */
package com.dalberix.fengzhuanwang.mobile.event;

public class LoginEvent extends com.dalberix.feitianzhuan.mobile.event.LoginEvent {
    public LoginEvent(boolean loggedIn) {
        super(loggedIn);
    }
}
