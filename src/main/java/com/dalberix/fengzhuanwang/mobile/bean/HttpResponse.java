package com.dalberix.fengzhuanwang.mobile.bean;

import com.zhouyou.http.model.ApiResult;

/** The server's answer: code, msg, data. */
public class HttpResponse<T> extends ApiResult<T> {
}
