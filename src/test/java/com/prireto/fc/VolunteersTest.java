/*
 * Drives the volunteer screens through their UI against the test server: listing activities and
 * reports, opening details, applying through the form, cancelling, reading one's own record, and
 * an organiser checking a registration in from the home screen's scanner. Small helpers move to
 * the next started screen, find a tab's list, work the apply form and read QR codes back from
 * bitmaps with ZXing, so a test can compare the code the result screen shows with the one on the
 * detail. Server refusals reach the tests through the shared ApiException message, and SMS codes
 * through server.smsCode. Helpers therefore clear or poll that state before asserting, and waitFor
 * covers the asynchronous loads.
 */
package com.prireto.fc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MyVolunteerActivity;
import com.prireto.fc.activity.VolunteerActionActivity;
import com.prireto.fc.activity.VolunteerActionDetailActivity;
import com.prireto.fc.activity.VolunteerApplyActivity;
import com.prireto.fc.activity.VolunteerApplyResultActivity;
import com.prireto.fc.activity.VolunteerReportDetailActivity;
import com.prireto.fc.fragments.VolunteerActionFragment;
import com.prireto.fc.fragments.VolunteerReportFragment;
import com.prireto.fc.http.error.ApiException;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J22: volunteer activities and reports, applying and cancelling, check-in by scanning, my record. */
public class VolunteersTest extends AppTestBase {

    /**
     * Checks that the last intent started from the given screen targets the expected class, then
     * builds that screen with the same intent, so its extras reach it, and runs it up to resumed.
     * The controller is returned so a test can later pause and resume it to make it reload.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Returns the list inside the first attached fragment of the given class; an AssertionError
     * naming the class means no such tab is attached.
     */
    private static RecyclerView tab(FragmentActivity screen, Class<?> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError(tab);
    }

    /**
     * Logs in, taps the volunteer entry on the main screen and waits until the activity tab holds
     * five items; later tests pick rows and items of that list by position.
     */
    private static VolunteerActionActivity volunteerScreen() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_volunteer_activity);
        VolunteerActionActivity screen = follow(main, VolunteerActionActivity.class);
        waitFor(() -> tab(screen, VolunteerActionFragment.class).getAdapter().getItemCount() == 5);
        return screen;
    }

    /**
     * Sets all three fields in one call; an empty string leaves a field blank, which
     * applicationsRefused uses to trip each check in turn.
     */
    private static void fill(VolunteerApplyActivity form, String name, String phone, String code) {
        type(form, R.id.et_real_name, name);
        type(form, R.id.et_mobile, phone);
        type(form, R.id.et_note_code, code);
    }

    /** Ticks the form's agreement box, as a user does before submitting. */
    private static void agree(VolunteerApplyActivity form) {
        click(root(form), R.id.cb_action_apply);
    }

    /**
     * Enters PHONE, asks for an SMS code and polls the server until it has recorded one for that
     * number, then returns that recorded code for the form's code field.
     */
    private String sendCode(VolunteerApplyActivity form) {
        type(form, R.id.et_mobile, PHONE);
        click(root(form), R.id.tv_note_code);
        waitFor(() -> server.smsCode(PHONE) != null);
        return server.smsCode(PHONE);
    }

    /** Submits the form; the server's refusal is stored for the screen, which stays open. */
    private static String refusal(VolunteerApplyActivity form) {
        // The message is cleared first, so the wait below ends only on an error from this submit
        // and not on one left by an earlier request.
        ApiException.getInstance().setError_msg(null);
        click(root(form), R.id.tv_volunteer_action_apply_submit);
        waitFor(() -> ApiException.getInstance().getError_msg() != null);
        assertNull(shadowOf(form).getNextStartedActivity());
        return ApiException.getInstance().getError_msg();
    }

    /**
     * Copies the view's bitmap into a pixel array and hands it to ZXing's QR reader. It throws,
     * failing the test, if the view does not hold a BitmapDrawable or no code can be read.
     */
    private static String qrText(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text;
     * it keeps searching after a match, so two matching views would both be clicked.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void applyThenCancel() throws Exception {
        VolunteerActionActivity screen = volunteerScreen();
        RecyclerView list = tab(screen, VolunteerActionFragment.class);
        assertEquals("社区消防安全宣传", text(list.getChildAt(0), R.id.tv_volunteer_title));
        list.getChildAt(0).performClick();
        ActivityController<VolunteerActionDetailActivity> c = start(screen, VolunteerActionDetailActivity.class);
        View detail = root(c.get());
        // The participant count is read as the sign that the detail has loaded; before applying,
        // the QR container is hidden.
        waitFor(() -> "已参加：0人".equals(text(detail, R.id.tv_volunteer_action_curr_num)));
        assertEquals("我要报名", text(detail, R.id.tv_volunteer_action_apply));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_qr_code_container).getVisibility());

        click(detail, R.id.tv_volunteer_action_apply);
        // The form intent is kept so that a second form, for the duplicate application, can be
        // opened with the same activity extras.
        Intent formIntent = nextStarted(c.get());
        VolunteerApplyActivity form = open(VolunteerApplyActivity.class, formIntent);
        fill(form, "张三", PHONE, sendCode(form));
        agree(form);
        click(root(form), R.id.tv_volunteer_action_apply_submit);
        VolunteerApplyResultActivity result = follow(form, VolunteerApplyResultActivity.class);
        assertTrue(form.isFinishing());
        assertEquals("张三", text(root(result), R.id.tv_user_real_name));
        assertEquals(PHONE, text(root(result), R.id.tv_user_mobile));
        // The result screen's QR code must decode to the check-in link that
        // organiserChecksInByScanning scans.
        String code = qrText(result.findViewById(R.id.iv_qr_code));
        assertTrue(code, code.contains("app-business/v1.0/activities/signIn?registionId="));

        // A second application by the same user is refused.
        VolunteerApplyActivity again = open(VolunteerApplyActivity.class, formIntent);
        // The last SMS code is reused instead of asking for a new one.
        fill(again, "张三", PHONE, server.smsCode(PHONE));
        agree(again);
        assertEquals("您已报名该活动", refusal(again));

        // The detail only shows the new registration after a pause and resume, and the wait below
        // depends on that reload.
        c.pause().resume();
        waitFor(() -> "取消报名".equals(text(detail, R.id.tv_volunteer_action_apply)));
        assertEquals("已参加：1人", text(detail, R.id.tv_volunteer_action_curr_num));
        // Decoding both bitmaps proves that the detail shows the same registration code as the
        // result screen.
        assertEquals(code, qrText(detail.findViewById(R.id.iv_qr_code)));

        click(detail, R.id.tv_volunteer_action_apply);
        // On a registered activity the apply button opens a confirm dialog, whose button is
        // pressed by its label.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "已参加：0人".equals(text(detail, R.id.tv_volunteer_action_curr_num)));
        assertEquals("取消报名成功", toast());
        assertEquals("我要报名", text(detail, R.id.tv_volunteer_action_apply));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_qr_code_container).getVisibility());

        // Applying again is a new registration: the cancelled one's QR code is never reused.
        click(detail, R.id.tv_volunteer_action_apply);
        // Applying again from the detail opens a fresh form; its intent is taken from the detail
        // screen.
        VolunteerApplyActivity renewed = open(VolunteerApplyActivity.class, nextStarted(c.get()));
        fill(renewed, "张三", PHONE, server.smsCode(PHONE));
        agree(renewed);
        click(root(renewed), R.id.tv_volunteer_action_apply_submit);
        assertNotEquals(code, qrText(follow(renewed, VolunteerApplyResultActivity.class).findViewById(R.id.iv_qr_code)));
    }

    /** The apply form for an activity of the list, as the detail screen opens it. */
    private static VolunteerApplyActivity form(Object activity) {
        // The list item goes in as a Serializable extra under ACTION_INFO, so the cast fails if
        // the adapter's item type is not Serializable.
        return open(VolunteerApplyActivity.class, new Intent(app(), VolunteerApplyActivity.class)
                .putExtra(VolunteerActionDetailActivity.ACTION_INFO, (Serializable) activity));
    }

    @Test
    public void applicationsRefused() {
        VolunteerActionActivity screen = volunteerScreen();
        // The adapter is read as a raw BaseQuickAdapter, so getItem hands back the list's own item
        // objects without naming their class.
        BaseQuickAdapter<?, ?> activities = (BaseQuickAdapter<?, ?>) tab(screen, VolunteerActionFragment.class).getAdapter();
        VolunteerApplyActivity form = form(activities.getItem(1));
        // Each row holds name, phone, code and the toast expected on submit, and the rows run in
        // order. 1380013 has seven digits, so it is non-empty yet fails the phone check. The last
        // row fills every field validly but leaves the agreement unticked, so each row trips
        // exactly one check.
        String[][] refused = {{"", PHONE, "1", "请输入真实姓名"}, {"张三", "", "1", "请输入手机号"},
                {"张三", "1380013", "1", "请输入合法的手机号"}, {"张三", PHONE, "", "请输入验证码"},
                {"张三", PHONE, "1", "请阅读并同意《义工服务协议》"}};
        for (String[] r : refused) {
            fill(form, r[0], r[1], r[2]);
            click(root(form), R.id.tv_volunteer_action_apply_submit);
            assertEquals(r[3], toast());
        }
        agree(form);
        // The toast is read at once, with no wait, so the short number is turned down before any
        // code request is made.
        type(form, R.id.et_mobile, "1380013");
        click(root(form), R.id.tv_note_code);
        assertEquals("请输入合法的手机号", toast());

        // A wrong code passes every check on the form, so this refusal comes from the server.
        fill(form, "张三", PHONE, "000000");
        assertEquals("验证码错误", refusal(form));
        fill(form, "张三", PHONE, sendCode(form));
        // With a valid code, item 1 still meets a server refusal, and the form stays open.
        assertEquals("报名人数已满", refusal(form));
        // An activity whose registration has closed since the form was opened.
        form = form(activities.getItem(2));
        // The form for item 2 reuses the code already sent for PHONE.
        fill(form, "张三", PHONE, server.smsCode(PHONE));
        agree(form);
        assertEquals("活动不在报名时间内", refusal(form));
    }

    @Test
    public void detailShowsEachState() {
        logIn();
        String[] buttons = {"我要报名", "报名已截止", "活动已结束", "报名未开始"};
        int[] qr = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < buttons.length; i++) {
            VolunteerActionDetailActivity detail = open(VolunteerActionDetailActivity.class,
                    new Intent(app(), VolunteerActionDetailActivity.class).putExtra(VolunteerActionDetailActivity.ACTION_ID, i + 2));
            // A non-empty title marks the load as finished before the state is checked.
            waitFor(() -> !text(root(detail), R.id.tv_volunteer_action_title).isEmpty());
            assertEquals(buttons[i], text(root(detail), R.id.tv_volunteer_action_apply));
            assertEquals(qr[i], detail.findViewById(R.id.ll_qr_code_container).getVisibility());
        }
    }

    @Test
    public void detailLoadsAgainAfterAFailure() {
        logIn();
        // The first load of activity 1 is made to fail, and the wait on the shared error message
        // confirms that it did.
        server.failNext("activities/activities/1");
        ApiException.getInstance().setError_msg(null);
        VolunteerActionDetailActivity screen = open(VolunteerActionDetailActivity.class,
                new Intent(app(), VolunteerActionDetailActivity.class).putExtra(VolunteerActionDetailActivity.ACTION_ID, 1));
        View detail = root(screen);
        waitFor(() -> ApiException.getInstance().getError_msg() != null);
        // Nothing has loaded, so the apply button leads nowhere yet.
        click(detail, R.id.tv_volunteer_action_apply);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A pull to refresh that fails too ends, so the next pull loads the activity.
        server.failNext("activities/activities/1");
        ApiException.getInstance().setError_msg(null);
        // The first pull fails again; the second pull can only load the title if the failed
        // refresh has ended.
        pull(detail.findViewById(R.id.refreshlayout), false);
        waitFor(() -> ApiException.getInstance().getError_msg() != null);
        pull(detail.findViewById(R.id.refreshlayout), false);
        waitFor(() -> "社区消防安全宣传".equals(text(detail, R.id.tv_volunteer_action_title)));
        click(detail, R.id.tv_volunteer_action_apply);
        assertEquals(VolunteerApplyActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void reportsOpenTheirDetail() {
        VolunteerActionActivity screen = volunteerScreen();
        RecyclerView reports = tab(screen, VolunteerReportFragment.class);
        // The report tab loads apart from the activity tab, so its two items are awaited on their
        // own.
        waitFor(() -> reports.getAdapter().getItemCount() == 2);
        assertEquals("义工走进社区宣传消防安全", text(reports.getChildAt(0), R.id.tv_home_simple_title));
        reports.getChildAt(0).performClick();
        VolunteerReportDetailActivity detail = follow(screen, VolunteerReportDetailActivity.class);
        waitFor(() -> "义工走进社区宣传消防安全".equals(text(root(detail), R.id.tv_article_title)));
        assertEquals("阅读 57", text(root(detail), R.id.tv_article_readnum));
    }

    @Test
    public void myRecordListsMyActivities() {
        MainActivity main = logIn();
        click(root(main), R.id.tv_tab_mine);
        click(root(main), R.id.rl_mine_volunteer);
        MyVolunteerActivity record = follow(main, MyVolunteerActivity.class);
        RecyclerView list = record.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The expected badges are paired with rows by position: in progress for the first row,
        // finished for the second, compared by the resource each drawable was created from.
        int[] badges = {R.mipmap.volunteer_doing, R.mipmap.volunteer_finish};
        for (int i = 0; i < 2; i++) {
            ImageView badge = list.getChildAt(i).findViewById(R.id.iv_volunteer_action_state);
            assertEquals(badges[i], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
        assertEquals("防汛物资清点", text(list.getChildAt(0), R.id.tv_volunteer_title));
        assertEquals("剩余：3天", text(list.getChildAt(0), R.id.tv_volunteer_surplus_day));
        list.getChildAt(1).performClick();
        // Tapping the second row starts the detail with id 4 in ACTION_ID; 0 is the fallback if
        // the extra is missing.
        assertEquals(4, nextStarted(record).getIntExtra(VolunteerActionDetailActivity.ACTION_ID, 0));
    }

    /**
     * Taps the scan icon, checks that it starts the capture screen, then hands MainActivity the
     * result a scanner would return: null content becomes a cancelled result with no data, any
     * other content an OK result carrying codedContent. Pause and resume around the result mirror
     * returning from another screen. ShadowDialog.reset() first ensures that the dialog awaited
     * afterwards is a new one, whose tv_scan_result text is returned.
     */
    private static String scan(ActivityController<MainActivity> c, String content) {
        MainActivity main = c.get();
        ShadowDialog.reset();
        click(root(main), R.id.iv_scan);
        Intent capture = nextStarted(main);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        c.pause();
        shadowOf(main).receiveResult(capture, content == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                content == null ? null : new Intent().putExtra("codedContent", content));
        c.resume();
        if (content == null) return null;
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.getWindow().getDecorView(), R.id.tv_scan_result);
    }

    @Test
    public void organiserChecksInByScanning() {
        logIn();
        // MainActivity gets its own controller here, so scan can pause and resume it; the home
        // list must hold four items before the reload can be detected.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        RecyclerView recommended = c.get().findViewById(R.id.noscrool_recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() == 4);
        // Registrations 1 and 2 on the check-in link expect a name and a refusal text, and a link
        // of any other form is expected to be reported as invalid.
        String link = "http://127.0.0.1:18090/app-business/v1.0/activities/signIn?registionId=";
        assertEquals("李四", scan(c, link + "1"));
        assertEquals("您不是发起人！不能确认签到！", scan(c, link + "2"));
        assertEquals("无效二维码", scan(c, "https://example.com/other"));
        // After a cancelled scan the home tab still reloads on resume.
        Object shown = ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getItem(0);
        assertNull(scan(c, null));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getItem(0) != shown);
    }
}
