// Stand-in for the RxEasyHttp library (not served): the error handed to the callback, with the
// server's code and message (code -1 for a network failure).
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
