/*
 * Drives the mine-tab screens end to end against the test server: personal settings and log-out,
 * messages, the learning record, browsing history, favourites, likes, comments and feedback. Small
 * helpers count list rows, tap views by their text, read saved preferences, fetch bytes over HTTP,
 * open an article and wait for it to load, and play an image pick through the picker activity.
 * Tests share state through the logged-in account, ShareUtil preferences and the server, so each
 * begins by logging in. Within a test, order matters: an article must be read, liked or commented
 * on before the list that should show it is opened.
 */
package com.prireto.fc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.prireto.fc.activity.AboutUsActivity;
import com.prireto.fc.activity.ArticleDetailActivity;
import com.prireto.fc.activity.BrowsingHistoryActivity;
import com.prireto.fc.activity.BrowsingHistoryNewActivity;
import com.prireto.fc.activity.CommentCenterActivity;
import com.prireto.fc.activity.FeedbackActivity;
import com.prireto.fc.activity.LearnRecordActivity;
import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MessageCenterActivity;
import com.prireto.fc.activity.ModifyNicknameActivity;
import com.prireto.fc.activity.ModifyPasswordActivity;
import com.prireto.fc.activity.MyCollectActivity;
import com.prireto.fc.activity.MyDianzanActivity;
import com.prireto.fc.activity.PersonalSettingActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.config.Config;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's jobs: settings and log-out (J27), messages (J25), learning record (J23), history, favourites, likes, comments (J24), feedback (J26). */
public class MineTest extends AppTestBase {

    /**
     * Casts without a check: the screen must hold a RecyclerView under the id recyclerview with an
     * adapter already set, or this throws.
     */
    private static int count(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text
     * exactly, not only the first match. idle runs at the end of each visited view's call, so the
     * effects of a click are processed before the caller goes on.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        }
        idle();
    }

    /** Runs the main looper for a while: answers that change nothing visible have time to come. */
    private static void pause(long ms) {
        // The deadline is fixed once, so waitFor's condition only turns true after the wall clock
        // passes it. For example, pause(300) keeps the looper going for at least 300 ms, giving
        // replies that leave no visible trace time to be handled.
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static String pref(String key) {
        // Returns whatever ShareUtil holds for the key. The log-out test expects null for cleared
        // keys, and the sex test polls for the stored code "2".
        return ShareUtil.getInstance().get(key);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response into memory in 4096-byte chunks. The loop ends when read
        // returns -1 at end of stream, and try-with-resources closes the stream even if reading
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // A read into a non-empty buffer returns 0 only at end of stream or not at all, so
            // stopping on a count of 0 or less loses no data.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static ActivityController<ArticleDetailActivity> read(String id) {
        // Builds the article screen with the id under ARTICLE_ID and runs it through setup. The
        // wait needs both a non-empty title and the latest dialog hidden, so the loading dialog
        // has closed. getLatestDialog must not be null here, so the screen has to have shown a
        // dialog by the time this is polled.
        ActivityController<ArticleDetailActivity> c = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(app(), ArticleDetailActivity.class).putExtra(ArticleDetailActivity.ARTICLE_ID, id)).setup();
        waitFor(() -> !text(root(c.get()), R.id.tv_article_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    private static int icon(Activity screen, int id) {
        // Returns the resource id the ImageView's drawable was made from, through Robolectric's
        // shadow. Tests compare it with mipmap ids for selected and unselected icons, and -1 marks
        // a drawable not made from a resource, such as an image loaded from a URL.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static ActivityController<MainActivity> mineTab() {
        // Unlike MineTabTest's helper, this builds a fresh MainActivity after logIn. Calling it a
        // second time in one test therefore gives a new tab that loads the user info again, which
        // is how the settings test sees what the server kept. The wait ends on any non-empty name,
        // not on a particular one.
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        click(root(main.get()), R.id.tv_tab_mine);
        waitFor(() -> !text(root(main.get()), R.id.tv_user_name).isEmpty());
        return main;
    }

    private static PersonalSettingActivity settings(MainActivity main) {
        // Opens personal settings from the user-info row and returns the started screen as a live
        // activity.
        click(root(main), R.id.rl_mine_user_info);
        return follow(main, PersonalSettingActivity.class);
    }

    /** Picks an image through the ImagePicker stand-in (the system picker's answer played here) and hands the result back. */
    private static String pickImage(Activity screen, int id) throws Exception {
        // Both permissions are granted first so the picker can go on to the system chooser without
        // a permission prompt. The steps must run in this order: click the row, take the intent to
        // the picker, open the picker, take its GET_CONTENT intent, register bytes for a content
        // uri, answer the picker, then pass the picker's result back. The return value is the path
        // of the first ImageBean in the result, which the avatar test reads back as a local file.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(root(screen), id);
        Intent toPicker = nextStarted(screen);
        ImagePickerActivity picker = open(ImagePickerActivity.class, toPicker);
        Intent getContent = nextStarted(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver returns these bytes for the uri, so the picker copies the
        // server's test image. A ByteArrayInputStream is used up once read, so each call registers
        // a fresh one.
        shadowOf(app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(fetch("http://127.0.0.1:18090/img/photo.png")));
        // The picker receives the chosen uri as RESULT_OK, as the system chooser would answer, and
        // then sets its own result.
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent result = shadowOf(picker).getResultIntent();
        // The original screen gets the picker's own result code and intent under the intent that
        // started the picker. Robolectric delivers no result by itself, so without this step the
        // screen never learns of the pick.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), result);
        return result.<ImageBean>getParcelableArrayListExtra("ImageBeans").get(0).getImagePath();
    }

    @Test
    public void settingsShowAndSaveNameAndSexAndOfferHelp() {
        MainActivity main = mineTab().get();
        PersonalSettingActivity settings = settings(main);
        assertEquals("张三", text(root(settings), R.id.tv_user_name));
        assertEquals("男", text(root(settings), R.id.tv_user_sex));

        click(root(settings), R.id.rl_nickname);
        Intent toNickname = nextStarted(settings);
        ModifyNicknameActivity nickname = open(ModifyNicknameActivity.class, toNickname);
        // Saving with an empty nickname only shows a toast, and the screen stays open for the next
        // attempt.
        click(root(nickname), R.id.tv_title_right);
        assertEquals("请输入昵称", toast());
        // The name is typed with spaces on both sides, and the settings screen is expected to show
        // it without them.
        type(nickname, R.id.et_user_name, " 张小三 ");
        click(root(nickname), R.id.tv_title_right);
        // The save is a network call, so the test waits for the nickname screen to finish before
        // reading the success toast.
        waitFor(nickname::isFinishing);
        assertEquals("修改成功", toast());
        // The nickname screen's result is handed to settings by hand under the intent that started
        // it. Only after that can the name shown in settings change.
        shadowOf(settings).receiveResult(toNickname, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("张小三", text(root(settings), R.id.tv_user_name));

        click(root(settings), R.id.rl_sex);
        // The dialog's option is clicked directly. The choice is stored as "2" under user_sex,
        // which the wait polls for before the label is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.woman).performClick();
        waitFor(() -> "2".equals(pref("user_sex")));
        assertEquals("女", text(root(settings), R.id.tv_user_sex));

        click(root(settings), R.id.rl_about_us);
        assertEquals("关于我们", text(root(follow(settings, AboutUsActivity.class)), R.id.tv_title_text));
        // The version row only shows a toast and starts no screen.
        click(root(settings), R.id.rl_version_code);
        assertEquals("版本号", toast());
        click(root(settings), R.id.rl_call_center);
        // The second number in the call-centre dialog is chosen. The resulting intent is
        // ACTION_DIAL, which opens the dialer with the number and does not place the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_center_phone2).performClick();
        Intent dial = nextStarted(settings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000002", dial.getDataString());

        // the server kept both: the tab shows the new name, and the settings it opens the new sex
        MainActivity again = mineTab().get();
        // The wait names the exact new name, because mineTab's own wait ends as soon as any name
        // is shown.
        waitFor(() -> "张小三".equals(text(root(again), R.id.tv_user_name)));
        assertEquals("女", text(root(settings(again)), R.id.tv_user_sex));
    }

    @Test
    public void avatarIsPickedUploadedToQiniuAndSaved() throws Exception {
        PersonalSettingActivity settings = settings(mineTab().get());
        letRepliesArrive(); // the upload token the screen asks for as it opens
        String picked = pickImage(settings, R.id.rl_avatar);
        // The success toast shows the upload finished and the new avatar URL was saved under
        // user_head, which is read next.
        waitFor(() -> "修改成功".equals(toast()));
        String url = pref("user_head");
        assertTrue(url, url.startsWith("http://127.0.0.1:18090/qiniu/"));
        // The file the picker produced and the bytes downloaded from the saved URL must match byte
        // for byte, so the upload sent the picked image unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get(picked)), fetch(url));
        // Blanking the stored avatar and then logging in again shows that the URL comes back from
        // the server's log-in reply, not from what the screen saved locally.
        ShareUtil.getInstance().save("user_head", "");
        logIn();
        assertEquals(url, pref("user_head"));
    }

    @Test
    public void anImagePickedWithoutAnUploadTokenIsRefusedAndUploadsWhenPickedAgain() throws Exception {
        logIn();
        // The next token request is made to fail, so the feedback screen opens without an upload
        // token.
        server.failNext("user/common/qiniu_token");
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        letRepliesArrive(); // the token request fails
        pickImage(feedback, R.id.iv_feedback);
        // A pick made while there is no token is refused with a toast instead of being uploaded.
        assertEquals("图片上传失败，请重试", toast());
        letRepliesArrive(); // the token asked for again
        // The second pick is expected to upload, because the refusal made the screen ask for a
        // token again.
        pickImage(feedback, R.id.iv_feedback);
        ImageView image = feedback.findViewById(R.id.iv_feedback);
        // The image counts as uploaded once the view has a drawable that was not made from a
        // resource, so it was loaded from the returned URL.
        waitFor(() -> image.getDrawable() != null && icon(feedback, R.id.iv_feedback) == -1);

        // The same refusal and retry are then checked on the avatar row in settings, which asks
        // for its own token as it opens.
        server.failNext("user/common/qiniu_token");
        PersonalSettingActivity settings = settings(mineTab().get());
        letRepliesArrive();
        pickImage(settings, R.id.rl_avatar);
        assertEquals("图片上传失败，请重试", toast());
        letRepliesArrive();
        pickImage(settings, R.id.rl_avatar);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(pref("user_head").startsWith("http://127.0.0.1:18090/qiniu/"));
    }

    @Test
    public void passwordChangesWithTheSmsCodeAndTheOldPassword() {
        PersonalSettingActivity settings = settings(mineTab().get());
        click(root(settings), R.id.rl_password);
        ModifyPasswordActivity screen = follow(settings, ModifyPasswordActivity.class);
        // The five input fields are listed in screen order. Each inputs row gives a value for each
        // of them, plus at index 5 the message expected after confirm.
        int[] fields = {R.id.et_forget_mobile, R.id.et_forget_note_code, R.id.et_forget_old_password, R.id.et_forget_password, R.id.et_forget_password_again};
        // The rows run from an empty form to success, each filling one more field, so each message
        // names the first check that fails. A null code stands for the code the server really
        // sent, and "x" is a wrong code; the wrong old password is refused only after the code is
        // accepted.
        String[][] inputs = {{"", "", "", "", "", "请输入手机号"}, {"138", "", "", "", "", "请输入合法的手机号"},
                {PHONE, "", "", "", "", "请输入验证码"}, {PHONE, "1", "", "", "", "请输入旧密码"},
                {PHONE, "1", PASSWORD, "", "", "请输入新密码"}, {PHONE, "1", PASSWORD, "abc", "", "密码不能小于6位"},
                {PHONE, "1", PASSWORD, "abcdef", "", "请再次输入新密码"}, {PHONE, "1", PASSWORD, "abcdef", "abcdeg", "两次输入的密码不一致"},
                {PHONE, "x", PASSWORD, "abcdef", "abcdef", "验证码错误"}, {PHONE, null, "111111", "abcdef", "abcdef", "原密码错误"},
                {PHONE, null, PASSWORD, "abcdef", "abcdef", "修改成功"}};
        for (String[] input : inputs) {
            // A code is requested only on the first row that needs the real one. After that
            // server.smsCode returns it, and later rows reuse it without another request.
            if (input[1] == null && server.smsCode(PHONE) == null) {
                click(root(screen), R.id.tv_forget_note_code);
                waitFor(() -> "已发送验证码".equals(toast()));
            }
            // Every field is retyped on each round, so values from the previous row never carry
            // over.
            for (int i = 0; i < fields.length; i++) type(screen, fields[i], input[i] == null ? server.smsCode(PHONE) : input[i]);
            // The last server error is cleared, so a refusal from this round can be told apart
            // from an earlier one.
            ApiException.getInstance().setError_msg(null);
            click(root(screen), R.id.tv_confirm);
            // Only the rows with a real or a wrong code pass the local checks and reach the
            // server, so only they need a wait. The other rows fail with a toast before any
            // request.
            if (input[1] == null || input[1].equals("x")) { // the server's answer: a refusal is kept for the screen, which stays
                waitFor(() -> input[5].equals(ApiException.getInstance().getError_msg()) || screen.isFinishing());
            }
            // A server refusal leaves its message in ApiException, while a local check shows a
            // toast. The expected text is compared with whichever was set; on the final row
            // success arrives as a toast and the screen finishes.
            assertEquals(input[5], ApiException.getInstance().getError_msg() == null ? toast() : ApiException.getInstance().getError_msg());
        }
        assertTrue(screen.isFinishing());
        assertEquals(MD5Utils.getMD5Str("abcdef"), pref("login_password")); // the digest log-in sends, not the password
        // Logging in with the new password shows the server stored it.
        logIn(PHONE, "abcdef");
    }

    @Test
    public void logOutClearsTheAccountAndReturnsToLogIn() {
        MainActivity main = mineTab().get();
        // The push alias "1" was set on log-in, and log-out must remove it.
        assertEquals("1", app().getSharedPreferences("jpush", 0).getString("alias", null));
        PersonalSettingActivity settings = settings(main);
        click(root(settings), R.id.tv_exit_login);
        // The confirm dialog is answered by tapping its button by text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent next = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("exit_login", next.getStringExtra("source"));
        // After log-out, the account and the user key are gone from preferences, the push alias is
        // gone, and the still-live main screen shows no name. Both the settings and the main
        // screen finish.
        assertNull(pref("login_account"));
        assertNull(pref("app_user_key"));
        assertNull(app().getSharedPreferences("jpush", 0).getString("alias", null));
        assertEquals("", text(root(main), R.id.tv_user_name));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesByTypeAndTheRedPointGoesWhenRead() {
        ActivityController<MainActivity> main = mineTab();
        // The unread marker is visible before any message is read.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.iv_mine_red_point).getVisibility());
        click(root(main.get()), R.id.rl_message_container);
        MessageCenterActivity screen = follow(main.get(), MessageCenterActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The centre first lists one row per message type, two in all.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("系统消息", text(row(list, 0), R.id.tv_message_type));
        assertEquals("欢迎使用", text(row(list, 0), R.id.tv_message_content));
        assertEquals("活动通知", text(row(list, 1), R.id.tv_message_type));
        // Clicking a type row switches the same screen to that type's messages, with the title set
        // to the type. The first back press returns to the type list, and a second one closes the
        // screen.
        row(list, 0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "系统消息".equals(text(root(screen), R.id.tv_title_text)));
        assertEquals("欢迎参加安全学习。", text(row(list, 0), R.id.tv_msg_content));
        assertEquals("欢迎使用", text(row(list, 0), R.id.tv_msg_title));
        click(root(screen), R.id.iv_title_back);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "消息中心".equals(text(root(screen), R.id.tv_title_text)));
        click(root(screen), R.id.iv_title_back);
        assertTrue(screen.isFinishing());
        // Pausing and resuming the main screen makes it fetch the unread state again, so both red
        // points are then expected to be gone.
        main.pause().resume();
        waitFor(() -> main.get().findViewById(R.id.iv_mine_red_point).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void learnRecordShowsTheReadingTime() {
        logIn();
        ActivityController<ArticleDetailActivity> reading = read("101");
        // Moving the shared start time back by three minutes makes the pause that follows report
        // three minutes of reading without the test having to wait that long.
        Config.CURRENTTIMEMILLIS -= 3 * 60_000; // three minutes spent reading
        reading.pause();
        // The report sent on pause changes nothing visible, so the looper just runs long enough
        // for it to be answered.
        pause(500);
        LearnRecordActivity screen = open(LearnRecordActivity.class, new Intent());
        waitFor(() -> count(screen) == 3);
        // Today shows 3 minutes from this reading. The total shows 43: the 40 minutes the mine tab
        // reports for this user plus these 3.
        assertEquals("03分00秒", text(root(screen), R.id.tv_learn_record_today_time));
        assertEquals("43分00秒", text(root(screen), R.id.tv_learn_record_total_time));
        View first = row(screen.findViewById(R.id.recyclerview), 0);
        assertEquals("家庭用电安全常识", text(first, R.id.tv_item_learn_title));
        // Only the start of the time text is fixed; whatever follows the slash is not checked.
        assertTrue(text(first, R.id.tv_item_learn_time).startsWith("3分0秒/"));
        first.performClick();
        // Clicking the record row starts the article it came from, under the same id.
        assertEquals("101", nextStarted(screen).getStringExtra(ArticleDetailActivity.ARTICLE_ID));
    }

    /** Opens the list, checks its one row (the first of the list's items), opens its article, deletes it: gone here and when reopened. */
    private static void listedThenDeleted(Class<? extends Activity> type, int item, int textId, String shown, String done) {
        // item is the checked row's index: 0 for plain lists and 1 for the history list, whose row
        // 0 is a date header. The list must hold exactly item + 1 rows.
        Activity screen = open(type, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> count(screen) == item + 1);
        assertEquals(shown, text(row(list, item), textId));
        // The row's content view opens the article, and its right_simple view is the delete
        // action.
        row(list, item).findViewById(R.id.content).performClick();
        assertEquals("101", nextStarted(screen).getStringExtra(ArticleDetailActivity.ARTICLE_ID));
        row(list, item).findViewById(R.id.right_simple).performClick();
        waitFor(() -> count(screen) == item);
        // done is null for lists that show no toast on delete.
        if (done != null) assertEquals(done, toast());
        Activity reopened = open(type, new Intent());
        // The reopened list gets time for a reply that would add rows, and must then be empty.
        // This shows the delete reached the server.
        pause(300);
        assertEquals(0, count(reopened));
    }

    @Test
    public void whatTheUserDidIsListedAndCanBeDeleted() {
        logIn();
        ArticleDetailActivity detail = read("101").get();
        // Each action is awaited through its icon turning to the selected mipmap, so the server
        // has recorded it before the lists are opened.
        click(root(detail), R.id.iv_article_dianzan);
        waitFor(() -> icon(detail, R.id.iv_article_dianzan) == R.mipmap.dianzan_s);
        click(root(detail), R.id.iv_article_collect);
        waitFor(() -> icon(detail, R.id.iv_article_collect) == R.mipmap.collect_s);
        type(detail, R.id.et_comment, "讲得很清楚");
        click(root(detail), R.id.tv_send_comment);
        waitFor(() -> "发送成功".equals(toast()));
        // The pause lets the comment list reload, so its request does not overlap the lists opened
        // next.
        pause(300); // the comments reload

        // The header is compared with today's date in the same yyyy-MM-dd form, in the machine's
        // default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Activity history = open(BrowsingHistoryNewActivity.class, new Intent());
        // Two rows are expected: today's header and the read article.
        waitFor(() -> count(history) == 2);
        assertEquals(today, text(row(history.findViewById(R.id.recyclerview), 0), R.id.tv_header_data_time));
        // Deleting from history must leave the favourite, the like and the comment in place,
        // because each of them is then found and deleted in its own list.
        listedThenDeleted(BrowsingHistoryNewActivity.class, 1, R.id.tv_dianzan_simple_title, "家庭用电安全常识", "删除成功");
        listedThenDeleted(MyCollectActivity.class, 0, R.id.tv_dianzan_simple_title, "家庭用电安全常识", null);
        listedThenDeleted(MyDianzanActivity.class, 0, R.id.tv_dianzan_simple_title, "家庭用电安全常识", null);
        listedThenDeleted(CommentCenterActivity.class, 0, R.id.tv_comment_content_s, "讲得很清楚", "删除评论成功");

        // Reopening the article shows everything undone: both icons unselected and the no-comment
        // label visible.
        ArticleDetailActivity again = read("101").get();
        assertEquals(R.mipmap.dianzan_n, icon(again, R.id.iv_article_dianzan));
        assertEquals(R.mipmap.collect_n, icon(again, R.id.iv_article_collect));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_article_no_comment).getVisibility());
    }

    @Test
    public void listsPageAndFavouritesComeBackWithoutADuplicatePage() {
        // This account has enough entries for more than one page in each list.
        logIn("13900139000", "654321");
        Class<?>[] screens = {BrowsingHistoryNewActivity.class, MyDianzanActivity.class, CommentCenterActivity.class, MyCollectActivity.class};
        // Each pair gives the rows after the first page and after one pull. Pages hold ten items,
        // and history adds two date headers, giving 12 and then 14.
        int[][] counts = {{12, 14}, {10, 12}, {10, 12}, {10, 12}}; // history rows include two date headers
        ActivityController<?> c = null;
        for (int i = 0; i < screens.length; i++) {
            // Each screen is built through its own controller. After the loop, c holds the
            // favourites controller, which is paused and resumed below.
            c = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), new Intent()).setup();
            Activity screen = (Activity) c.get();
            int[] n = counts[i];
            waitFor(() -> count(screen) == n[0]);
            pullUp(root(screen));
            waitFor(() -> count(screen) == n[1]);
        }
        Activity collect = (Activity) c.get();
        assertEquals("危化品仓库安全管理要点", text(row(collect.findViewById(R.id.recyclerview), 0), R.id.tv_dianzan_simple_title));
        // Resuming reloads the first page, so the list drops back to ten rows instead of adding
        // that page again at the end. The next pull must then give twelve, not a repeated page.
        c.pause().resume(); // back from an article
        waitFor(() -> count(collect) != 12);
        assertEquals(10, count(collect));
        pullUp(root(collect));
        waitFor(() -> count(collect) == 12);
    }

    @Test
    public void aPageThatFailedToLoadComesWithTheNextPull() {
        logIn("13900139000", "654321");
        Class<?>[] screens = {BrowsingHistoryActivity.class, BrowsingHistoryNewActivity.class, MyDianzanActivity.class, CommentCenterActivity.class, MyCollectActivity.class};
        // paths[i] is the request made to fail for screens[i], and both history screens share one
        // path.
        String[] paths = {"personalCenter/history", "personalCenter/history", "personalCenter/thumbsUpList", "personalCenter/commentlist", "favorite"};
        // Pages hold ten items; only the new history screen adds the two date headers, so its
        // counts are 12 and 14.
        int[][] counts = {{10, 12}, {12, 14}, {10, 12}, {10, 12}, {10, 12}}; // the new history's rows include two date headers
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open(screens[i].asSubclass(Activity.class), new Intent());
            int[] n = counts[i];
            waitFor(() -> count(screen) == n[0]);
            // The failed pull must leave the row count unchanged, and the next pull must bring in
            // the same page.
            failLoadMore(root(screen), paths[i]);
            assertEquals(n[0], count(screen));
            pullUp(root(screen));
            waitFor(() -> count(screen) == n[1]);
        }
    }

    @Test
    public void historyLoadsMoreAfterTheLastRowOfADayIsDeleted() {
        logIn("13900139000", "654321");
        // Reading three articles puts them in today's history before the list opens.
        for (String id : new String[]{"107", "108", "109"}) read(id);
        Activity history = open(BrowsingHistoryNewActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recyclerview);
        waitFor(() -> count(history) == 13); // today's header and three, a header and six, a header and one
        assertEquals("安全标志识别", text(row(list, 12), R.id.tv_dianzan_simple_title));
        // Deleting the only row of the last day leaves that day's header as the last row.
        row(list, 12).findViewById(R.id.right_simple).performClick();
        waitFor(() -> count(history) == 12); // the last row is now that day's header
        // The pull adds four rows, from 12 to 16, all under the header that was left last. Row 12
        // is then the first of them.
        pullUp(root(history));
        waitFor(() -> count(history) == 16); // the same day goes on: no second header
        assertEquals("液氨储罐巡检要点", text(row(list, 12), R.id.tv_dianzan_simple_title));
    }

    @Test
    public void feedbackSendsTextPhoneAndAnUploadedImage() throws Exception {
        logIn();
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent());
        letRepliesArrive(); // the upload token the screen asks for as it opens
        // Empty submits are checked phone first, then content, each with its own toast.
        click(root(screen), R.id.tv_feedbakc_submit);
        assertEquals("请输入电话号码", toast());
        type(screen, R.id.et_user_mobile, PHONE);
        click(root(screen), R.id.tv_feedbakc_submit);
        assertEquals("请输入反馈内容", toast());
        type(screen, R.id.et_feedback_content, "希望增加更多视频");
        pickImage(screen, R.id.iv_feedback);
        ImageView image = screen.findViewById(R.id.iv_feedback);
        waitFor(() -> image.getDrawable() != null && icon(screen, R.id.iv_feedback) == -1); // the upload, shown from the server
        click(root(screen), R.id.tv_feedbakc_submit);
        // Success swaps the form for a result panel, whose confirm button closes the screen.
        waitFor(() -> screen.findViewById(R.id.rl_feedback_result_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_feedback_container).getVisibility());
        click(root(screen), R.id.tv_feedback_result_affirm);
        assertTrue(screen.isFinishing());
    }
}
