package com.dalberix.fengzhuanwang.mobile.modle.activity;

/** The register screen, opened wherever the program asks the user to log in. */
public class LoginActivity2 extends RegisterActivity {
}
