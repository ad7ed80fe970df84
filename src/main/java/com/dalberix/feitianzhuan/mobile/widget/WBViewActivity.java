/*
 * Screen that opens with a title and url passed as Intent extras and loads that url into its
 * WebView.
 */
package com.dalberix.feitianzhuan.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;

/** A title and a web page. */
public class WBViewActivity extends AppCompatActivity {
    public static void open(Context context, String title, String url) {
        context.startActivity(new Intent(context, WBViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /**
     * Delegates to open with only the title and url.
     */
    public static void start(Context context, String title, String url, String extra) {
        open(context, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Both extras are read from the launching Intent; open is the way they get set.
        setTitle(getIntent().getStringExtra("title"));
        // Uses the base package's StatusBarUtils, not the one in this package.
        StatusBarUtils.setTitleBar(findViewById(R.id.title_bar), this);
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
