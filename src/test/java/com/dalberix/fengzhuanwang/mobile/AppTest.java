package com.dalberix.fengzhuanwang.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StandInServer;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tests' one shared helper: an in-process stand-in server per test, the last LoginEvent, and ways to wait on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected LoginEvent event;
    private int phones;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        serverUp(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        server.stop();
        EventBus.getDefault().unregister(this);
    }

    /** Points the program's requests at the server, or at a closed port (the network is down). */
    public void serverUp(boolean up) {
        System.setProperty("wzhuan.server", "http://127.0.0.1:" + (up ? server.port() : 1));
    }

    @Subscribe
    public void onLoginEvent(LoginEvent e) {
        event = e;
    }

    /** Runs the main looper until the condition holds (answers arrive from a background thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The class of the next activity started, or null. */
    public static Class<?> nextStarted() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a view tree, one string. */
    public static String texts(View v) {
        StringBuilder all = new StringBuilder();
        if (v instanceof TextView) all.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Calls the stand-in server directly and answers its data. */
    public JsonElement call(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/wzhuanApp/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** A new phone number for each user of a test. */
    public String newPhone() {
        return String.format("138%08d", ++phones);
    }

    /** Registers a new user on the server (with a master, or none when masterId is "") and answers it. */
    public UserInfo register(String phone, String masterId) throws Exception {
        call("user/sendPhoneCode", "phone", phone);
        JsonElement user = call("user/register", "phone", phone, "password", "pw", "code", server.lastCode(phone),
                "nickName", "u" + phone.substring(7), "masterId", masterId);
        return new Gson().fromJson(user, UserInfo.class);
    }

    /** Registers a new user and logs the program in as that user. */
    public UserInfo login() throws Exception {
        UserInfo user = register(newPhone(), "");
        SpUtils.setLogin(true);
        AppUtils.saveUser(user);
        return user;
    }
}
