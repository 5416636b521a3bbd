/*
 * Checks the home tab of MainActivity after log-in: both lists fill from the server, a failed
 * accident load leaves only the header until a later pull down succeeds, and each of the eight
 * tiles opens its screen. The tiles and screens are paired by index in two parallel arrays, so
 * both must keep the same length and order.
 */
package com.prireto.fc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prireto.fc.activity.IndustrialSafetyActivity;
import com.prireto.fc.activity.IntegralSigninActivity;
import com.prireto.fc.activity.KnowledgeContestActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.NewsOrderActivity;
import com.prireto.fc.activity.OnlineExamActivity;
import com.prireto.fc.activity.PublicSafetyActivity;
import com.prireto.fc.activity.TypicalAccidentActivity;
import com.prireto.fc.activity.VolunteerActionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J6: the home tab shows the server's recommendations and accident cases; its tiles open their screens. */
public class HomeTabTest extends AppTestBase {

    @Test
    public void showsRecommendedAndAccidentArticles() {
        MainActivity main = logIn();
        RecyclerView recommended = main.findViewById(R.id.noscrool_recyclerview);
        RecyclerView accidents = main.findViewById(R.id.recyclerview);
        // Both lists reach four rows; for the accident list that is the header plus three cases,
        // since the header alone counts as one.
        waitFor(() -> recommended.getAdapter().getItemCount() == 4 && accidents.getAdapter().getItemCount() == 4);
        assertEquals("家庭用电安全常识", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_home_simple_title)).getText().toString());
    }

    @Test
    public void aFailedRefreshLetsTheNextPullRefresh() {
        // Two failures are queued on the accident path, one for the first load and one for the
        // first pull.
        server.failNext("homepage/accident"); // the first load
        server.failNext("homepage/accident"); // the first pull
        MainActivity main = logIn();
        RecyclerView recommended = main.findViewById(R.id.noscrool_recyclerview);
        RecyclerView accidents = main.findViewById(R.id.recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() == 4);
        letRepliesArrive();
        assertEquals(1, accidents.getAdapter().getItemCount()); // the header alone
        View refresh = main.findViewById(R.id.refreshlayout);
        pull(refresh, false);
        // the user pulls again until the cases show; a spinner left running refuses every pull
        waitFor(() -> {
            // The pull sits inside the condition, so it is repeated on each check until the cases
            // appear.
            pull(refresh, false);
            return accidents.getAdapter().getItemCount() == 4;
        });
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = logIn();
        int[] tiles = {R.id.layout_industrial_safety, R.id.layout_public_safety, R.id.layout_news_order,
                R.id.layout_typical_accident, R.id.layout_volunteer_activity, R.id.layout_online_examination,
                R.id.layout_knowledge_contest, R.id.layout_integral_signin};
        Class<?>[] screens = {IndustrialSafetyActivity.class, PublicSafetyActivity.class, NewsOrderActivity.class,
                TypicalAccidentActivity.class, VolunteerActionActivity.class, OnlineExamActivity.class,
                KnowledgeContestActivity.class, IntegralSigninActivity.class};
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < tiles.length; i++) {
            click(root, tiles[i]);
            // follow is given the main screen and the expected class; the test asserts only that
            // the screen it returns is not finishing.
            assertFalse(follow(main, screens[i].asSubclass(android.app.Activity.class)).isFinishing());
        }
    }
}
