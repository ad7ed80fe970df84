/*
 * Registers a user through the login screen's form with a master id preset in shared preferences,
 * then resets that user's password through RegisteredActivity started with TYPE 1. fill() types
 * the phone, code and password, submits, and waits for the given toast, so each step ends only
 * after the server has answered. Verification codes come from the server's lastCode after a
 * sendPhoneCode call made directly.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.feitianzhuan.mobile.utils.*;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.junit.Test;

public class RegisterPresenterTest extends AppTest {
    static void fill(Activity a, String phone, String code, String pw, String toast) {
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_code)).setText(code);
        ((TextView) a.findViewById(R.id.et_password)).setText(pw);
        a.findViewById(R.id.btn_submit).performClick();
        waitForToast(toast);
    }

    @Test
    public void registersWithMasterThenResets() throws Exception {
        long master = register(newPhone(), "").id;
        // The registration reads masterId and step; afterwards masterid must equal master and step
        // must be 0.
        SpUtils.sp().edit().putString("masterId", "" + master).putInt("step", 5).commit();
        String phone = newPhone();
        call("user/sendPhoneCode", "phone", phone);
        Activity a = start(LoginActivity.class);
        fill(a, phone, server.lastCode(phone), "pw", "注册成功");
        String token = UserManager.getUser().token;
        assertEquals(master, UserManager.getUser().masterid);
        // The default of 5 means a missing key fails; only an explicit reset to 0 passes.
        assertEquals(0, SpUtils.sp().getInt("step", 5));
        assertTrue(SpUtils.isLogin() && a.isFinishing());
        // Logs out first, so the reset path has to log the user in again by itself.
        SpUtils.setLogin(false);
        call("user/sendPhoneCode", "phone", phone);
        a = start(RegisteredActivity.class, new Intent(a, RegisteredActivity.class).putExtra("TYPE", 1));
        fill(a, phone, server.lastCode(phone), "new", "修改成功");
        // A different token shows the reset logged in afresh instead of keeping the stored user.
        assertNotEquals(token, UserManager.getUser().token);
        assertTrue(SpUtils.isLogin() && a.isFinishing());
    }
}
