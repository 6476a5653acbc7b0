/*
 * Checks the home dashboard and the Mine tab against what the backend returns. It calls
 * ApiService's services with the signed-in token, blocks on their RxJava results, and compares
 * that data with the views. Other tests cover how the home list follows refreshes, including a
 * switch to an empty second server and an offline restart that still shows the last kept data. A
 * guest is checked to be sent to login from each guarded tile.
 */
package com.alnonor.fapiao;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HomeData;
import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.model.MineData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.ui.activity.InvoiceDetailActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.SettingActivity;
import com.alnonor.fapiao.ui.activity.SplashActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.utils.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;

/**
 * Jobs 2 (home dashboard) and 11 (Mine tab), each run from the app's start against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMineJobsTest {

    @Test
    public void homeShowsTheSignedInUsersDashboardRefreshesAndOpensARow() {
        MainActivity main = start();
        signInDemo(main);
        tab(main, R.id.action_invoice);
        String token = AppUtils.getUserToken();
        // The dashboard is fetched directly, blocking on the observable, so the assertions compare
        // the views with exactly the data the server holds.
        HomeData served = ApiService.getInstance().initService(PostService.class).getHomeData(token)
                .toBlocking().first().getData();
        InvoiceTitleData title = served.getTitle();
        waitFor(() -> text(main, R.id.tv_title).equals(title.getTitleName()));
        // The second header line depends on the title type: type 1 shows the tax number, any other
        // type the phone number.
        assertEquals(title.getTitleType() == 1 ? "税号：" + title.getInvoiceNum() : "手机号：" + title.getMobilePhone(),
                text(main, R.id.tv_duty_code));
        HomeData.InvoicesBean newest = served.getInvoices().get(0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The newest invoice is expected at adapter position 1, not 0.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(newest.getSalesPart(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(newest.getPurchaser(), ((TextView) row.findViewById(R.id.consume_company)).getText().toString());
        // The amount field must equal the tax rate formatted to two decimals; a rate of 13.0, for
        // example, would read 13.00.
        assertEquals(String.format("%.2f", newest.getTaxRate()), ((TextView) row.findViewById(R.id.home_amount)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_add_invoice).getVisibility());
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, which must have three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // the dot follows the stand-in's unread messages, seen after a pull-to-refresh
        ApiService.getInstance().initService(PostService.class).getInfoCenter(token).toBlocking().first();
        pull(main.findViewById(R.id.refreshLayout), true);
        waitFor(() -> main.findViewById(R.id.iv_red).getVisibility() == View.GONE);
        ApiService.getInstance().initService(PostService.class)
                .handWork(token, "999900000000", "00000001", "20240101", "1.00", "123456").toBlocking().first();
        pull(main.findViewById(R.id.refreshLayout), true);
        waitFor(() -> main.findViewById(R.id.iv_red).getVisibility() == View.VISIBLE);

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        InvoiceDetailActivity detail = next(main, InvoiceDetailActivity.class);
        // The detail screen receives the invoice id as a string extra named data.
        assertEquals(newest.getId() + "", detail.getIntent().getStringExtra("data"));
        waitFor(() -> screen(detail).contains(newest.getSalesPart()));
    }

    @Test
    public void homeFollowsEachRefreshBetweenTheEmptyPanelAndTheListAndFallsBackOnItsCache() {
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tab(main, R.id.action_invoice);
        // An invoice is entered by hand for this new user, so its seller should appear in the list
        // after a refresh.
        ApiService.getInstance().initService(PostService.class).handWork(AppUtils.getUserToken(), "044031900111",
                "12345678", "20240315", "320.75", "61043824729457023618").toBlocking().first();
        String seller = "深圳市云帆餐饮有限公司";
        RefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        ShadowToast.reset();
        pull(refresh, true);
        // a user with no default title keeps the card's prompt, with no error
        waitFor(() -> screen(main).contains(seller));
        assertEquals("您常用的开票抬头", text(main, R.id.tv_title));
        // An empty toast after the reset means the refresh raised no error for a user without a
        // default title.
        assertEquals("", toast());
        // A second server, started with port 0, holds none of this user's invoices, so switching
        // to it must bring back the empty panel with its scan tile. The finally block stops it
        // even if the wait fails, and pointing back at the first server restores the list.
        BackendServer other = BackendServer.start(0);
        try {
            pointAt(other); // a server that holds none of this user's invoices
            pull(refresh, true);
            waitFor(() -> main.findViewById(R.id.tv_scan) != null && !screen(main).contains(seller));
        } finally {
            other.stop();
        }
        pointAt(backend());
        pull(refresh, true);
        waitFor(() -> screen(main).contains(seller));

        // offline, a new start shows the last home data kept
        goOffline();
        // After going offline, a new process and splash must still reach the main screen. The
        // network-failure toast shows, yet the home list keeps the seller from the last successful
        // load.
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitOut(2500);
        MainActivity offline = next(splash, MainActivity.class);
        waitFor(() -> ShadowToast.showedToast("网络连接失败，请稍后重试"));
        assertTrue(screen(offline).contains(seller));
    }

    @Test
    public void homeForAGuestShowsTheEmptyPanelAndEveryGuardedTileAsksForLogin() {
        MainActivity main = start();
        waitFor(() -> main.findViewById(R.id.tv_scan) != null);
        assertEquals("您常用的开票抬头", text(main, R.id.tv_title));
        assertEquals("快速添加常用开票抬头,方便开票", text(main, R.id.tv_duty_code));
        // Guests get no add-invoice button; any visibility other than VISIBLE passes.
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.tv_add_invoice).getVisibility());
        int[] guarded = {R.id.home_often_code, R.id.tv_invoice_check, R.id.invoice_recognition, R.id.mine_invoice,
                R.id.tv_invoice_title, R.id.iv_notice, R.id.tv_scan, R.id.tv_bind_phone, R.id.tv_mailbox,
                R.id.tv_wx_card, R.id.tv_photo};
        // Every guarded tile is tapped in turn, and each tap must start UserLoginActivity.
        for (int id : guarded) {
            tap(main, id);
            nextIntent(main, UserLoginActivity.class);
        }
    }

    @Test
    public void mineShowsTheStandInsCountsAndNameAndLeadsToSettings() {
        MainActivity main = start();
        signInDemo(main);
        tab(main, R.id.action_mine);
        // The counts come from OCRService's mine data for the same token, and the week, month and
        // year fields must match them. The final check requires at least one invoice this week and
        // a year count no lower than the month's.
        MineData expected = ApiService.getInstance().initService(OCRService.class)
                .getMineData(AppUtils.getUserToken()).toBlocking().first().getData();
        waitFor(() -> text(main, R.id.tv_name).equals(DEMO_PHONE));
        assertEquals(expected.getWeekCount() + "", text(main, R.id.tv_week_count));
        assertEquals(expected.getMonthCount() + "", text(main, R.id.tv_mouth_count));
        assertEquals(expected.getYearCount() + "", text(main, R.id.tv_year_count));
        assertTrue(expected.getWeekCount() >= 1 && expected.getYearCount() >= expected.getMonthCount());

        tap(main, R.id.tv_setting);
        // Settings is opened with the signed-in phone passed as its phone extra.
        assertEquals(DEMO_PHONE, nextIntent(main, SettingActivity.class).getStringExtra("phone"));
    }
}
