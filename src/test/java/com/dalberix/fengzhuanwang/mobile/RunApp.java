package com.dalberix.fengzhuanwang.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalberix.fengzhuanwang.mobile.modle.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the start. Starts one of the program's launchers (setting launcher) under Robolectric (its host here), lets
 * the answers of the server (setting wzhuan.server) arrive, and prints the texts on the screen.
 * Robolectric only runs inside a JUnit runner, so main() runs one. Run: mvn -q test-compile exec:exec@run-app [-Dlauncher=<activity class>]
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launch.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // the manifest has three launchers: the setting launcher chooses one (default: MainActivity)
            Class<? extends Activity> cls = Class.forName(System.getProperty("launcher", MainActivity.class.getName())).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls).setup().get();
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + cls.getName());
            print(a.getWindow().getDecorView(), "");
        }

        private static void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
            if (v instanceof TextView) {
                System.out.println(indent + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
            } else if (!id.isEmpty()) {
                System.out.println(indent + v.getClass().getSimpleName() + id);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
