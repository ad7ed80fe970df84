// Stand-in for the RxEasyHttp library (not served): the second name the app uses for EasyHttp.
package com.zhouyou.http;

public class b_2 extends EasyHttp {
}
