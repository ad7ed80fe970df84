/*
 * An immutable value saying whether the user is logged in.
 */
package com.dalberix.feitianzhuan.mobile.event;

public class LoginEvent {
    public final boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
