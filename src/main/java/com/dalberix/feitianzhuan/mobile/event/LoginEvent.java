package com.dalberix.feitianzhuan.mobile.event;

public class LoginEvent extends com.dalberix.fengzhuanwang.mobile.event.LoginEvent {
    public LoginEvent(boolean loggedIn) {
        super(loggedIn);
    }
}
