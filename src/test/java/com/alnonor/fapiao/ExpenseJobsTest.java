/*
 * Covers reimbursement. A new user is sent to fill in an expense profile, whose saved company
 * Settings then shows and edits. The demo user, who already has a profile, reaches the general and
 * traffic claim forms through claimForm. In the general claim test, GetPhotoActivity and
 * PhotoViewActivity are built by hand from the intents the claim started, and results are passed
 * back with receiveResult, since Robolectric does not run started activities or route their
 * results itself. row, cell and shown reach into the claim's RecyclerView and its nested
 * AdapterViews by position. pickPlace retries its dialog until the place list has loaded.
 */
package com.alnonor.fapiao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alnonor.fapiao.ui.activity.AddSubmitAccountActivity;
import com.alnonor.fapiao.ui.activity.AddSubmitAccountDetailActivity;
import com.alnonor.fapiao.ui.activity.ChooseMyInvoiceActivity;
import com.alnonor.fapiao.ui.activity.CountAndSettingActivity;
import com.alnonor.fapiao.ui.activity.GetPhotoActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.PhotoViewActivity;
import com.alnonor.fapiao.ui.activity.SettingActivity;
import com.alnonor.fapiao.ui.activity.SubmitAccountActivity;
import com.alnonor.fapiao.ui.activity.TrafficSubmitActivity;
import com.jph.takephoto.model.TImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 33-35: the expense profile asked for from Home's 报销 and kept in Settings, the general claim
 * form with its date, invoice chooser and photo attachments, and the traffic claim with its trips.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    @Test
    public void reimburseAsksForTheProfileWhichSettingsThenShowsAndEdits() {
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tab(main, R.id.action_invoice);
        tap(main, R.id.tv_invoice_submit);
        // With no profile, the first tap on 报销 raises a prompt dialog rather than a screen; its
        // right button opens the profile form.
        waitFor(() -> dialog().contains("请先完善您的信息"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        AddSubmitAccountDetailActivity form = next(main, AddSubmitAccountDetailActivity.class);

        // Each submit reports the next empty field, in the order company, department, name. The
        // form saves and finishes only when all three are filled.
        tap(form, R.id.tv_submit);
        assertEquals("请输入公司名称", toast());
        type(form, R.id.et_company, "杭州云票科技有限公司");
        tap(form, R.id.tv_submit);
        assertEquals("请输入部门名称", toast());
        type(form, R.id.et_department, "财务部");
        tap(form, R.id.tv_submit);
        assertEquals("请输入姓名", toast());
        type(form, R.id.et_name, "王五");
        tap(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        assertEquals("保存成功", toast());

        tab(main, R.id.action_mine);
        tap(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.tv_count_setting);
        CountAndSettingActivity account = next(setting, CountAndSettingActivity.class);
        // The account row in Settings fills after the screen opens, hence the wait for the saved
        // company.
        waitFor(() -> text(account, R.id.tv_change_submit_account).equals("杭州云票科技有限公司"));

        // editing: the form comes prefilled, and the saved company shows in Settings at once
        tap(account, R.id.rl_submit_account_detail);
        AddSubmitAccountDetailActivity edit = next(account, AddSubmitAccountDetailActivity.class);
        assertEquals("财务部", text(edit, R.id.et_department));
        assertEquals("王五", text(edit, R.id.et_name));
        type(edit, R.id.et_company, "杭州云票科技股份公司");
        tap(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        assertEquals("杭州云票科技股份公司", text(account, R.id.tv_change_submit_account));
    }

    @Test
    @Config(qualifiers = "land") // low enough that scrolling to the top recycles the attachment row
    public void generalClaimIsPrefilledAndTakesDateInvoicesAndPhotos() throws Exception {
        // The demo profile fills rows 0 to 2 with company, department and name. Row 3 holds the
        // date, row 5 the invoice adder and row 6 the photo grid.
        SubmitAccountActivity claim = claimForm(R.id.tv_food, SubmitAccountActivity.class);
        RecyclerView rows = claim.findViewById(R.id.rv_list);
        assertEquals("北京安诺信息技术有限公司", shown(row(rows, 0), R.id.et_content));
        assertEquals("财务部", shown(row(rows, 1), R.id.et_content));
        assertEquals("张三", shown(row(rows, 2), R.id.et_content));

        tap(row(rows, 3).findViewById(R.id.tv_date));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months are zero-based, so updateDate(2024, 2, 5) selects March and the field
        // reads 2024-03-05 once confirmed.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 2, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-03-05", shown(row(rows, 3), R.id.tv_date));

        tap(row(rows, 5).findViewById(R.id.tv_add));
        ChooseMyInvoiceActivity chooser = next(claim, ChooseMyInvoiceActivity.class);
        assertTrue(screen(chooser).contains("我的发票"));
        // The chooser is expected to finish on its next button and hand its selection back to the
        // claim.
        tap(chooser, R.id.tv_next);
        assertTrue("the ticked invoices go back to the claim", chooser.isFinishing());

        // the add cell opens GetPhotoActivity, whose gallery pick of two photos comes back as two attachments
        AdapterView<?> grid = row(rows, 6).findViewById(R.id.no_scroll_list);
        tap(cell(grid, 0).findViewById(R.id.iv_image));
        // nextIntent yields the intent the claim started. Building GetPhotoActivity from it gives
        // the photo screen the same extras. The same Intent object is needed later, because
        // receiveResult matches a result to its request by that intent.
        Intent toPhoto = nextIntent(claim, GetPhotoActivity.class);
        GetPhotoActivity photo = Robolectric.buildActivity(GetPhotoActivity.class, toPhoto).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto));
        ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        // The gallery request must allow several images. The reply carries two temporary PNGs, of
        // widths 60 and 90, as ClipData items, the shape a multi-select gallery returns.
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(png(60))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(png(90))));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertTrue(photo.isFinishing());
        // The photo screen's own result code and intent are forwarded to the claim, since
        // Robolectric does not deliver them itself.
        shadowOf(claim).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitOut(100);
        // The grid holds the add cell at position 0 plus one cell per attachment, so two photos
        // make three.
        assertEquals("the add cell and two photos", 3, grid.getAdapter().getCount());

        // Each attachment's preview pages through all attached photos, so the previews from cell 2
        // and cell 1 list the same two paths.
        List<String> both = preview(claim, cell(grid, 2));
        assertEquals(2, both.size());
        assertEquals(both, preview(claim, cell(grid, 1)));

        // Deleting cell 1 removes the first photo, leaving the add cell and the second photo,
        // whose preview lists only both.subList(1, 2).
        tap(cell(grid, 1).findViewById(R.id.iv_image_delete));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(both.subList(1, 2), preview(claim, cell(grid, 1)));

        // scrolling up to the top and back down again keeps the attached photo
        for (int step = 0; step < 10; step++) {
            rows.scrollBy(0, -60);
        }
        // After ten upward scrolls of 60 pixels, row scrolls back to position 6. The grid must be
        // found again through its rebound view and still count the add cell plus the kept photo.
        assertEquals(2, ((AdapterView<?>) row(rows, 6).findViewById(R.id.no_scroll_list)).getAdapter().getCount());
    }

    /** Taps an attachment and returns the photos its full-screen preview pages through. */
    private static List<String> preview(Activity claim, View attachment) {
        // The preview screen is built from the claim's intent, and its photo list is read from the
        // serialized TImage list under the data extra. Each compressed file must exist with
        // content, and the pager's page count must equal the list size. After back, the screen is
        // torn down so that the next preview call can build a new one.
        tap(attachment.findViewById(R.id.iv_image));
        Intent toFull = nextIntent(claim, PhotoViewActivity.class);
        ActivityController<PhotoViewActivity> full = Robolectric.buildActivity(PhotoViewActivity.class, toFull).setup();
        List<String> shown = new ArrayList<>();
        for (TImage image : (List<TImage>) toFull.getSerializableExtra("data")) {
            assertTrue(new File(image.getCompressPath()).length() > 0);
            shown.add(image.getCompressPath());
        }
        assertEquals(shown.size(), ((ViewPager) full.get().findViewById(R.id.view_pager)).getAdapter().getCount());
        tap(full.get(), R.id.iv_back);
        assertTrue(full.get().isFinishing());
        full.pause().stop().destroy();
        return shown;
    }

    /**
     * Writes a blank RGB image of the given width and height 40 to a new temp file, so the picker
     * reply points at a real, readable PNG.
     */
    private static File png(int width) throws Exception {
        File png = File.createTempFile("receipt", ".png");
        ImageIO.write(new BufferedImage(width, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    @Test
    public void cancelledPhotoPickLeavesTheAttachmentsAsTheyWere() {
        // Here the claim menu's tv_submit entry is the one expected to open SubmitAccountActivity.
        SubmitAccountActivity claim = claimForm(R.id.tv_submit, SubmitAccountActivity.class);
        AdapterView<?> grid = row(claim.findViewById(R.id.rv_list), 6).findViewById(R.id.no_scroll_list);
        tap(cell(grid, 0).findViewById(R.id.iv_image));
        Intent toPhoto = nextIntent(claim, GetPhotoActivity.class);
        GetPhotoActivity photo = Robolectric.buildActivity(GetPhotoActivity.class, toPhoto).setup().get();
        // The sheet's cancel button must end GetPhotoActivity. Forwarding whatever result it set
        // must leave the grid holding only the add cell.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue("closing the sheet ends the screen", photo.isFinishing());
        shadowOf(claim).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void trafficClaimTakesTripsWithPlacesAndDeletesOne() {
        TrafficSubmitActivity claim = claimForm(R.id.tv_traffic, TrafficSubmitActivity.class);
        RecyclerView rows = claim.findViewById(R.id.rv_list);
        assertEquals("张三", shown(row(rows, 2), R.id.et_content));
        // The trip list starts with one trip, and row 5's add control appends a second.
        AdapterView<?> trips = row(rows, 5).findViewById(R.id.no_scroll_list);
        assertEquals(1, trips.getCount());
        tap(row(rows, 5).findViewById(R.id.tv_add));
        assertEquals(2, trips.getCount());

        // pickPlace sets the third picker column. Area indexes 0, 3 and 1 give the districts
        // asserted below, and the start left untouched on trip 1 keeps its prompt text.
        pickPlace(cell(trips, 0).findViewById(R.id.tv_start), 0);
        pickPlace(cell(trips, 0).findViewById(R.id.tv_end), 3);
        pickPlace(cell(trips, 1).findViewById(R.id.tv_end), 1);
        assertEquals("北京市北京市东城区", shown(cell(trips, 0), R.id.tv_start));
        assertEquals("北京市北京市海淀区", shown(cell(trips, 0), R.id.tv_end));
        assertEquals("请填写起始地", shown(cell(trips, 1), R.id.tv_start));
        assertEquals("北京市北京市西城区", shown(cell(trips, 1), R.id.tv_end));

        // Deleting trip 0 moves trip 1 up, so position 0 then shows trip 1's empty start and its
        // end.
        tap(cell(trips, 0).findViewById(R.id.iv_delete));
        assertEquals(1, trips.getCount());
        assertEquals("请填写起始地", shown(cell(trips, 0), R.id.tv_start));
        assertEquals("北京市北京市西城区", shown(cell(trips, 0), R.id.tv_end));
    }

    /** The demo user, who has a profile, signs in with the password; Home's 报销 then opens the claim menu. */
    private static <T extends Activity> T claimForm(int entry, Class<T> form) {
        // The half-second wait after opening gives the form time to fill its rows before a test
        // reads them.
        MainActivity main = start();
        signInDemo(main);
        tab(main, R.id.action_invoice);
        tap(main, R.id.tv_invoice_submit);
        AddSubmitAccountActivity menu = next(main, AddSubmitAccountActivity.class);
        tap(menu, entry);
        T claim = next(menu, form);
        waitOut(500);
        return claim;
    }

    private static void pickPlace(View label, int area) {
        // Each try opens the picker. If the province list is not loaded yet, the dialog is
        // dismissed and false is returned, so the next try opens a fresh one.
        waitFor(() -> {
            tap(label);
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            View content = picker.getWindow().getDecorView();
            NumberPicker provinces = find(content, NumberPicker.class);
            if (provinces.getMaxValue() > 0) { // the province list has loaded
                // The area picker is taken as the third child of the province picker's parent, so
                // this relies on that layout order.
                NumberPicker areas = (NumberPicker) ((ViewGroup) provinces.getParent()).getChildAt(2);
                areas.setValue(area);
                tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
                return true;
            }
            picker.dismiss();
            return false;
        });
    }

    /**
     * Scrolling first lays the row out so it has a holder. A row still not shown fails with its
     * position in the message.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitOut(50);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /**
     * An AdapterView has children only for items on screen, so the adapter position is offset by
     * the first visible position; an item off screen gives null.
     */
    private static View cell(AdapterView<?> list, int position) {
        waitOut(50);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String shown(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
