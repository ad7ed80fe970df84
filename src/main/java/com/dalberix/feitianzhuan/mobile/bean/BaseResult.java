/*
 * Server response type under this package's name, adding nothing to HttpResponse.
 */
package com.dalberix.feitianzhuan.mobile.bean;

import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;

public class BaseResult<T> extends HttpResponse<T> {
}
