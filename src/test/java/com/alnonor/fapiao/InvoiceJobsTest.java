/*
 * Drives the app's invoice screens under Robolectric, each test starting from a freshly signed-in
 * user. Scan results, picked pictures and camera output are fed back as activity results, and the
 * outcome is judged from toasts, dialogs and on-screen text. ISSUED supplies the invoices the
 * tests type in or encode: qr builds their QR text, and qrImage and qrPicture render that text for
 * the camera and gallery paths. Helpers chain the screens: handCheck and submit go from home
 * through the check records to hand entry, and fileAll, detailOfFirstInvoice and detailOfNewest
 * file invoices and open one from My invoices. requests counts POST lines in the backend log, so
 * the paging tests can prove that no further page was asked for.
 */
package com.alnonor.fapiao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alnonor.fapiao.ui.activity.AddInvoiceActivity;
import com.alnonor.fapiao.ui.activity.BindMailboxActivity;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;
import com.alnonor.fapiao.ui.activity.CustomizationActivity;
import com.alnonor.fapiao.ui.activity.GetWeiXinCardActivity;
import com.alnonor.fapiao.ui.activity.GreatHandWorkActivity;
import com.alnonor.fapiao.ui.activity.InfoCenterActivity;
import com.alnonor.fapiao.ui.activity.InvoiceCheckActivity;
import com.alnonor.fapiao.ui.activity.InvoiceDetailActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.MyInvoiceActivity;
import com.alnonor.fapiao.ui.activity.OCRActivity;
import com.alnonor.fapiao.ui.activity.SearchActivity;
import com.alnonor.fapiao.ui.activity.ShowPDFActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12-21 and 32 of notes/jobs.md: invoices scanned, photographed and typed in, checked against
 * the stand-in's registry, listed, opened, shared, searched, and the messages the checks leave.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /** Issued invoices of stubs/backend/invoices.json: code, number, date, amount, check code, seller. */
    private static final String[][] ISSUED = {
            {"044031900111", "12345678", "20240315", "320.75", "61043824729457023618", "深圳市云帆餐饮有限公司"},
            {"044031900111", "12345679", "20240402", "1280.00", "72054136820158439017", "广州飞达商务酒店有限公司"},
            {"011001900211", "00876543", "20240510", "56.50", "30981275643012897654", "北京顺达出租汽车有限公司"},
            {"031001900311", "04561237", "20240618", "899.00", "45872310965824716093", "上海晨光办公用品有限公司"},
            {"032001900411", "10293847", "20240720", "215.30", "58320147796301528436", "南京金陵快餐有限公司"},
            {"033001900511", "56473829", "20240805", "3600.00", "19283746501928374650", "杭州西湖会议服务有限公司"},
            {"044031900611", "20481357", "20240903", "88.00", "27364518290736451829", "深圳市南山停车管理有限公司"},
            {"011001900711", "31592648", "20240912", "462.40", "83746591028374659102", "北京国贸大饭店有限公司"},
            {"031001900811", "42603759", "20241008", "1599.00", "64829173056482917305", "上海数码城电子有限公司"},
            {"032001900911", "53714860", "20241021", "35.00", "91827364550918273645", "南京城市快递有限公司"},
            {"033001901011", "64825971", "20241105", "720.00", "46372819056473829105", "杭州湖滨酒店有限公司"}};

    // ---- job tests

    @Test
    public void job12ScanResultAndAlbumPictureAreCheckedFiledAndShown() throws Exception {
        // The scan result comes back to the home screen with type 1 and the QR text of ISSUED[0]
        // at its own amount, so the check succeeds and My invoices opens listing that invoice's
        // seller.
        MainActivity main = signedIn();
        tap(main, R.id.invoice_recognition);
        Intent scan = nextIntent(main, CustomizationActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned(1, qr(ISSUED[0], ISSUED[0][3])));
        waitFor(() -> ShadowToast.showedToast("查验成功"));
        MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
        waitFor(() -> screen(mine).contains(ISSUED[0][5]));
        settle(); // the home reload asked for with the check may still be on its way

        // Second path: the scanner's right-hand action must start ACTION_PICK, and a picked PNG of
        // ISSUED[1] closes the scanner and puts that seller on the home screen.
        tap(main, R.id.invoice_recognition);
        CustomizationActivity scanner = next(main, CustomizationActivity.class);
        tap(scanner, R.id.tv_right);
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(qr(ISSUED[1], ISSUED[1][3])))));
        waitFor(scanner::isFinishing);
        waitFor(() -> screen(main).contains(ISSUED[1][5]));
    }

    @Test
    public void job13PhotoFromCameraOrGalleryIsCheckedAndTheCheckRecordsShowTheResult() throws Exception {
        // Camera path: the test writes the JPEG into the output uri the capture intent asked for
        // and returns RESULT_OK with null data, so the app has to read the picture from the uri it
        // chose itself.
        MainActivity main = signedIn();
        OCRActivity camera = photoSheet(main, R.id.tv_photo, R.id.takePhoto);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.alnonor.fapiao.fileprovider", output.getAuthority());
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            ImageIO.write(qrImage(qr(ISSUED[8], ISSUED[8][3])), "jpg", out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        InvoiceCheckActivity checked = next(camera, InvoiceCheckActivity.class);
        assertEquals("查验成功", toast());
        waitFor(() -> screen(checked).contains(ISSUED[8][1]));

        // Gallery path: the QR carries ISSUED[2] with amount 99.99 instead of 56.50, so the check
        // reports a mismatch in a dialog while the record still lists the number and the wrong
        // amount.
        OCRActivity ocr = photoSheet(checked, R.id.mine_invoice, R.id.choosePhoto);
        Intent gallery = shadowOf(ocr).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri photo = Uri.fromFile(qrPicture(qr(ISSUED[2], "99.99")));
        shadowOf(ocr).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        InvoiceCheckActivity records = next(ocr, InvoiceCheckActivity.class);
        assertTrue(ocr.isFinishing());
        assertEquals("查验失败 | 发票信息不一致 | 确定 |", dialog());
        waitFor(() -> screen(records).contains(ISSUED[2][1]));
        assertTrue(screen(records).contains("99.99"));
    }

    @Test
    public void aPhotoTakenWhileThePhotoScreenWasRecreatedIsStillChecked() throws Exception {
        // The photo is written before the screen is recreated and the result goes to the new
        // instance, so the check can only run if the output uri outlives recreation.
        MainActivity main = signedIn();
        waitFor(() -> main.findViewById(R.id.tv_photo).isShown());
        tap(main, R.id.tv_photo);
        // Built by hand through an ActivityController, not with next, so that the test can call
        // recreate on it.
        ActivityController<OCRActivity> ocr = Robolectric.buildActivity(OCRActivity.class, nextIntent(main, OCRActivity.class)).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto));
        Intent capture = shadowOf(ocr.get()).getNextStartedActivity();
        try (OutputStream out = ocr.get().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(qrImage(qr(ISSUED[8], ISSUED[8][3])), "jpg", out);
        }
        ocr.recreate();
        // ocr.get() after recreate returns the new instance, not the one that started the capture.
        shadowOf(ocr.get()).receiveResult(capture, Activity.RESULT_OK, null);
        nextIntent(ocr.get(), InvoiceCheckActivity.class);
        assertEquals("查验成功", toast());
    }

    @Test
    public void job14HandEntryReachesTheUserForEachOfTheThreeOutcomes() {
        // Three entries give the three outcomes: ISSUED[3] exactly; the same invoice at 900.00
        // against its 899.00; and a number the backend does not know. Each outcome must appear
        // both as a toast and in tv_result.
        MainActivity main = signedIn();
        GreatHandWorkActivity hand = handCheck(main);
        String[] outcomes = {"查验成功", "查验失败", "查无此票"};
        String[][] entries = {ISSUED[3], {ISSUED[3][0], ISSUED[3][1], ISSUED[3][2], "900.00", ISSUED[3][4]},
                {"044031900111", "99999999", "20240101", "10.00", "123456"}};
        for (int i = 0; i < 3; i++) {
            String outcome = outcomes[i];
            submit(hand, entries[i]);
            // outcome is copied into a local so that the lambda captures an effectively final
            // value.
            waitFor(() -> ShadowToast.showedToast(outcome));
            assertEquals(outcome, text(hand, R.id.tv_result));
        }
    }

    @Test
    public void job15CheckRecordsPageRefreshAndOfferTheThreeWaysToCheck() {
        // Eleven checks of the same invoice leave eleven check records, so a first page of 10
        // leaves exactly one record for the next pull.
        MainActivity main = signedIn();
        GreatHandWorkActivity hand = handCheck(main);
        for (int i = 0; i < 11; i++) {
            // Waiting for the toast count to rise makes sure each submission has been answered
            // before the next one is typed.
            int before = ShadowToast.shownToastCount();
            submit(hand, ISSUED[4]);
            waitFor(() -> ShadowToast.shownToastCount() > before);
        }
        tap(main, R.id.tv_invoice_check);
        InvoiceCheckActivity records = next(main, InvoiceCheckActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        assertTrue(screen(records).contains(ISSUED[4][1]));
        RefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        pull(refresh, false);
        waitFor(() -> rows(list) == 11);
        // With 11 of 11 rows shown, a further load-more pull must send no check/list request.
        // waitOut gives any stray request time to show up in the log.
        int asked = requests("check/list");
        pull(refresh, false);
        waitOut(1000);
        assertEquals("past the last page nothing more is asked", asked, requests("check/list"));
        // As used here, pull with true refreshes back to the first page of 10 and pull with false
        // loads the next page.
        pull(refresh, true);
        waitFor(() -> rows(list) == 10);
        pull(refresh, false);
        waitFor(() -> rows(list) == 11);

        // a check made meanwhile reloads the first page, and the next pull goes on from there
        tap(records, R.id.tv_handwork_check);
        submit(next(records, GreatHandWorkActivity.class), ISSUED[4]);
        // The new check makes 12 records and the list drops back to its first 10, so the next pull
        // brings 2 more and reaches 12.
        waitFor(() -> rows(list) == 10);
        pull(refresh, false);
        waitFor(() -> rows(list) == 12);
        // From the check records, mine_invoice leads to the photo screen, not to My invoices.
        tap(records, R.id.mine_invoice);
        nextIntent(records, OCRActivity.class);
        // a scan checked from here gives way to a fresh copy of the records
        tap(records, R.id.invoice_recognition);
        Intent scan = nextIntent(records, CustomizationActivity.class);
        // This result goes to the records screen itself, which must finish and start a fresh
        // InvoiceCheckActivity.
        shadowOf(records).receiveResult(scan, Activity.RESULT_OK, scanned(1, qr(ISSUED[4], ISSUED[4][3])));
        waitFor(records::isFinishing);
        nextIntent(records, InvoiceCheckActivity.class);
    }

    @Test
    public void job16MyInvoicesOfferTheWaysToAddThenPageWithLoadMore() {
        // A new user has no invoices, so My invoices shows its empty view. That view must offer
        // five ways, each proven by the activity it starts.
        MainActivity main = signedIn();
        tap(main, R.id.mine_invoice);
        MyInvoiceActivity empty = next(main, MyInvoiceActivity.class);
        // tv_wx_card belongs to the empty view, so its presence shows that the empty state has
        // been inflated.
        waitFor(() -> empty.findViewById(R.id.tv_wx_card) != null);
        Object[][] ways = {{R.id.tv_scan, CustomizationActivity.class}, {R.id.tv_photo, OCRActivity.class},
                {R.id.tv_wx_card, GetWeiXinCardActivity.class}, {R.id.tv_bind_phone, BindPhoneActivity.class},
                {R.id.tv_mailbox, BindMailboxActivity.class}};
        for (Object[] way : ways) {
            tap(empty, (Integer) way[0]);
            // Unchecked cast from the Object table. A wrong pairing fails in nextIntent, not at
            // compile time.
            nextIntent(empty, (Class<? extends Activity>) way[1]);
        }

        // After fileAll there are 11 invoices, so the first page shows 10.
        fileAll(main);
        tap(main, R.id.mine_invoice);
        MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        RefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        // a page that failed to load comes with the next pull
        goOffline();
        pull(refresh, false);
        waitFor(() -> ShadowToast.showedToast("网络连接失败，请稍后重试"));
        pointAt(backend());
        pull(refresh, false);
        waitFor(() -> rows(list) == 11);
        int asked = requests("invoice/list");
        pull(refresh, false);
        waitOut(1000);
        assertEquals("past the last page nothing more is asked", asked, requests("invoice/list"));
        assertEquals(11, rows(list));
    }

    @Test
    public void job17AddInvoiceScreenLeadsToEachWayAndChecksAScan() {
        // The add screen is reached through My invoices' right-hand icon.
        MainActivity main = signedIn();
        tap(main, R.id.mine_invoice);
        MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
        tap(mine, R.id.iv_right);
        AddInvoiceActivity add = next(mine, AddInvoiceActivity.class);
        Object[][] ways = {{R.id.tv_photo, OCRActivity.class}, {R.id.tv_wx_card, GetWeiXinCardActivity.class},
                {R.id.tv_bind_phone, BindPhoneActivity.class}, {R.id.tv_mailbox, BindMailboxActivity.class}};
        for (Object[] way : ways) {
            tap(add, (Integer) way[0]);
            nextIntent(add, (Class<? extends Activity>) way[1]);
        }
        // Scan comes last because its result is fed back and checked, while the other ways only
        // need to start.
        tap(add, R.id.tv_scan);
        Intent scan = nextIntent(add, CustomizationActivity.class);
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, scanned(1, qr(ISSUED[5], ISSUED[5][3])));
        waitFor(() -> ShadowToast.showedToast("查验成功"));
    }

    @Test
    public void job18InvoiceDetailOpensFromARow() {
        // The detail is ready once tv_name6 shows the invoice number. The date 20240903 must
        // appear reformatted as 2024-09-03, next to the seller, amount, code and buyer.
        MainActivity main = signedIn();
        InvoiceDetailActivity detail = detailOfFirstInvoice(main);
        waitFor(() -> text(detail, R.id.tv_name6).equals(ISSUED[6][1]));
        String shown = screen(detail);
        assertTrue(shown, shown.contains(ISSUED[6][5]) && shown.contains("88.00") && shown.contains("2024-09-03")
                && shown.contains(ISSUED[6][0]) && shown.contains("北京安诺信息技术有限公司"));
    }

    @Test
    public void job19TheOriginalIsDownloadedAndOpenedAsPdfOrAsThePhotoItWasFiledFrom() throws Exception {
        // An invoice filed by hand entry opens as a PDF whose name is code_number.pdf, here
        // 044031900611_20481357.pdf.
        MainActivity main = signedIn();
        ShowPDFActivity pdf = original(detailOfFirstInvoice(main));
        String name = ISSUED[6][0] + "_" + ISSUED[6][1] + ".pdf";
        waitFor(() -> screen(pdf).contains("已打开文件：" + name));

        // Second half: ISSUED[9] is filed from a gallery picture picked on the check records.
        // detailOfNewest then waits for 2 invoices, this one and ISSUED[6], and opens the newest.
        tap(main, R.id.tv_invoice_check);
        OCRActivity ocr = photoSheet(next(main, InvoiceCheckActivity.class), R.id.mine_invoice, R.id.choosePhoto);
        Intent gallery = shadowOf(ocr).getNextStartedActivity();
        shadowOf(ocr).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(qr(ISSUED[9], ISSUED[9][3])))));
        nextIntent(ocr, InvoiceCheckActivity.class);
        // The original of a photo-filed invoice must show as an image in R.id.image, with no
        // opened-file text.
        ShowPDFActivity photo = original(detailOfNewest(main, 2));
        ImageView image = photo.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        assertTrue(image.isShown());
        assertFalse(screen(photo).contains("已打开文件"));
    }

    @Test
    public void job20ShareAnInvoice() {
        // Sharing waits for the detail to load, then picks the first platform in the share dialog
        // and expects a success toast.
        MainActivity main = signedIn();
        InvoiceDetailActivity detail = detailOfFirstInvoice(main);
        waitFor(() -> text(detail, R.id.tv_name6).equals(ISSUED[6][1]));
        tap(detail, R.id.tv_right);
        assertTrue(dialog().startsWith("分享到"));
        ListView platforms = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(platforms).performItemClick(0);
        waitFor(() -> ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void aPlatformPickedBeforeTheInvoiceHasLoadedSharesNothing() {
        // The invoice is filed online, then the backend goes away before its row is tapped. The
        // detail load fails, so picking a platform must not report success.
        MainActivity main = signedIn();
        submit(handCheck(main), ISSUED[6]);
        waitFor(() -> ShadowToast.showedToast("查验成功"));
        tap(main, R.id.mine_invoice);
        MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1 && list.getChildCount() > 0);
        goOffline();
        tap(list.getChildAt(0));
        InvoiceDetailActivity detail = next(mine, InvoiceDetailActivity.class);
        waitFor(() -> ShadowToast.showedToast("网络连接失败，请稍后重试"));
        tap(detail, R.id.tv_right);
        shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // settle lets any late share work finish before the test asserts that it never succeeded.
        settle();
        assertFalse(ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void job21SearchFindsPagesAndReportsNone() {
        // The search term appears in every seller in ISSUED, so the summary counts all 11 while
        // the list holds only the first page of 10 until a pull.
        MainActivity main = signedIn();
        fileAll(main);
        main.startActivity(new Intent(main, SearchActivity.class));
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        EditText field = search.findViewById(R.id.et_search_del);
        field.setText("有限公司");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> screen(search).contains("共有11张发票"));
        assertEquals(10, rows(list));
        pull(search.findViewById(R.id.refreshLayout), false);
        waitFor(() -> rows(list) == 11);

        // A term that matches nothing shows tv_none and hides the list entirely.
        field.setText("不存在的公司");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> search.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void job32InfoCenterShowsTheCheckMessagesAndTheEditMode() {
        // One check succeeds and one finds no invoice, so the info center must hold one message
        // for each result, keyed by invoice number.
        MainActivity main = signedIn();
        GreatHandWorkActivity hand = handCheck(main);
        String[][] entries = {ISSUED[7], {"044031900111", "88888888", "20240101", "10.00", "123456"}};
        for (String[] entry : entries) {
            int before = ShadowToast.shownToastCount();
            submit(hand, entry);
            waitFor(() -> ShadowToast.shownToastCount() > before);
        }
        tap(main, R.id.iv_notice);
        InfoCenterActivity info = next(main, InfoCenterActivity.class);
        waitFor(() -> screen(info).contains("发票号[88888888]的查验结果为:查无此票。"));
        assertTrue(screen(info).contains("发票号[" + ISSUED[7][1] + "]的查验结果为:信息一致。"));
        RecyclerView list = info.findViewById(R.id.recyclerView);
        // The choice checkboxes stay hidden until the right-hand button turns on edit mode, which
        // also relabels that button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_choose).getVisibility());
        tap(info, R.id.tv_right);
        assertEquals("完成", text(info, R.id.tv_right));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb_choose).getVisibility());
    }

    // ---- rules the jobs rest on

    @Test
    public void aScanThatIsNoInvoiceOrCannotBeReadIsReported() throws Exception {
        // A scan result of type 2 is reported as a failed QR parse. Type 1 with a text that is not
        // an invoice QR gets its own message.
        MainActivity main = signedIn();
        tap(main, R.id.invoice_recognition);
        Intent scan = nextIntent(main, CustomizationActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned(2, ""));
        assertEquals("解析二维码失败", toast());
        tap(main, R.id.invoice_recognition);
        scan = nextIntent(main, CustomizationActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned(1, "https://example.com/not-an-invoice"));
        waitFor(() -> ShadowToast.showedToast("不是发票二维码"));

        tap(main, R.id.invoice_recognition);
        CustomizationActivity scanner = next(main, CustomizationActivity.class);
        tap(scanner, R.id.tv_right);
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        // A 200 by 200 TYPE_INT_RGB image starts all black and holds no code, so decoding fails
        // and the scanner must stay open for another try.
        File blank = File.createTempFile("blank", ".png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", blank);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        assertEquals("解析二维码失败", toast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void myInvoicesAndDetailFallBackOnTheirCacheWhenTheServerFails() {
        // The invoice and its detail are loaded once online, so both screens have something to
        // fall back on when the requests fail.
        MainActivity main = signedIn();
        InvoiceDetailActivity detail = detailOfFirstInvoice(main);
        waitFor(() -> text(detail, R.id.tv_name6).equals(ISSUED[6][1]));
        goOffline();
        try {
            tap(main, R.id.mine_invoice);
            MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
            waitFor(() -> ShadowToast.showedToast("网络连接失败，请稍后重试"));
            assertTrue(screen(mine).contains(ISSUED[6][5]));
            // The detail is rebuilt offline from the same data extra the first one got, and must
            // still show the invoice number.
            Intent again = new Intent(main, InvoiceDetailActivity.class).putExtra("data", detail.getIntent().getStringExtra("data"));
            InvoiceDetailActivity offline = Robolectric.buildActivity(InvoiceDetailActivity.class, again).setup().get();
            waitFor(() -> text(offline, R.id.tv_name6).equals(ISSUED[6][1]));
            // the check records, which keep no cache, take their loading spinner away
            tap(main, R.id.tv_invoice_check);
            next(main, InvoiceCheckActivity.class);
            // The latest dialog, taken right after the records open, is their loading spinner.
            // Without a cache the failure must still dismiss it.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
        } finally {
            // The finally block repoints the app at the shared backend even when an assertion
            // above fails.
            pointAt(backend());
        }
    }

    // ---- helpers

    private static MainActivity signedIn() {
        // A new phone number each time gives every test its own user, so invoices filed by one
        // test never show up in another.
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tab(main, R.id.action_invoice);
        return main;
    }

    /** Home -> check records -> the hand-check screen. */
    private static GreatHandWorkActivity handCheck(MainActivity main) {
        // Clearing the toasts lets the assertion below expect an empty toast(), meaning no error
        // was shown while the records loaded.
        ShadowToast.reset();
        tap(main, R.id.tv_invoice_check);
        InvoiceCheckActivity records = next(main, InvoiceCheckActivity.class);
        // Either outcome means the records have loaded: the empty view for a new user, or rows for
        // a user who has already checked.
        waitFor(() -> records.findViewById(R.id.tv_no_data).isShown() || rows(records.findViewById(R.id.recyclerView)) > 0);
        assertEquals("the records load without an error", "", toast());
        tap(records, R.id.tv_handwork_check);
        return next(records, GreatHandWorkActivity.class);
    }

    private static void submit(GreatHandWorkActivity hand, String[] invoice) {
        type(hand, R.id.et_invoice_code, invoice[0]);
        type(hand, R.id.et_invoice_num, invoice[1]);
        type(hand, R.id.et_billing_date, invoice[2]);
        type(hand, R.id.et_amount, invoice[3]);
        // Only the last six digits of the check code are typed. For ISSUED[0] that is 023618, and
        // a six-character code such as 123456 is typed whole.
        type(hand, R.id.et_check_code, invoice[4].substring(invoice[4].length() - 6));
        tap(hand, R.id.tv_submit);
    }

    /** Files every issued invoice by hand entry, the last of ISSUED newest. */
    private static void fileAll(MainActivity main) {
        // Submitting in order makes ISSUED[10] the newest invoice. Each wait on the toast count
        // keeps the submissions one at a time.
        GreatHandWorkActivity hand = handCheck(main);
        for (String[] invoice : ISSUED) {
            int before = ShadowToast.shownToastCount();
            submit(hand, invoice);
            waitFor(() -> ShadowToast.shownToastCount() > before);
        }
    }

    /** Files ISSUED[6] by hand and opens it from the first row of My invoices. */
    private static InvoiceDetailActivity detailOfFirstInvoice(MainActivity main) {
        GreatHandWorkActivity hand = handCheck(main);
        submit(hand, ISSUED[6]);
        waitFor(() -> ShadowToast.showedToast("查验成功"));
        return detailOfNewest(main, 1);
    }

    /** Opens the first row of My invoices, once it lists the given count. */
    private static InvoiceDetailActivity detailOfNewest(MainActivity main, int filed) {
        tap(main, R.id.mine_invoice);
        MyInvoiceActivity mine = next(main, MyInvoiceActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Both the adapter count and a laid-out child are needed, because the tap goes to a child
        // view.
        waitFor(() -> rows(list) == filed && list.getChildCount() > 0);
        tap(list.getChildAt(0));
        return next(mine, InvoiceDetailActivity.class);
    }

    /** Taps "see the original" once the detail has come. */
    private static ShowPDFActivity original(InvoiceDetailActivity detail) {
        waitFor(() -> detail.findViewById(R.id.tv_detail).getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_detail);
        return next(detail, ShowPDFActivity.class);
    }

    /** The screen's way to photograph an invoice, then the sheet's camera or gallery button. */
    private static OCRActivity photoSheet(Activity from, int way, int button) {
        // The way button may appear only after the screen has loaded its data, so the helper waits
        // until it exists and is shown before tapping.
        waitFor(() -> from.findViewById(way) != null && from.findViewById(way).isShown());
        tap(from, way);
        OCRActivity ocr = next(from, OCRActivity.class);
        tap(ShadowDialog.getLatestDialog().findViewById(button));
        return ocr;
    }

    /** How often the app has asked the stand-in for this path. */
    private static int requests(String path) {
        // The trailing newline keeps a path from also matching any longer path that starts with
        // it.
        return count(backend().log(), "POST /ticket/" + path + "\n");
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, not child views, so rows that are loaded but off screen are
        // still counted.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getData().size();
    }

    /**
     * Builds the result the scan screen returns: result_type tells what kind of result it is, and
     * result_string carries the decoded text.
     */
    private static Intent scanned(int type, String text) {
        return new Intent().putExtra("result_type", type).putExtra("result_string", text);
    }

    /** An invoice's QR text with the given amount. */
    private static String qr(String[] invoice, String amount) {
        // Comma-separated fields in this order: two fixed leading fields, code, number, amount,
        // date, check code, and a fixed trailing field. The amount is a separate parameter so that
        // a test can encode a mismatch.
        return "01,10," + invoice[0] + "," + invoice[1] + "," + amount + "," + invoice[2] + "," + invoice[4] + ",5A3C";
    }

    /** A PNG of the text's QR code, as a picture in the album. */
    private static File qrPicture(String text) throws Exception {
        File file = File.createTempFile("invoice", ".png");
        ImageIO.write(qrImage(text), "png", file);
        return file;
    }

    private static BufferedImage qrImage(String text) throws Exception {
        // A 360 by 360 matrix. Each set module is painted black (0) and every other pixel white
        // (0xFFFFFF) in an RGB image with no alpha.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return image;
    }
}
