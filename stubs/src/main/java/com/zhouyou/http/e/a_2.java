// Stand-in for the RxEasyHttp library (not served): the error handed to the callback, with the
// server's code and message (code -1 for a network failure).
package com.zhouyou.http.e;

public class a_2 extends Exception {
    private final int code;

    public a_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
