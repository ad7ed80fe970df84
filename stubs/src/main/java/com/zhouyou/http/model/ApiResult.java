// Stand-in for the RxEasyHttp library (not served): the shape of every answer, {"code","msg","data"}.
package com.zhouyou.http.model;

public class ApiResult<T> {
    public int code;
    public String msg;
    public T data;
}
