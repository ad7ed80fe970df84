package com.dalberix.fengzhuanwang.mobile.bean;

/** The server's answer: code, msg, data. */
public class BaseResponse<T> extends HttpResponse<T> {
}
