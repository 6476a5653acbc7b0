/*
 * Runs the home screen's collection shortcuts end to end: binding and deleting an extra phone
 * number, binding and deleting a mailbox, the input checks that refuse bad numbers, addresses and
 * codes, and importing card invoices into My Invoices. Each test begins with homeShortcut, which
 * starts the app, signs a fresh user in and taps one shortcut. It then follows the chain of
 * screens with next, reading verification codes through codeSentTo instead of a real message.
 * invoiceRows counts the imported invoices from the rows the list has laid out.
 */
package com.alnonor.fapiao;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnonor.fapiao.ui.activity.BindMailboxActivity;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;
import com.alnonor.fapiao.ui.activity.ConnectMailboxActivity;
import com.alnonor.fapiao.ui.activity.ConnectPhoneActivity;
import com.alnonor.fapiao.ui.activity.GetWeiXinCardActivity;
import com.alnonor.fapiao.ui.activity.IdentifyingCodeMailActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.MyInvoiceActivity;
import com.alnonor.fapiao.ui.activity.PostWXCardToUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;

/**
 * Jobs 29-31: binding an extra phone and a mailbox that invoices are collected from, and importing
 * invoices from the WeChat card package, each from the app's start through the home screen's
 * shortcuts of a new user, against the stand-in backend and its WeChat API.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    @Test
    public void extraPhoneIsBoundWithItsCodeListedAndDeleted() {
        BindPhoneActivity phones = next(homeShortcut(R.id.tv_bind_phone), BindPhoneActivity.class);
        tap(phones, R.id.tv_add_phone);
        ConnectPhoneActivity connect = next(phones, ConnectPhoneActivity.class);
        String phone = newPhone();
        type(connect, R.id.et_mobil_phone, phone);
        // The code is requested before the code field is filled, so codeSentTo is only asked for a
        // number that has had a code sent.
        askForCode(connect);
        type(connect, R.id.et_identifying_code, codeSentTo(phone));
        tap(connect, R.id.tv_submit);
        // Both must hold at once: the connect screen has finished and the success toast is shown.
        // The list screen is awaited separately because it refreshes after the bind.
        waitFor(() -> connect.isFinishing() && toast().equals("绑定成功"));
        waitFor(() -> screen(phones).contains(phone));

        // findViewById returns the first delete control in the list. The confirm dialog's right
        // button then carries out the delete, and the number must drop off the list.
        tap(phones, R.id.tv_bind_delete);
        assertTrue(dialog(), dialog().contains("确定删除该手机号吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        waitFor(() -> !screen(phones).contains(phone));
    }

    @Test
    public void phoneBindingRefusesAWrongNumberAndAWrongCode() {
        BindPhoneActivity phones = next(homeShortcut(R.id.tv_bind_phone), BindPhoneActivity.class);
        tap(phones, R.id.tv_add_phone);
        ConnectPhoneActivity connect = next(phones, ConnectPhoneActivity.class);
        // A ten-digit number is refused before any request. Both the code button and submit raise
        // the same toast, and no code is asked for.
        type(connect, R.id.et_mobil_phone, "2391234567");
        tap(connect, R.id.tv_identifying_code);
        assertEquals("请输入正确的手机号", toast());
        tap(connect, R.id.tv_submit);
        assertEquals("请输入正确的手机号", toast());

        String phone = newPhone();
        type(connect, R.id.et_mobil_phone, phone);
        askForCode(connect);
        // This guarantees a wrong code: if the real one happens to be all zeros, all ones are
        // typed instead, so the typed code never matches.
        type(connect, R.id.et_identifying_code, codeSentTo(phone).equals("000000") ? "111111" : "000000");
        tap(connect, R.id.tv_submit);
        waitFor(() -> toast().equals("验证码错误"));
        // The half-second pause gives a late list refresh time to happen, so the number's absence
        // from the list screen is meaningful and not just early.
        waitOut(500);
        assertFalse(screen(phones), screen(phones).contains(phone));
    }

    @Test
    public void mailboxIsBoundWithItsMailedCodeListedAndDeleted() {
        BindMailboxActivity mails = next(homeShortcut(R.id.tv_mailbox), BindMailboxActivity.class);
        tap(mails, R.id.tv_add_phone);
        ConnectMailboxActivity connect = next(mails, ConnectMailboxActivity.class);
        // The address is built from newPhone, so each test binds its own mailbox rather than one
        // bound earlier.
        String mail = "u" + newPhone() + "@example.com";
        type(connect, R.id.et_mobil_phone, mail);
        tap(connect, R.id.tv_identifying_code);
        // Unlike the phone flow, the mail code is typed on a separate screen opened by the code
        // button. A successful submit closes both that screen and the address screen.
        IdentifyingCodeMailActivity code = next(connect, IdentifyingCodeMailActivity.class);
        assertEquals("验证码已发送至邮箱", toast());
        assertTrue(screen(code), screen(code).contains(mail));
        type(code, R.id.et_identifying_code, codeSentTo(mail));
        tap(code, R.id.tv_submit);
        waitFor(() -> code.isFinishing() && connect.isFinishing() && toast().equals("绑定成功"));
        waitFor(() -> screen(mails).contains(mail));

        tap(mails, R.id.tv_bind_delete);
        assertTrue(dialog(), dialog().contains("确定删除该邮箱吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        waitFor(() -> !screen(mails).contains(mail));
    }

    @Test
    public void mailboxBindingRefusesAnEmptyOrWrongAddressAndAWrongCode() {
        BindMailboxActivity mails = next(homeShortcut(R.id.tv_mailbox), BindMailboxActivity.class);
        tap(mails, R.id.tv_add_phone);
        ConnectMailboxActivity connect = next(mails, ConnectMailboxActivity.class);
        // Checks run in order: an empty address gets one toast, a malformed one another. started
        // returning null shows that no code screen was opened for a bad address.
        tap(connect, R.id.tv_submit);
        assertEquals("请输入邮箱地址", toast());
        type(connect, R.id.et_mobil_phone, "not-a-mailbox");
        tap(connect, R.id.tv_submit);
        waitFor(() -> toast().equals("请输入正确的邮箱"));
        assertNull(started(connect));

        String mail = "u" + newPhone() + "@example.com";
        type(connect, R.id.et_mobil_phone, mail);
        tap(connect, R.id.tv_submit);
        // With a valid address, submit itself opens the code screen; an empty code is refused
        // before any check against the server.
        IdentifyingCodeMailActivity code = next(connect, IdentifyingCodeMailActivity.class);
        tap(code, R.id.tv_submit);
        assertEquals("请输入验证码", toast());
        type(code, R.id.et_identifying_code, codeSentTo(mail).equals("000000") ? "111111" : "000000");
        tap(code, R.id.tv_submit);
        waitFor(() -> toast().equals("验证码错误"));
        // After a wrong code the code screen stays open, so the user can try again.
        assertFalse(code.isFinishing());
    }

    @Test
    public void weixinCardInvoicesAreImportedIntoMyInvoices() {
        GetWeiXinCardActivity card = next(homeShortcut(R.id.tv_wx_card), GetWeiXinCardActivity.class);
        // No taps are made between these three screens. The import result toast and the two rows
        // awaited in My Invoices must agree.
        PostWXCardToUsActivity post = next(card, PostWXCardToUsActivity.class);
        MyInvoiceActivity mine = next(post, MyInvoiceActivity.class);
        assertEquals("成功导入2张发票", toast());
        waitFor(() -> invoiceRows(mine) == 2);
    }

    // ---- helpers

    /** Signs a new user in and taps a shortcut of the home screen, which shows them while there are no invoices. */
    private static MainActivity homeShortcut(int id) {
        // A new user is signed in each time. The wait on the shortcut's id holds the tap until
        // that view exists in the home layout.
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tab(main, R.id.action_invoice);
        waitFor(() -> main.findViewById(id) != null);
        tap(main, id);
        return main;
    }

    /**
     * Counts only the RecyclerView's current children whose seller field has text. Children
     * without a seller view, or with an empty one, add nothing.
     */
    private static int invoiceRows(MyInvoiceActivity mine) {
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        int count = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView seller = rows.getChildAt(i).findViewById(R.id.consume_company);
            count += seller != null && seller.getText().length() > 0 ? 1 : 0;
        }
        return count;
    }
}
