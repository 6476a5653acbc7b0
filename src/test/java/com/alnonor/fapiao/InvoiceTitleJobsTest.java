/*
 * Drives the invoice-title screens from the app's start: the list, pending titles, adding with
 * form validation, editing, deleting, and the title screen with its QR image and share. Tests on
 * the demo user's seeded titles start their own BackendServer on port 0 and point the app at it;
 * @After stops it. Tests with a new user use the shared backend. titleList opens the list and
 * waits for the expected text, row finds a row by its text, and personalForm reaches the personal
 * form's fragment view.
 */
package com.alnonor.fapiao;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.fapiao.ui.activity.AddInvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleListActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.TitleEditActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import backend.BackendServer;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;

/**
 * Jobs 22-28: the invoice title list, pending titles, adding, editing and deleting a title, and the
 * title screen with its QR image and sharing, each run from the app's start against the stand-in.
 * Jobs on the demo user's seeded titles run on a backend of their own, so that no other test
 * sees them changed.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitleJobsTest {

    /**
     * Set only by signedInAsDemo, so it stays null in tests that sign in a new user. JUnit makes a
     * fresh instance for each test, so it never carries over.
     */
    private BackendServer own;

    @After
    public void stopOwnBackend() {
        if (own != null) {
            own.stop();
        }
    }

    @Test
    public void titleListShowsCompanyAndPersonalRowsWithTheDefaultTag() {
        // The default tag may appear only on the company row: the personal row is checked both for
        // its phone and for having no default tag.
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        String rows = screen(list);
        assertTrue(rows, rows.contains("北京安诺信息技术有限公司 | 企业 | 默认 | 税号：91110108MA01ABCD2X"));
        assertTrue(rows, rows.contains("张三 | 个人 | 手机号：13800000000"));
        assertFalse(rows, rows.contains("个人 | 默认"));
    }

    @Test
    public void pendingTitleIsAcceptedAndAnotherRejected() {
        // The seeded pending title shows in a banner. Accepting it adds it and brings up the next
        // pending title; ignoring that one hides the banner, and the accepted title then lists as
        // a company row.
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        assertTrue(screen(list), screen(list).contains("上海申江贸易有限公司 | 91310115MA1K3XYZ8P"));
        tap(list, R.id.btn_add);
        waitFor(() -> toast().equals("已添加该抬头") && screen(list).startsWith("发票抬头 | 李四 | 添加"));

        tap(list, R.id.btn_cancel);
        waitFor(() -> toast().equals("已忽略该抬头") && !screen(list).contains("李四"));
        assertEquals(View.GONE, list.findViewById(R.id.rl_check_title).getVisibility());
        assertTrue(screen(list), screen(list).contains("上海申江贸易有限公司 | 企业 | 税号：91310115MA1K3XYZ8P"));
    }

    @Test
    public void companyAndPersonalTitlesAreAdded() {
        MainActivity main = signedInNew();
        InvoiceTitleListActivity list = titleList(main, "暂无发票抬头");

        tap(list, R.id.iv_right);
        AddInvoiceTitleActivity add = next(list, AddInvoiceTitleActivity.class);
        type(add, R.id.et_title_name, "深圳南山科技有限公司");
        type(add, R.id.et_invoice_code, "91440300MA5DEFGH1K");
        // Ticking cb_choose makes the new title the default, which the list shows as the default
        // tag.
        tap(add, R.id.cb_choose);
        tap(add, R.id.tv_right);
        waitFor(() -> add.isFinishing() && toast().equals("添加成功"));
        waitFor(() -> screen(list).contains("深圳南山科技有限公司 | 企业 | 默认 | 税号：91440300MA5DEFGH1K"));

        tap(list, R.id.iv_right);
        AddInvoiceTitleActivity personal = next(list, AddInvoiceTitleActivity.class);
        tap(personal, R.id.rb_personal);
        // The personal form reuses the name field's id, so its fields are filled through that
        // fragment's own view.
        typeIn(personalForm(personal), R.id.et_title_name, "王五");
        typeIn(personalForm(personal), R.id.et_mobil_phone, "13912345678");
        tap(personal, R.id.tv_right);
        waitFor(() -> personal.isFinishing() && screen(list).contains("王五 | 个人 | 手机号：13912345678"));
    }

    @Test
    public void titleFormsRefuseAnEmptyNameAWrongTaxNumberAndAWrongPhone() {
        // Each submit fixes one field and meets the next rule: empty name, missing tax number, 17
        // characters instead of 18, then for a personal title a missing phone and a 10-digit
        // phone.
        InvoiceTitleListActivity list = titleList(signedInNew(), "暂无发票抬头");
        int added = count(backend().log(), "title/add");
        tap(list, R.id.iv_right);
        AddInvoiceTitleActivity add = next(list, AddInvoiceTitleActivity.class);
        tap(add, R.id.tv_right);
        assertEquals("请输入抬头名称", toast());
        type(add, R.id.et_title_name, "深圳南山科技有限公司");
        tap(add, R.id.tv_right);
        assertEquals("请输入税号", toast());
        type(add, R.id.et_invoice_code, "91440300MA5DEFGH1");
        tap(add, R.id.tv_right);
        assertEquals("请输入正确的18位税号", toast());

        tap(add, R.id.rb_personal);
        View personal = personalForm(add);
        typeIn(personal, R.id.et_title_name, "王五");
        tap(add, R.id.tv_right);
        assertEquals("请输入手机号", toast());
        typeIn(personal, R.id.et_mobil_phone, "2391234567");
        tap(add, R.id.tv_right);
        assertEquals("请输入正确的手机号", toast());
        waitOut(500);
        assertFalse(add.isFinishing());
        // Counting title/add in the log before and after proves that no rejected form reached the
        // backend.
        assertEquals("no title was sent", added, count(backend().log(), "title/add"));
    }

    @Test
    public void titleIsEditedFromTheList() {
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        tap(row(list, "张三").findViewById(R.id.tv_edit));
        TitleEditActivity edit = next(list, TitleEditActivity.class);
        // The edit screen is ready once its right-hand button reads as submit. Ticking cb_choose
        // moves the default tag to the edited personal title.
        waitFor(() -> "提交".equals(text(edit, R.id.tv_right)));
        assertEquals("13800000000", text(edit, R.id.et_mobil_phone));
        type(edit, R.id.et_title_name, "张三丰");
        tap(edit, R.id.cb_choose);
        tap(edit, R.id.tv_right);
        waitFor(() -> edit.isFinishing() && screen(list).contains("张三丰 | 个人 | 默认 | 手机号：13800000000"));
        assertTrue(screen(list).contains("北京安诺信息技术有限公司 | 企业 | 税号："));
    }

    @Test
    public void titleIsDeletedFromTheListAndFromItsScreen() {
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        tap(row(list, "张三").findViewById(R.id.tv_delete));
        // The row's delete button asks for confirmation first. The second deletion, from the title
        // screen, leaves the list empty.
        assertTrue(dialog(), dialog().contains("确定删除该发票抬头吗？"));
        tapDialog(R.id.tv_dialog_right);
        waitFor(() -> !screen(list).contains("张三"));

        tap(row(list, "北京安诺信息技术有限公司"));
        InvoiceTitleActivity title = next(list, InvoiceTitleActivity.class);
        waitFor(() -> text(title, R.id.tv_name1).equals("北京安诺信息技术有限公司"));
        tap(title, R.id.btn_delete);
        tapDialog(R.id.tv_dialog_right);
        waitFor(() -> title.isFinishing() && toast().equals("删除成功"));
        waitFor(() -> screen(list).contains("暂无发票抬头"));
    }

    @Test
    public void titleScreenShowsTheTitleAndItsQrImageDownloadedOnce() {
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        tap(row(list, "北京安诺信息技术有限公司"));
        InvoiceTitleActivity title = next(list, InvoiceTitleActivity.class);
        waitFor(() -> ((ImageView) title.findViewById(R.id.iv_code)).getDrawable() != null);
        String shown = screen(title);
        assertTrue(shown, shown.contains("91110108MA01ABCD2X"));
        assertTrue(shown, shown.contains("0200001234567890123"));
        // The QR image is saved as exactly one file ending in title.png under
        // download/test/document. Opening the title again must reuse it, so the log shows only one
        // GET for it.
        File[] files = new File(Environment.getExternalStorageDirectory(), "download/test/document").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("title.png") && files[0].length() > 0);

        title.finish();
        tap(row(list, "北京安诺信息技术有限公司"));
        InvoiceTitleActivity again = next(list, InvoiceTitleActivity.class);
        waitFor(() -> ((ImageView) again.findViewById(R.id.iv_code)).getDrawable() != null);
        assertEquals(1, count(own.log(), "GET /ticket/files/title/"));
    }

    @Test
    public void titleIsSharedToWeixin() {
        InvoiceTitleListActivity list = titleList(signedInAsDemo(), "企业");
        tap(row(list, "张三"));
        InvoiceTitleActivity title = next(list, InvoiceTitleActivity.class);
        waitFor(() -> text(title, R.id.tv_name6).equals("13800000000"));
        tap(title, R.id.tv_right);
        assertTrue(dialog(), dialog().contains("分享到 | 微信"));
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The first item of the share dialog's list is the one labelled for WeChat (微信), checked
        // on the dialog text above.
        board.getListView().performItemClick(null, 0, 0);
        waitFor(() -> toast().equals("分享成功"));
    }

    @Test
    public void offlineTheListStopsRefreshingAndATitleNotYetLoadedIgnoresEditDeleteAndShare() {
        // Goes offline right after sign-in, so the list loads nothing and a refresh pull must
        // return to RefreshState.None instead of spinning forever.
        MainActivity main = signedInAsDemo();
        goOffline();
        InvoiceTitleListActivity list = titleList(main, "暂无发票抬头");
        RefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        pull(refresh, true);
        waitFor(() -> refresh.getState() == RefreshState.None);

        // Back online, the list loads. Offline again, the title screen cannot load its title, so
        // edit must start nothing, delete must not finish the screen, and share must not succeed.
        pointAt(own);
        pull(refresh, true);
        waitFor(() -> screen(list).contains("企业"));
        goOffline();
        tap(row(list, "北京安诺信息技术有限公司"));
        InvoiceTitleActivity title = next(list, InvoiceTitleActivity.class);
        tap(title, R.id.btn_edit);
        assertNull(started(title));
        tap(title, R.id.btn_delete);
        tapDialog(R.id.tv_dialog_right);
        tap(title, R.id.tv_right);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        assertFalse(title.isFinishing());
        assertNotEquals("分享成功", toast());
    }

    // ---- helpers

    private static MainActivity signedInNew() {
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        return main;
    }

    /** Signs in the demo user, on a backend of this test's own, through the password login screen. */
    private MainActivity signedInAsDemo() {
        // The backend is started and pointed at before the sign-in, so the demo user's session and
        // seeded titles live on this test's own server.
        MainActivity main = start();
        own = BackendServer.start(0);
        pointAt(own);
        signInDemo(main);
        return main;
    }

    /** From the home tab's 发票抬头 to the title list, once it shows what the stand-in answered. */
    private static InvoiceTitleListActivity titleList(MainActivity main, String loaded) {
        // The invoice tab is selected first so that the title entry on the home screen can be
        // tapped.
        tab(main, R.id.action_invoice);
        tap(main, R.id.tv_invoice_title);
        InvoiceTitleListActivity list = next(main, InvoiceTitleListActivity.class);
        waitFor(() -> screen(list).contains(loaded));
        return list;
    }

    private static View row(InvoiceTitleListActivity list, String name) {
        // Searches only the laid-out children. A match must also hold tv_edit, so text outside a
        // title row, such as the pending banner, is skipped.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            rows.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty() && rows.getChildAt(i).findViewById(R.id.tv_edit) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name + ": " + screen(list));
    }

    private static View personalForm(Activity add) {
        // Takes the second fragment of the add or edit screen as the personal form.
        return ((android.support.v4.app.FragmentActivity) add).getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static void typeIn(View form, int id, String text) {
        ((android.widget.TextView) form.findViewById(id)).setText(text);
    }

    private static void tapDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }
}
