/*
 * Drives the article screens under Robolectric against the stub server held by the shared base
 * class: the channel screens with their tabs and paged lists, the article detail screen with its
 * WebView, comments, likes and favourites, the reply screen, sharing, the image bridge and reading
 * time. The helpers at the top open a detail screen for an article id and wait for it to settle,
 * or reach into the pager's fragments for their lists. Several tests reopen the same article and
 * expect the server to have kept what the earlier opening changed, so the steps within a test must
 * run in the order written. Every test logs in first.
 */
package com.prireto.fc;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireto.fc.activity.ArticleDetailActivity;
import com.prireto.fc.activity.IndustrialSafetyActivity;
import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.NewsOrderActivity;
import com.prireto.fc.activity.PublicSafetyActivity;
import com.prireto.fc.activity.ReplyCommentActivity;
import com.prireto.fc.activity.TestPreActivity;
import com.prireto.fc.activity.TypicalAccidentActivity;
import com.prireto.fc.activity.ZoomActivity;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.config.Config;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.view.widgets.JZExoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;

import cn.jzvd.JZMediaManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 article channels, J8 reading an article (likes, favourites, comments, share, images, reading time), J9 replies. */
public class ArticlesTest extends AppTestBase {

    /**
     * Gives the resource id the ImageView's current drawable was built from, read through
     * Robolectric's shadow, so a test can tell which of two icons, such as the empty or filled
     * like icon, is showing; the view found must be an ImageView.
     */
    private static int image(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Starts the detail screen through a controller with the article id as the ARTICLE_ID extra.
     * It returns the controller rather than the screen so a caller can drive later lifecycle steps
     * such as pause. It waits until the title has text and the latest dialog is closed.
     */
    private static ActivityController<ArticleDetailActivity> reading(String id) {
        Intent intent = new Intent(app(), ArticleDetailActivity.class).putExtra(ArticleDetailActivity.ARTICLE_ID, id);
        ActivityController<ArticleDetailActivity> c = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        // both answers in: the loading dialog goes once the comments follow the article
        waitFor(() -> !text(c.get(), R.id.tv_article_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    /**
     * Shortcut for tests that need only the started screen, not its controller.
     */
    private static ArticleDetailActivity read(String id) {
        return reading(id).get();
    }

    /**
     * Reaches the list of the pager page at the given position through the adapter's getItem; that
     * fragment's view must already exist, so callers wait for the tabs before calling this.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        return ((MyViewPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Checks three single-tab channels in a loop, then the two-tab industrial channel with paging,
     * refresh, switching tabs and opening an article.
     */
    @Test
    public void channelsShowTheirTypesAsTabsAndPageTheirArticles() {
        logIn();
        Class<?>[] channels = {PublicSafetyActivity.class, NewsOrderActivity.class, TypicalAccidentActivity.class};
        String[][] firsts = {{"公共安全", "家庭用电安全常识"}, {"时政要闻", "安全生产月活动启动"}, {"典型事故", "某工厂粉尘爆炸事故通报"}};
        for (int i = 0; i < channels.length; i++) {
            // asSubclass lets the Class<?> entries be passed where an Activity class is expected.
            Activity screen = open(channels[i].asSubclass(Activity.class), new Intent());
            // The tab strip's first child holds one view per tab, so its child count is the number
            // of tabs built from the server's types.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.stb_tab_layout)).getChildAt(0);
            waitFor(() -> tabs.getChildCount() == 1);
            assertEquals(firsts[i][0], ((TextView) tabs.getChildAt(0)).getText().toString());
            RecyclerView list = list(screen.findViewById(R.id.viewpager), 0);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // The second channel, index 1, shows its first article in the multiple-image row
            // layout, so its title sits under a different id from the other two.
            assertEquals(firsts[i][1], text(row(list, 0), i == 1 ? R.id.tv_home_multiple_title : R.id.tv_home_simple_title));
        }

        IndustrialSafetyActivity industrial = open(IndustrialSafetyActivity.class, new Intent());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) industrial.findViewById(R.id.stb_tab_layout)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("特种设备", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager pager = industrial.findViewById(R.id.viewpager);
        RecyclerView list = list(pager, 0);
        // The first page holds ten rows, and the first four cover the four row layouts checked
        // below.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // a single-image row, rows of two and three images, and a video row
        assertEquals("危化品仓库安全管理要点", text(row(list, 0), R.id.tv_home_simple_title));
        // The second row has two images, so its third image view is hidden; the third row has
        // three and shows it.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_multiple_image3).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_multiple_image3).getVisibility());
        assertEquals("02:05", text(row(list, 3), R.id.tv_home_vido_duration));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Pulling up asks for the next page: ten rows plus two makes 12, and the twelfth row sits
        // at index 11.
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("事故隐患排查治理", text(row(list, 11), R.id.tv_home_simple_title));
        pull(refresh, true); // the last page: nothing more is asked
        // Lets any request the second pull might have made finish before checking that the count
        // stayed at 12.
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Pulling down refreshes, which replaces the rows with page one again: back to 10.
        pull(refresh, false);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // Tapping the second tab moves the pager to position 1; that page's only row opens article
        // 213.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView second = list(pager, 1);
        waitFor(() -> second.getAdapter().getItemCount() == 1);
        row(second, 0).performClick();
        Intent next = nextStarted(industrial);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("213", next.getStringExtra(ArticleDetailActivity.ARTICLE_ID));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        logIn();
        IndustrialSafetyActivity industrial = open(IndustrialSafetyActivity.class, new Intent());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) industrial.findViewById(R.id.stb_tab_layout)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 2);
        RecyclerView list = list(industrial.findViewById(R.id.viewpager), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the other tab's answer first: the error message is kept only while the last answer is a failure
        waitFor(() -> list(industrial.findViewById(R.id.viewpager), 1).getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Makes the next load-more answer on the article/list path fail; the following pull must
        // ask for the same page again and bring the two remaining rows, 10 + 2 = 12.
        failLoadMore(refresh, "article/list");
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("事故隐患排查治理", text(row(list, 11), R.id.tv_home_simple_title));
    }

    @Test
    public void aChannelKeepsItsPagesWhenRecreated() {
        logIn();
        ActivityController<IndustrialSafetyActivity> industrial = Robolectric.buildActivity(IndustrialSafetyActivity.class, new Intent()).setup();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) industrial.get().findViewById(R.id.stb_tab_layout)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 2);
        waitFor(() -> list(industrial.get().findViewById(R.id.viewpager), 1).getAdapter().getItemCount() == 1);
        // Destroys and rebuilds the activity the way a configuration change does, with its saved
        // state.
        industrial.recreate();
        // the pager shows the pages the system restored
        Fragment second = industrial.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        RecyclerView list = second.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Waiting for any rows and then asserting exactly one checks that the restored page holds
        // its single article once.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals("213", nextStarted(industrial.get()).getStringExtra(ArticleDetailActivity.ARTICLE_ID));
    }

    @Test
    public void anArticleShowsWithItsCommentsAndCountsTheRead() {
        logIn();
        ArticleDetailActivity detail = read("102");
        assertEquals("燃气泄漏怎么办", text(detail, R.id.tv_article_title));
        assertEquals("安全办", text(detail, R.id.tv_article_author));
        assertEquals("阅读 87", text(detail, R.id.tv_article_readnum));
        WebView web = detail.findViewById(R.id.webView);
        // The article body goes into the WebView through loadDataWithBaseURL, and the shadow keeps
        // the data of the last such call.
        assertEquals("<p>发现燃气泄漏，立即关闭阀门并开窗通风。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Article 102 has neither a video nor a quiz, so both their views stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_video_container).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_article_detail_test).getVisibility());
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        waitFor(() -> comments.getAdapter().getItemCount() == 11); // the header and the first 10
        assertEquals("支持", text(row(comments, 1), R.id.tv_comment_content));
        assertEquals("李四", text(row(comments, 1), R.id.tv_user_name));
        // Pulling up fetches the second page of comments: the header plus ten, plus two, makes 13.
        pull(detail.findViewById(R.id.refreshlayout), true);
        waitFor(() -> comments.getAdapter().getItemCount() == 13);
        assertEquals("学到了", text(row(comments, 12), R.id.tv_comment_content));
        type(detail, R.id.et_comment, "记住了"); // page 1 again, and the rest can still be pulled up
        click(root(detail), R.id.tv_send_comment);
        // After the send, page one replaces the list: the header and ten comments, 11 rows.
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        pull(detail.findViewById(R.id.refreshlayout), true);
        // The second page now holds three comments, the two earlier ones and the new one, so 11 +
        // 3 = 14.
        waitFor(() -> comments.getAdapter().getItemCount() == 14);

        // A fresh opening shows 88, one more than the first opening showed, so that opening was
        // counted as a read.
        assertEquals("阅读 88", text(read("102"), R.id.tv_article_readnum));

        // Article 105 has a video: its container shows, and the player uses JZExoPlayer as its
        // media engine, loaded with the article's video url.
        ArticleDetailActivity video = read("105");
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_video_container).getVisibility());
        assertEquals("灭火器使用方法", text(video, R.id.tv_video_title));
        assertTrue(JZMediaManager.instance().jzMediaInterface instanceof JZExoPlayer);
        assertEquals("http://127.0.0.1:18090/video/105.mp4", JZMediaManager.getCurrentUrl());
    }

    @Test
    public void likesFavouritesAndCommentsStayWhenReopened() {
        logIn();
        ArticleDetailActivity detail = read("101");
        // Article 101 starts with no comments, so the no-comment hint is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_article_no_comment).getVisibility());
        click(detail.getWindow().getDecorView(), R.id.iv_article_dianzan);
        // The icons switch to their selected images only once the server has answered, hence the
        // waits.
        waitFor(() -> image(detail, R.id.iv_article_dianzan) == R.mipmap.dianzan_s);
        click(detail.getWindow().getDecorView(), R.id.iv_article_collect);
        waitFor(() -> image(detail, R.id.iv_article_collect) == R.mipmap.collect_s);
        type(detail, R.id.et_comment, "讲得很清楚");
        click(detail.getWindow().getDecorView(), R.id.tv_send_comment);
        waitFor(() -> "发送成功".equals(toast()));
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        // The header plus the one new comment makes two rows, and the input box is emptied after a
        // successful send.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("", text(detail, R.id.et_comment));
        View comment = row(comments, 1);
        assertEquals("张三", text(comment, R.id.tv_user_name));
        // Liking the comment raises its count from 0 to 1.
        click(comment, R.id.tv_comment_dianzan_num);
        waitFor(() -> "1".equals(text(row(comments, 1), R.id.tv_comment_dianzan_num)));

        // The second opening reads likes, favourites, comments and the comment's like back from
        // the server.
        ArticleDetailActivity again = read("101");
        assertEquals(R.mipmap.dianzan_s, image(again, R.id.iv_article_dianzan));
        assertEquals(R.mipmap.collect_s, image(again, R.id.iv_article_collect));
        RecyclerView kept = again.findViewById(R.id.recyclerview);
        waitFor(() -> kept.getAdapter().getItemCount() == 2);
        assertEquals("讲得很清楚", text(row(kept, 1), R.id.tv_comment_content));
        // A second tap on each like or favourite takes it back: the comment's count returns to 0
        // and both icons return to their unselected images.
        click(row(kept, 1), R.id.tv_comment_dianzan_num);
        waitFor(() -> "0".equals(text(row(kept, 1), R.id.tv_comment_dianzan_num)));
        click(again.getWindow().getDecorView(), R.id.iv_article_dianzan);
        waitFor(() -> image(again, R.id.iv_article_dianzan) == R.mipmap.dianzan_n);
        click(again.getWindow().getDecorView(), R.id.iv_article_collect);
        waitFor(() -> image(again, R.id.iv_article_collect) == R.mipmap.collect_n);

        // The third opening confirms that the undoing was stored as well.
        ArticleDetailActivity third = read("101");
        assertEquals(R.mipmap.dianzan_n, image(third, R.id.iv_article_dianzan));
        assertEquals(R.mipmap.collect_n, image(third, R.id.iv_article_collect));
        RecyclerView last = third.findViewById(R.id.recyclerview);
        waitFor(() -> last.getAdapter().getItemCount() == 2);
        assertEquals("0", text(row(last, 1), R.id.tv_comment_dianzan_num));
    }

    @Test
    public void likeAndFavouriteTappedWhenTheArticleFailedToLoad() {
        logIn();
        // The next request on the article/101 path fails, so the screen shows the error toast and
        // closes its loading dialog without an article.
        server.failNext("article/101");
        ArticleDetailActivity detail = open(ArticleDetailActivity.class, new Intent().putExtra(ArticleDetailActivity.ARTICLE_ID, "101"));
        waitFor(() -> "程序出现错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no article loaded, tapping favourite and like must leave both icons unselected and
        // the screen open.
        click(root(detail), R.id.iv_article_collect);
        click(root(detail), R.id.iv_article_dianzan);
        // Lets any answers to the two taps arrive before the icons are checked.
        letRepliesArrive();
        assertEquals(R.mipmap.collect_n, image(detail, R.id.iv_article_collect));
        assertEquals(R.mipmap.dianzan_n, image(detail, R.id.iv_article_dianzan));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aFailedPageOfCommentsComesOnTheNextPull() {
        logIn();
        ArticleDetailActivity detail = read("102");
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        // A failed load-more on the comment list path leaves the 11 rows as they were.
        failLoadMore(root(detail), "article/commontList");
        assertEquals(11, comments.getAdapter().getItemCount());
        // The next pull asks for the same second page and brings its two comments: 13 rows.
        pull(detail.findViewById(R.id.refreshlayout), true);
        waitFor(() -> comments.getAdapter().getItemCount() == 13);
        assertEquals("学到了", text(row(comments, 12), R.id.tv_comment_content));
    }

    @Test
    public void replyToACommentAndToAReply() {
        logIn();
        ArticleDetailActivity detail = read("102");
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        // A comment with no replies shows the plain reply label rather than a count.
        assertEquals("回复", text(row(comments, 1), R.id.tv_comment_reply_bum));
        click(row(comments, 1), R.id.tv_comment_reply_bum);
        // The detail screen only asks for the reply screen; the test starts it by hand with that
        // intent, since Robolectric records started activities without creating them.
        Intent asked = nextStarted(detail);
        ReplyCommentActivity reply = open(ReplyCommentActivity.class, asked);
        View root = reply.getWindow().getDecorView();
        assertEquals("0条回复", text(reply, R.id.tv_title_text));
        assertEquals("支持", text(reply, R.id.tv_comment_content));

        // Sending with an empty box is refused with the toast before any reply is added.
        click(root, R.id.tv_send_comment);
        assertEquals("请输入评论内容", toast());
        type(reply, R.id.et_comment, "同意");
        click(root, R.id.tv_send_comment);
        // The title counts replies, going from 0 to 1 after the first send.
        waitFor(() -> "1条回复".equals(text(reply, R.id.tv_title_text)));
        RecyclerView thread = reply.findViewById(R.id.recyclerview);
        assertEquals("同意", text(row(thread, 1), R.id.tv_comment_content));
        click(row(thread, 1), R.id.tv_comment_reply_bum);
        assertEquals("回复 张三:", ((TextView) reply.findViewById(R.id.et_comment)).getHint().toString());
        type(reply, R.id.et_comment, "补充一句");
        click(root, R.id.tv_send_comment);
        waitFor(() -> "2条回复".equals(text(reply, R.id.tv_title_text)));
        assertEquals("补充一句", text(row(thread, 2), R.id.tv_comment_content));
        assertEquals("此刻的想法", ((TextView) reply.findViewById(R.id.et_comment)).getHint().toString());
        click(row(thread, 0), R.id.tv_comment_dianzan_num); // the head comment's like
        waitFor(() -> "1".equals(text(row(thread, 0), R.id.tv_comment_dianzan_num)));

        // Going back finishes with RESULT_OK and a result intent, which the test hands to the
        // detail screen itself with receiveResult.
        reply.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        idle();
        // The detail row takes the reply count of 2 and the head comment's like from that result
        // without reloading.
        assertEquals("2回复", text(row(comments, 1), R.id.tv_comment_reply_bum));
        assertEquals("1", text(row(comments, 1), R.id.tv_comment_dianzan_num));
        // A fresh opening shows that the server also kept the reply count.
        RecyclerView reopened = read("102").findViewById(R.id.recyclerview);
        waitFor(() -> reopened.getAdapter().getItemCount() == 11);
        assertEquals("2回复", text(row(reopened, 1), R.id.tv_comment_reply_bum));
    }

    @Test
    public void shareImageTapAndQuizLink() throws Exception {
        logIn();
        ArticleDetailActivity detail = read("201");
        View root = detail.getWindow().getDecorView();
        // Share starts a chooser wrapping an ACTION_SEND intent whose subject is the article title
        // and whose text ends with the share link for id 201.
        click(root, R.id.iv_article_share);
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("危化品仓库安全管理要点", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.share-host.example/share/details.html?id=201"));

        // the page's script calls the bridge when an image is tapped; the phone has a camera folder
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // Fetches the object the screen registered with the WebView under that name; setAccessible
        // lets the reflective call succeed even when the bridge's class is not public.
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.webView)).getJavascriptInterface("jsCallJavaObj");
        Method saveImg = bridge.getClass().getMethod("saveImg", String.class);
        saveImg.setAccessible(true);
        saveImg.invoke(bridge, "http://127.0.0.1:18090/img/a201c.png");
        // The bridge opens the zoom screen with a file under DCIM/Camera named after the image but
        // with a jpg extension: a201c.png becomes a201c.jpg.
        Intent zoomed = nextStarted(detail);
        assertEquals(ZoomActivity.class.getName(), zoomed.getComponent().getClassName());
        assertTrue(zoomed.getParcelableExtra(ZoomActivity.IMAGE_URL).toString().endsWith("DCIM/Camera/a201c.jpg"));
        ZoomActivity zoom = open(ZoomActivity.class, zoomed);
        assertNotNull(((ImageView) zoom.findViewById(R.id.zoomImageView)).getDrawable());
        // Saving shows the success toast and closes the zoom screen.
        click(zoom.getWindow().getDecorView(), R.id.iv_zoom_save);
        assertEquals("图片保存相册成功", toast());
        assertTrue(zoom.isFinishing());

        // Article 201 has a quiz, so its link shows and starts TestPreActivity with the same
        // article id.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_article_detail_test).getVisibility());
        click(root, R.id.tv_article_detail_test);
        Intent quiz = nextStarted(detail);
        assertEquals(TestPreActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("201", quiz.getStringExtra(ArticleDetailActivity.ARTICLE_ID));
    }

    @Test
    public void readingTimeIsRecordedWhenTheScreenPauses() {
        logIn();
        ActivityController<ArticleDetailActivity> reading = reading("101");
        // Moving the stored time back by 3 × 60,000 = 180,000 ms makes the pause measure three
        // minutes of reading.
        Config.CURRENTTIMEMILLIS -= 3 * 60_000; // three minutes spent reading
        reading.pause();
        // Waits 300 ms of real time before opening the main screen, so the time recorded at pause
        // can arrive first.
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        Activity main = open(MainActivity.class, new Intent());
        waitFor(() -> "今日阅读：3分钟".equals(text(main, R.id.tv_read_time)));
    }

    @Test
    public void emptyCommentUnknownArticleAndEndedSession() {
        logIn();
        ArticleDetailActivity detail = read("101");
        click(detail.getWindow().getDecorView(), R.id.tv_send_comment);
        assertEquals("请输入评论内容", toast());

        // An id the server does not know, 999, gives the error toast and closes the loading
        // dialog.
        open(ArticleDetailActivity.class, new Intent().putExtra(ArticleDetailActivity.ARTICLE_ID, "999"));
        waitFor(() -> "文章不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A session key the server rejects makes the next article request send the user to the
        // log-in screen, marked as a relogin.
        ShareUtil.getInstance().save("app_user_key", "ended-session");
        open(ArticleDetailActivity.class, new Intent().putExtra(ArticleDetailActivity.ARTICLE_ID, "101"));
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("relogin", next[0].getStringExtra("source"));
    }
}
