/*
 * Drives MainActivity's home screen: the notice dialog, the paged article list in the first tab,
 * the category popup, and the account and guide buttons. list() digs the RecyclerView out of a
 * fragment's recycler_view container. row() binds one adapter position into a new holder and
 * returns its text; binding the last row, position 10, makes the list ask for its next page.
 * serverUp() switches requests between the server and a closed port to force a network error.
 * RankingViewModelTest reuses list() and row().
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.*;
import com.dalberix.fengzhuanwang.mobile.*;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.VideoListFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeViewModelTest extends AppTest {
    static RecyclerView list(Fragment f) {
        // recycler_view is a container; the RecyclerView is the first child of its first child.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.recycler_view)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Binding by hand reads positions that may not be laid out; each row view is a TextView.
     */
    static String row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        var h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return ((TextView) h.itemView).getText().toString();
    }

    @Test
    public void tabsPagesNoticePopupAndPages() throws Exception {
        var a = start(MainActivity.class);
        waitFor(() -> texts(a.findViewById(R.id.tab_layout)).equals("热点|娱乐|生活|") && ShadowDialog.getLatestDialog() != null);
        var notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_commit).performClick();
        assertFalse(notice.isShowing());

        ViewPager pager = a.findViewById(R.id.view_pager);
        var f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Waits for the fragment's view and the first load of 11 items.
        waitFor(() -> f.getView() != null && list(f).getAdapter().getItemCount() == 11);
        var rv = list(f);
        assertEquals("今日要闻速览", row(rv, 0));
        // With the server unreachable, binding the last row requests the next page and fails into
        // the error text.
        serverUp(false);
        row(rv, 10);
        waitFor(() -> text(f.getView(), R.id.tv_error).startsWith("网络错误"));
        serverUp(true);
        // Binding position 10 again retries; the next page takes the count from 11 to 13.
        row(rv, 10);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        ((VideoListFragment) f).viewModel.onRefresh();
        // Refreshing drops the extra page and brings the count back to 11; binding row 10 then
        // pages again to 13.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        row(rv, 10);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);

        a.findViewById(R.id.tv_category).performClick();
        var popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Opening the popup dims the window to half alpha; choosing its third entry selects page
        // 2, closes the popup and restores alpha 1.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0);
        ((ViewGroup) popup.getContentView()).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(popup.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
        for (int i : new int[] {0, 2, 0}) pager.setCurrentItem(i, false); // tabs chosen again, each scroll ended
        // Coming back to tab 0 rebuilds the list: a new RecyclerView, loaded again to 11 rows.
        waitFor(() -> list(f) != rv && list(f).getAdapter().getItemCount() == 11);
        assertEquals("今日要闻速览", row(list(f), 0));

        a.findViewById(R.id.tv_account).performClick();
        // Logged out, the account button opens the login screen; after login() it opens the
        // profile.
        assertEquals(LoginActivity2.class, nextStarted());
        login();
        a.findViewById(R.id.tv_account).performClick();
        assertEquals(ProfileActivity.class, nextStarted());
        a.findViewById(R.id.tv_guide).performClick();
        assertEquals("新手指导", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }
}
