/*
 * Drives the points screens: daily sign-in, points records and rules, rankings, the store with
 * goods, orders and exchange records, customer service and shipping addresses. Static helpers read
 * pager pages, row counts, web view html and ranking rows, click views by their text, and hand a
 * finished child's result back to its parent, which Robolectric does not do by itself. page reads
 * a fragment through the pager adapter, while shownPage reads the one the fragment manager holds,
 * which differs after a recreation. Tests log in first, follow the screens each click starts, and
 * check both what a screen shows and what the server kept, as seen on a later screen.
 */
package com.prireto.fc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.prireto.fc.activity.AddShippingAddressActivity;
import com.prireto.fc.activity.IntegralBuySuccessActivity;
import com.prireto.fc.activity.IntegralConfirmOrderActivity;
import com.prireto.fc.activity.IntegralConfirmOrderRemarkActivity;
import com.prireto.fc.activity.IntegralExchangeActivity;
import com.prireto.fc.activity.IntegralGoodsDetailActivity;
import com.prireto.fc.activity.IntegralOrderActivity;
import com.prireto.fc.activity.IntegralOrderDetailActivity;
import com.prireto.fc.activity.IntegralRankingActivity;
import com.prireto.fc.activity.IntegralRecordActivity;
import com.prireto.fc.activity.IntegralRuleActivity;
import com.prireto.fc.activity.IntegralSigninActivity;
import com.prireto.fc.activity.IntegralStoreActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MyIntegralActivity;
import com.prireto.fc.activity.ShippingAddressActivity;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.http.error.ApiException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13–J19: sign-in, points records and rules, rankings, the points store, orders, addresses. */
public class PointsTest extends AppTestBase {

    /** The mine tab, once it shows the user. */
    static MainActivity mine(MainActivity main, String name) {
        // Waits for a specific name, so after logging in as another user the tab is known to show
        // that user and not the previous one.
        click(root(main), R.id.tv_tab_mine);
        waitFor(() -> name.equals(text(main, R.id.tv_user_name)));
        return main;
    }

    /** The view of page i of the screen's pager, or null before it is made. */
    static View page(Activity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Reaches the fragment through the adapter, cast to MyViewPagerAdapter. getView stays null
        // until the fragment has made its view, which is why callers wait on rows.
        return pager.getAdapter() == null ? null : ((MyViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The view of page i that the pager shows: after a recreation that is the page the system restored. */
    static View shownPage(FragmentActivity screen, int i) {
        // The tag follows FragmentPagerAdapter's naming for pages, the pager id and the position.
        // This finds the fragment the fragment manager actually holds, not one the adapter may
        // have made anew.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return page == null ? null : page.getView();
    }

    /** The list's row count, or -1 before the page is made. */
    static int rows(View page) {
        // -1 lets a wait on an exact count keep polling while the page is missing. A wait on rows
        // > 1 therefore also requires the page to exist.
        return page == null ? -1 : list(page).getAdapter().getItemCount();
    }

    static void clickText(View root, String text) {
        // Every matching TextView under root is clicked, and the main looper is idled after each
        // visited view, so the click's effects are handled before the caller goes on.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // This may still be an older dialog, so tests that need a new one also check isShowing or
        // compare dialogs.
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the finished child's result back to the screen that started it with {@code started}. */
    static void returnResult(Activity parent, Intent started, Activity child) {
        // The child must have finished. Its code and intent are passed to the parent under the
        // intent that started it, then the looper idles so the parent's result handling runs.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The html the screen's web view shows, or null before it loads. */
    static String html(Activity screen, int id) {
        // Only the last loadDataWithBaseURL call recorded by the shadow is seen; content loaded
        // any other way reads as null here.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    static IntegralRankingActivity ranking(MainActivity main) {
        click(root(main), R.id.tv_integral_ranking);
        return follow(main, IntegralRankingActivity.class);
    }

    /** The name, rank and score of each ranking row under the list header. */
    static List<String> ranks(View page) {
        // Starts at row 1 because row 0 is the list header holding the search box and filters.
        // Each entry joins rank, name and score with no separator, matching the strings the tests
        // expect.
        List<String> out = new ArrayList<>();
        for (int i = 1; i < rows(page); i++) {
            View row = row(list(page), i);
            out.add(text(row, R.id.tv_rank_num) + text(row, R.id.tv_rank_name) + text(row, R.id.tv_rank_score));
        }
        return out;
    }

    static void search(View page, String name) {
        // The search field lives in the header row. Setting the text alone starts nothing; the IME
        // search action does.
        EditText search = row(list(page), 0).findViewById(R.id.et_integral_ranking_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the goods detail as the store does, and the confirm screen through the quantity sheet. */
    static IntegralConfirmOrderActivity order(IntegralGoodsDetailActivity detail, boolean two) {
        // Waits for the detail's html so the goods have loaded before the quantity sheet opens.
        // With two set, one press on increase makes the quantity 2.
        waitFor(() -> html(detail, R.id.webView) != null);
        click(root(detail), R.id.tv_confirm_address);
        View sheet = dialog().getWindow().getDecorView();
        if (two) click(sheet, R.id.iv_dialog_select_commodity_increase);
        click(sheet, R.id.but_dialog_select_commodity_submit);
        return follow(detail, IntegralConfirmOrderActivity.class);
    }

    static IntegralGoodsDetailActivity goods(String id) {
        // The goods id goes under the extra "id", the same way the store passes it.
        return open(IntegralGoodsDetailActivity.class, new Intent(app(), IntegralGoodsDetailActivity.class).putExtra("id", id));
    }

    static IntegralStoreActivity store() {
        // Logs in before opening, so a test can start with this alone.
        logIn();
        return open(IntegralStoreActivity.class, new Intent(app(), IntegralStoreActivity.class));
    }

    @Test
    public void signInAddsPointsOncePerDay() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_integral_signin);
        Intent intent = nextStarted(main);
        // Two screens are built from the same intent. stale is not touched again until after the
        // sign-in, so it keeps the state it loaded before.
        ActivityController<IntegralSigninActivity> stale = Robolectric.buildActivity(IntegralSigninActivity.class, intent).setup();
        IntegralSigninActivity signin = open(IntegralSigninActivity.class, intent);
        // Both screens show the same usable points before the sign-in.
        waitFor(() -> "120".equals(text(signin, R.id.tv_volunteer_curr_num)) && "120".equals(text(stale.get(), R.id.tv_volunteer_curr_num)));
        assertEquals(asList("300", "0"), asList(text(signin, R.id.tv_volunteer_total_num), text(signin, R.id.tv_integral_signin_days)));
        assertEquals("每日签到可获得5积分，每天限签到一次。", text(signin, R.id.tv_integral_rule));

        click(root(signin), R.id.tv_sign_in_immediately);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog success = dialog();
        // The dialog reports the 5 points earned.
        assertEquals("5", text(success.getWindow().getDecorView(), R.id.tv_sign_in_dialog_integral_num));
        click(success.getWindow().getDecorView(), R.id.tv_sign_in_done);
        waitFor(() -> "已签到".equals(text(signin, R.id.tv_sign_in_immediately)));
        assertFalse(signin.findViewById(R.id.tv_sign_in_immediately).isClickable());
        // After the sign-in: usable 120 + 5 = 125, total 300 + 5 = 305, signed days 0 + 1 = 1.
        assertEquals(asList("125", "305", "1"), asList(text(signin, R.id.tv_volunteer_curr_num),
                text(signin, R.id.tv_volunteer_total_num), text(signin, R.id.tv_integral_signin_days)));
        assertEquals(View.VISIBLE, signin.findViewById(R.id.iv1).getVisibility());

        // A screen loaded before the sign-in still offers it; the server refuses the second one.
        ApiException.getInstance().setError_msg(null);
        // The stale screen still offers sign-in. The server's refusal lands in ApiException, and
        // no new dialog appears, so the latest dialog is still the success dialog.
        click(root(stale.get()), R.id.tv_sign_in_immediately);
        waitFor(() -> "今天已经签到过了".equals(ApiException.getInstance().getError_msg()));
        assertEquals(success, dialog());
        // Pausing and resuming refreshes the stale screen to the signed-in state, and the points
        // stay at 125 with no second 5 added.
        stale.pause().resume();
        waitFor(() -> "已签到".equals(text(stale.get(), R.id.tv_sign_in_immediately)));
        assertEquals("125", text(stale.get(), R.id.tv_volunteer_curr_num));

        mine(main, "张三");
        click(root(main), R.id.tv_integral_record);
        IntegralRecordActivity record = follow(main, IntegralRecordActivity.class);
        waitFor(() -> rows(page(record, 0)) > 0);
        // The newest record comes first: the sign-in with its +5.
        assertEquals("每日签到", text(row(list(page(record, 0)), 0), R.id.tv_record_des));
        assertEquals("+5", text(row(list(page(record, 0)), 0), R.id.tv_record_amount));
    }

    @Test
    public void recordsPageByTabAndRulesShow() {
        MainActivity main = mine(logIn(), "张三");
        click(root(main), R.id.ll_integral_container);
        IntegralRecordActivity record = follow(main, IntegralRecordActivity.class);
        assertEquals("120", text(record, R.id.tv_usable_integral));
        assertEquals("300", text(record, R.id.tv_amount_integral));
        View all = page(record, 0);
        // Pages hold ten records: 10, then 20, then 24, so the last page holds 4.
        waitFor(() -> rows(all) == 10);
        assertEquals("兑换保温杯", text(row(list(all), 0), R.id.tv_record_des));
        assertEquals("-90", text(row(list(all), 0), R.id.tv_record_amount));
        pullUp(all);
        waitFor(() -> rows(all) == 20);
        pullUp(all);
        waitFor(() -> rows(all) == 24);
        assertEquals("+10", text(row(list(all), 23), R.id.tv_record_amount));

        // Tabs are clicked by their text. Pager page 2 holds spending, which grows from 10 to 11,
        // and page 1 holds income, which grows from 10 to 13.
        clickText(record.findViewById(R.id.tl_tab), "支出记录");
        waitFor(() -> rows(page(record, 2)) == 10);
        View spending = page(record, 2);
        pullUp(spending);
        waitFor(() -> rows(spending) == 11);
        assertEquals("-9", text(row(list(spending), 10), R.id.tv_record_amount));
        clickText(record.findViewById(R.id.tl_tab), "收入记录");
        View income = page(record, 1);
        waitFor(() -> rows(income) == 10);
        pullUp(income);
        waitFor(() -> rows(income) == 13);
        assertEquals("+100", text(row(list(income), 0), R.id.tv_record_amount));

        click(root(record), R.id.tv_title_right);
        // The title's right action opens the rules, whose text arrives through
        // loadDataWithBaseURL.
        IntegralRuleActivity rule = follow(record, IntegralRuleActivity.class);
        waitFor(() -> html(rule, R.id.integral_rule_webview) != null);
        assertTrue(html(rule, R.id.integral_rule_webview).contains("每日签到得5积分"));
    }



    @Test
    public void rankingTabsFollowTheUserType() {
        // Each entry gives phone, password and the expected name. tabs[i] lists the ranking tabs
        // that user's type should see, from the personal tab alone to all three.
        String[][] users = {{PHONE, PASSWORD, "张三"}, {"13900139000", "654321", "李四"},
                {"13700137001", "123456", "钱七"}, {"13700137000", "123456", "王五"}};
        String[][] tabs = {{"个人排行"}, {"个人排行", "企业排行"}, {"个人排行", "社区排行"}, {"个人排行", "企业排行", "社区排行"}};
        for (int i = 0; i < users.length; i++) {
            // mine waits for this user's name, so the ranking opened next belongs to the newly
            // logged-in user.
            IntegralRankingActivity ranking = ranking(mine(logIn(users[i][0], users[i][1]), users[i][2]));
            assertEquals(asList(tabs[i]), texts(ranking.findViewById(R.id.stb_tab_layout)));
        }
    }

    @Test
    public void rankingsShowTheUsersPlaceAndSearchNarrows() {
        IntegralRankingActivity ranking = ranking(mine(logIn(), "张三"));
        View person = page(ranking, 0);
        // On the personal tab this user is ranked 2 of 3.
        waitFor(() -> "2".equals(text(ranking, R.id.tv_integral_rank_person)));
        assertEquals("300", text(ranking, R.id.tv_integral_person));
        assertEquals(asList("1王五500积分", "2张三300积分", "3赵六200积分"), ranks(person));
        // The header's street filter widens the ranking to five people, and the user's rank
        // becomes 3.
        clickText(row(list(person), 0), "街道");
        waitFor(() -> "3".equals(text(ranking, R.id.tv_integral_rank_person)));
        assertEquals(asList("1王五500积分", "2钱七350积分", "3张三300积分", "4赵六200积分", "5李四90积分"), ranks(person));
        // The search leaves the header plus one match, so two rows. The user's own rank in the top
        // block stays 3.
        search(person, "赵");
        waitFor(() -> rows(person) == 2);
        assertEquals(asList("4赵六200积分"), ranks(person));
        assertEquals("3", text(ranking, R.id.tv_integral_rank_person));

        IntegralRankingActivity all = ranking(mine(logIn("13700137000", "123456"), "王五"));
        // This user sees every tab. On the company tab, the top block shows the leading company
        // and its score.
        clickText(all.findViewById(R.id.stb_tab_layout), "企业排行");
        waitFor(() -> "安泰化工".equals(text(all, R.id.tv_user_name_other)));
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_other_top).getVisibility());
        assertEquals("800", text(all, R.id.tv_integral_other));
        assertEquals(asList("1安泰化工800积分", "2宏达物流350积分"), ranks(page(all, 1)));
        // The same street filter on the company tab gives higher scores for the same companies.
        clickText(row(list(page(all, 1)), 0), "街道");
        waitFor(() -> "1000".equals(text(all, R.id.tv_integral_other)));
        assertEquals(asList("1安泰化工1000积分", "2宏达物流440积分"), ranks(page(all, 1)));
        clickText(all.findViewById(R.id.stb_tab_layout), "社区排行");
        waitFor(() -> "东湖社区".equals(text(all, R.id.tv_user_name_other)));
        assertEquals(asList("1东湖社区1150积分", "2南山社区420积分", "3西湖社区290积分"), ranks(page(all, 2)));
    }

    @Test
    public void leavingPointsScreensBeforeTheirListsArriveCrashesNothing() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of crashing. The handler is
        // reset in finally so later tests get the default.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MainActivity main = mine(logIn("13700137000", "123456"), "王五");
            click(root(main), R.id.tv_integral_ranking);
            Intent ranking = nextStarted(main);
            click(root(main), R.id.ll_integral_container);
            Intent record = nextStarted(main);
            // While this block holds the server's lock, each screen is set up and destroyed in
            // turn; replies come only after the block, to screens already gone.
            synchronized (server) { // a slow server: it answers what the pages ask for only after the user went back
                Robolectric.buildActivity(IntegralRankingActivity.class, ranking).setup().pause().stop().destroy();
                Robolectric.buildActivity(IntegralRecordActivity.class, record).setup().pause().stop().destroy();
                Robolectric.buildActivity(IntegralOrderActivity.class, new Intent(app(), IntegralOrderActivity.class)).setup().pause().stop().destroy();
            }
            letRepliesArrive();
            // No error may have reached the handler.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void exchangeGoodsForPoints() {
        MainActivity main = mine(logIn(), "张三");
        click(root(main), R.id.tv_integral_store);
        IntegralStoreActivity store = follow(main, IntegralStoreActivity.class);
        // The store's first tab holds 10 goods on its first page, and one pull adds the 11th.
        waitFor(() -> rows(page(store, 0)) == 10);
        assertEquals(asList("0-100积分", "101-500积分", "501-2000积分"), texts(store.findViewById(R.id.stb_tab_layout)));
        View goods = page(store, 0);
        pullUp(goods);
        waitFor(() -> rows(goods) == 11);
        assertEquals("急救包", text(row(list(goods), 3), R.id.tv_goods_name));
        assertEquals("60积分", text(row(list(goods), 3), R.id.tv_goods_price));
        row(list(goods), 3).performClick();
        IntegralGoodsDetailActivity detail = follow(store, IntegralGoodsDetailActivity.class);
        // Quantity 2 at 60 points each gives the 120 shown on the sheet and as the order total.
        IntegralConfirmOrderActivity confirm = order(detail, true);
        assertEquals("120积分", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_select_commodity_price));
        waitFor(() -> "收货人: 张三".equals(text(confirm, R.id.tv_user_name)));
        assertEquals("x2", text(confirm, R.id.tv_goods_num));
        assertEquals("120积分", text(confirm, R.id.tv_total_order_price));

        click(root(confirm), R.id.rl_to_select_addr);
        // Picking the second address and handing the result back changes the receiver and address
        // on the confirm screen.
        Intent started = nextStarted(confirm);
        ShippingAddressActivity pick = open(ShippingAddressActivity.class, started);
        waitFor(() -> rows(root(pick)) == 2);
        click(row(list(root(pick)), 1), R.id.content);
        returnResult(confirm, started, pick);
        assertEquals("收货人: 李明", text(confirm, R.id.tv_user_name));
        assertEquals("收货地址: 江苏省南京市玄武区中山路1号", text(confirm, R.id.tv_address));

        // The remark field opens its own screen; its saved text comes back as a result and fills
        // the field.
        click(root(confirm), R.id.et_remark);
        started = nextStarted(confirm);
        IntegralConfirmOrderRemarkActivity remark = open(IntegralConfirmOrderRemarkActivity.class, started);
        type(remark, R.id.et_remark, "请尽快发货");
        click(root(remark), R.id.tv_title_right);
        returnResult(confirm, started, remark);
        assertEquals("请尽快发货", text(confirm, R.id.et_remark));

        click(root(confirm), R.id.tv_summit_order);
        // Submitting starts the success screen, whose text begins with the goods, the points spent
        // and the order number.
        started = nextStarted(confirm);
        IntegralBuySuccessActivity success = open(IntegralBuySuccessActivity.class, started);
        assertTrue(text(success, R.id.tv_buy_info).startsWith("商品：急救包\n消耗积分：120\n订单号："));
        click(root(success), R.id.tv_back_store);
        // Results travel back one step at a time: success to confirm, then confirm to detail under
        // confirm's own starting intent, after which detail finishes.
        returnResult(confirm, started, success);
        returnResult(detail, confirm.getIntent(), confirm);
        assertTrue(detail.isFinishing());

        click(root(store), R.id.tv_points_available);
        MyIntegralActivity points = follow(store, MyIntegralActivity.class);
        // 120 usable points minus the 120 spent leaves 0, and the new record is the top one, -120.
        waitFor(() -> "0".equals(text(points, R.id.tv_my_integral)));
        click(root(main), R.id.tv_integral_record);
        IntegralRecordActivity record = follow(main, IntegralRecordActivity.class);
        waitFor(() -> rows(page(record, 0)) > 0);
        assertEquals("兑换急救包", text(row(list(page(record, 0)), 0), R.id.tv_record_des));
        assertEquals("-120", text(row(list(page(record, 0)), 0), R.id.tv_record_amount));
    }

    @Test
    public void exchangeRefusesTooCostlyOrAddresslessOrders() {
        logIn();
        // The order is refused with the not-enough-points toast, and the points stay at 120.
        IntegralConfirmOrderActivity confirm = order(goods("14"), false);
        waitFor(() -> "收货人: 张三".equals(text(confirm, R.id.tv_user_name)));
        click(root(confirm), R.id.tv_summit_order);
        waitFor(() -> "可用积分不足".equals(toast()));
        MyIntegralActivity points = open(MyIntegralActivity.class, new Intent(app(), MyIntegralActivity.class));
        waitFor(() -> "120".equals(text(points, R.id.tv_my_integral)));

        logIn("13700137000", "123456");
        // This user has no address, so the prompt to pick one is shown. Submitting is then refused
        // at once with a toast, read without waiting.
        IntegralConfirmOrderActivity noAddress = order(goods("1"), false);
        waitFor(() -> noAddress.findViewById(R.id.tv_to_select_addr).getVisibility() == View.VISIBLE);
        click(root(noAddress), R.id.tv_summit_order);
        assertEquals("请选择地址", toast());
    }

    @Test
    public void ordersListByStatusAndReceiptIsConfirmed() {
        IntegralStoreActivity store = store();
        click(root(store), R.id.tv_all_order);
        IntegralOrderActivity orders = follow(store, IntegralOrderActivity.class);
        waitFor(() -> rows(page(orders, 0)) == 10);
        View all = page(orders, 0);
        // Only the first four texts of the row are checked: name, count, price and status.
        assertEquals(asList("保温杯", "x1", "90积分", "待收货"), texts(row(list(all), 0)).subList(0, 4));
        pullUp(all);
        waitFor(() -> rows(all) == 11);
        clickText(orders.findViewById(R.id.stb_tab_layout), "待发货");
        waitFor(() -> rows(page(orders, 1)) == 2);
        assertEquals("待发货", text(row(list(page(orders, 1)), 1), R.id.tv_order_status));
        clickText(orders.findViewById(R.id.stb_tab_layout), "待收货");
        waitFor(() -> rows(page(orders, 2)) == 1);
        clickText(orders.findViewById(R.id.stb_tab_layout), "全部");
        // page(orders, 0) != all asks for a new page view after returning to the all tab, which
        // loads the first page again.
        waitFor(() -> page(orders, 0) != all && rows(page(orders, 0)) == 10);

        View first = page(orders, 0);
        row(list(first), 0).performClick();
        Intent started = nextStarted(orders);
        IntegralOrderDetailActivity detail = open(IntegralOrderDetailActivity.class, started);
        waitFor(() -> "待收货".equals(text(detail, R.id.tv_order_status)));
        assertEquals("订单编号：202405250011", text(detail, R.id.tv_order_no));
        assertEquals("快递单号：SF1234567890", text(detail, R.id.tv_shipping_no));
        // Confirming receipt in the dialog finishes the detail screen. Handing its result back
        // makes the list show the first order as done.
        click(root(detail), R.id.tv_button_2);
        clickText(dialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        returnResult(orders, started, detail);
        waitFor(() -> "已完成".equals(text(row(list(first), 0), R.id.tv_order_status)));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        MainActivity main = mine(logIn(), "张三");
        click(root(main), R.id.ll_integral_container);
        IntegralRecordActivity record = follow(main, IntegralRecordActivity.class);
        waitFor(() -> rows(page(record, 0)) == 10);
        View records = page(record, 0);
        // The failed next-page request leaves ten rows, and the following pull must ask for the
        // same page again. Rows 10 and 11 are then that page's first two records.
        failLoadMore(records, "userInfo/getTransactionDataPage");
        pullUp(records);
        waitFor(() -> rows(records) == 20);
        assertEquals(asList("-9", "+100"), asList(text(row(list(records), 10), R.id.tv_record_amount),
                text(row(list(records), 11), R.id.tv_record_amount)));

        click(root(main), R.id.tv_integral_store);
        IntegralStoreActivity store = follow(main, IntegralStoreActivity.class);
        waitFor(() -> rows(page(store, 0)) == 10);
        View goods = page(store, 0);
        // The same check for the store's goods and then for orders, each with its own request
        // path.
        failLoadMore(goods, "bill/goods");
        pullUp(goods);
        waitFor(() -> rows(goods) == 11);
        assertEquals("反光背心", text(row(list(goods), 10), R.id.tv_goods_name));

        click(root(store), R.id.tv_all_order);
        IntegralOrderActivity orders = follow(store, IntegralOrderActivity.class);
        waitFor(() -> rows(page(orders, 0)) == 10);
        View all = page(orders, 0);
        failLoadMore(all, "bill");
        pullUp(all);
        waitFor(() -> rows(all) == 11);
    }

    @Test
    public void pointsListsKeepTheirFilterWhenTheScreenIsRecreated() {
        MainActivity main = mine(logIn(), "张三");
        click(root(main), R.id.ll_integral_container);
        ActivityController<IntegralRecordActivity> record = Robolectric.buildActivity(IntegralRecordActivity.class, nextStarted(main)).setup();
        clickText(record.get().findViewById(R.id.tl_tab), "收入记录");
        waitFor(() -> rows(page(record.get(), 1)) == 10);
        // After recreation, the shown page must still hold the income filter: its first row is the
        // +100 income record.
        record.recreate();
        waitFor(() -> rows(shownPage(record.get(), 1)) == 10);
        assertEquals("+100", text(row(list(shownPage(record.get(), 1)), 0), R.id.tv_record_amount));

        click(root(main), R.id.tv_integral_store);
        ActivityController<IntegralStoreActivity> store = Robolectric.buildActivity(IntegralStoreActivity.class, nextStarted(main)).setup();
        // The store's second tab holds 2 goods, and after recreation the restored page must load
        // the same two.
        waitFor(() -> rows(page(store.get(), 1)) == 2);
        store.recreate();
        waitFor(() -> rows(shownPage(store.get(), 1)) > 0);
        assertEquals(2, rows(shownPage(store.get(), 1)));
        assertEquals("灭火器", text(row(list(shownPage(store.get(), 1)), 0), R.id.tv_goods_name));

        click(root(store.get()), R.id.tv_all_order);
        ActivityController<IntegralOrderActivity> orders = Robolectric.buildActivity(IntegralOrderActivity.class, nextStarted(store.get())).setup();
        waitFor(() -> rows(page(orders.get(), 1)) == 2);
        orders.recreate();
        waitFor(() -> rows(shownPage(orders.get(), 1)) > 0);
        assertEquals(2, rows(shownPage(orders.get(), 1)));
        assertEquals("待发货", text(row(list(shownPage(orders.get(), 1)), 0), R.id.tv_order_status));

        MainActivity qian = mine(logIn("13700137001", "123456"), "钱七");
        click(root(qian), R.id.tv_integral_ranking);
        ActivityController<IntegralRankingActivity> ranking = Robolectric.buildActivity(IntegralRankingActivity.class, nextStarted(qian)).setup();
        // The ranking is recreated right after setup. The shown page must still hide the company
        // label for this user's type, and the community tab must still work.
        ranking.recreate();
        waitFor(() -> rows(shownPage(ranking.get(), 0)) > 1);
        assertEquals(View.GONE, row(list(shownPage(ranking.get(), 0)), 0).findViewById(R.id.rl_company_label).getVisibility());
        clickText(ranking.get().findViewById(R.id.stb_tab_layout), "社区排行");
        waitFor(() -> "东湖社区".equals(text(ranking.get(), R.id.tv_user_name_other)));
    }

    @Test
    public void exchangeRecordPages() {
        IntegralStoreActivity store = store();
        click(root(store), R.id.tv_exchange_record);
        IntegralExchangeActivity record = follow(store, IntegralExchangeActivity.class);
        View screen = root(record);
        waitFor(() -> rows(screen) == 10);
        assertEquals(asList("保温杯", "x1", "-90积分"), texts(row(list(screen), 0)));
        failLoadMore(screen, "bill");
        // The failed request leaves the ten rows from the first page in place.
        assertEquals(10, rows(screen));
        // Pulling again asks for the second page once more.
        pullUp(screen);
        waitFor(() -> rows(screen) == 11);
        assertEquals("笔记本", text(row(list(screen), 10), R.id.tv_exchange_name));
    }

    @Test
    public void customerServiceDials() {
        IntegralStoreActivity store = store();
        click(root(store), R.id.iv_title_right);
        View number = dialog().getWindow().getDecorView();
        assertEquals("123-4567-8900", text(number, R.id.tv_phone));
        // CALL_PHONE is granted before confirming, so the confirm button can place the call with
        // ACTION_CALL directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(number, R.id.btn_sure);
        Intent call = nextStarted(store);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:123-4567-8900", call.getDataString());
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        IntegralStoreActivity store = store();
        click(root(store), R.id.tv_address_manage);
        ActivityController<ShippingAddressActivity> controller = Robolectric.buildActivity(ShippingAddressActivity.class, nextStarted(store)).setup();
        ShippingAddressActivity addresses = controller.get();
        View screen = root(addresses);
        waitFor(() -> rows(screen) == 2);
        assertEquals(asList("张三  13800138000", "浙江省杭州市西湖区文三路100号"), texts(row(list(screen), 0)).subList(0, 2));

        click(root(addresses), R.id.tv_add_shipping_address);
        AddShippingAddressActivity add = follow(addresses, AddShippingAddressActivity.class);
        assertEquals("新增收货地址", text(add, R.id.tv_title_text));
        // Each step names the toast expected on save, then fills the receiver or phone for the
        // next try. The checks run in order: receiver, phone, valid phone, area.
        String[][] steps = {{"请输入收货人", "王芳", null}, {"请输入手机号", null, "12345"},
                {"请输入合法的手机号", null, "13900001111"}, {"请选择所在地区", null, null}};
        for (String[] step : steps) {
            click(root(add), R.id.tv_save);
            assertEquals(step[0], toast());
            if (step[1] != null) type(add, R.id.et_contact, step[1]);
            if (step[2] != null) type(add, R.id.et_phone, step[2]);
        }
        RecyclerView areas = add.findViewById(R.id.rv_area);
        click(root(add), R.id.tv_area);
        // The area picker goes province, city, district. Each level waits until the list shows
        // that level, checks its first and last names, and clicks picks[i]: the first province,
        // the second city, the first district.
        String[][] levels = {{"浙江省", "江苏省"}, {"杭州市", "宁波市"}, {"海曙区"}};
        int[] picks = {0, 1, 0};
        for (int i = 0; i < levels.length; i++) {
            List<String> names = asList(levels[i]);
            waitFor(() -> areas.getAdapter().getItemCount() == names.size() && text(row(areas, 0), R.id.tv_area_name).equals(names.get(0)));
            assertEquals(names.get(names.size() - 1), text(row(areas, names.size() - 1), R.id.tv_area_name));
            row(areas, picks[i]).performClick();
        }
        // After the third level the picker hides, and the area text joins the three names with
        // spaces.
        assertEquals("浙江省 宁波市 海曙区", text(add, R.id.tv_area));
        assertEquals(View.GONE, areas.getVisibility());
        click(root(add), R.id.tv_save);
        assertEquals("请输入详细地址", toast());
        type(add, R.id.et_detail_addr, "中山西路8号");
        click(root(add), R.id.tv_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        // Pausing and resuming reloads the list, where the new address is third.
        controller.pause().resume();
        waitFor(() -> rows(screen) == 3);
        assertEquals(asList("王芳  13900001111", "浙江省宁波市海曙区中山西路8号"), texts(row(list(screen), 2)).subList(0, 2));

        click(row(list(screen), 2), R.id.content);
        // Clicking a row's content opens the same form in edit mode with the area already filled.
        AddShippingAddressActivity edit = follow(addresses, AddShippingAddressActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.tv_title_text));
        assertEquals("浙江省 宁波市 海曙区", text(edit, R.id.tv_area));
        type(edit, R.id.et_detail_addr, "中山西路9号");
        click(root(edit), R.id.tv_save);
        waitFor(edit::isFinishing);
        controller.pause().resume();
        waitFor(() -> "浙江省宁波市海曙区中山西路9号".equals(text(row(list(screen), 2), R.id.tv_address_detail)));

        // Deleting the first address leaves the second one at the top.
        click(row(list(screen), 0), R.id.tv_deleted);
        waitFor(() -> "删除成功".equals(toast()) && rows(screen) == 2);
        assertEquals("李明  13800138001", text(row(list(screen), 0), R.id.tv_address_contact));
    }
}
