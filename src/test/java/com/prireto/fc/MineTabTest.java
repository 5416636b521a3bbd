/*
 * Checks the main screen's mine tab after log-in, in two tests. One reads the user's points,
 * learning time and unread markers off the tab. The other taps each row in turn and checks that
 * the matching screen is started and still live. Both start through mineTab, which logs in,
 * switches to the tab and waits for the user's name, so every assertion runs against the loaded
 * user info.
 */
package com.prireto.fc;

import android.app.Activity;
import android.view.View;

import com.prireto.fc.activity.BrowsingHistoryNewActivity;
import com.prireto.fc.activity.CommentCenterActivity;
import com.prireto.fc.activity.FeedbackActivity;
import com.prireto.fc.activity.IntegralRankingActivity;
import com.prireto.fc.activity.IntegralRecordActivity;
import com.prireto.fc.activity.IntegralStoreActivity;
import com.prireto.fc.activity.LearnRecordActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MessageCenterActivity;
import com.prireto.fc.activity.MyCollectActivity;
import com.prireto.fc.activity.MyDianzanActivity;
import com.prireto.fc.activity.MyVolunteerActivity;
import com.prireto.fc.activity.PersonalSettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The mine tab shows the logged-in user from user/getUserInfo/, and its rows open their screens. */
public class MineTabTest extends AppTestBase {

    /**
     * Logs in, switches to the mine tab and waits until the expected user name is shown. Once the
     * name appears, the user info reply has been applied. The assertions that follow read the
     * other fields without waiting, so they rely on that same reply having filled them.
     */
    private static MainActivity mineTab() {
        MainActivity main = logIn();
        click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        waitFor(() -> "张三".equals(text(main, R.id.tv_user_name)));
        return main;
    }

    @Test
    public void showsTheUser() {
        MainActivity main = mineTab();
        assertEquals("120", text(main, R.id.tv_usable_integral));
        assertEquals("300", text(main, R.id.tv_amount_integral));
        // The expected learning time keeps the exact spacing between label and value that the tab
        // renders, so any change in that format fails here.
        assertEquals("学习时长    40分钟", text(main, R.id.tv_learn_time));
        // Both red points are expected to be visible for this user, which the message test in
        // MineTest later expects to disappear once the messages are read.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_point).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mine_red_point).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = mineTab();
        // rows and screens are parallel arrays: entry i of rows must start entry i of screens, so
        // both need the same length and order. The integral container and the integral record row
        // both lead to the same record screen.
        int[] rows = {R.id.rl_mine_user_info, R.id.rl_message_container, R.id.ll_integral_container,
                R.id.tv_integral_record, R.id.tv_learn_record, R.id.tv_integral_ranking, R.id.tv_integral_store,
                R.id.rl_mine_history, R.id.rl_mine_collect, R.id.rl_mine_feedback, R.id.rl_mine_comment,
                R.id.rl_mine_volunteer, R.id.rl_mine_dianzan};
        Class<?>[] screens = {PersonalSettingActivity.class, MessageCenterActivity.class, IntegralRecordActivity.class,
                IntegralRecordActivity.class, LearnRecordActivity.class, IntegralRankingActivity.class,
                IntegralStoreActivity.class, BrowsingHistoryNewActivity.class, MyCollectActivity.class,
                FeedbackActivity.class, CommentCenterActivity.class, MyVolunteerActivity.class, MyDianzanActivity.class};
        // The decor view is taken once and every row is clicked on it in array order, so each
        // click lands on the main screen and not on a screen opened before.
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            click(root, rows[i]);
            // asSubclass turns the Class<?> entry into an Activity type for follow; assertFalse
            // only checks that the started screen is not finishing, not that it loaded anything.
            assertFalse(follow(main, screens[i].asSubclass(Activity.class)).isFinishing());
        }
    }
}
