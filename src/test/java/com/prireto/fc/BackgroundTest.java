/*
 * Checks that connectivity broadcasts reach the app's global flags, the EventBus NetWorkStateEvent
 * posts and the no-network icon on each open screen, and that log-in stores the JPush registration
 * id on the stub server's user. The first test registers itself with EventBus so that onEvent
 * records each posted connect state in posted, and the @After method unregisters it and sets
 * Config.NETWORKISCONNECT back to true. network() fakes the active network, sends the connectivity
 * broadcast and idles the main looper so receivers have run before the asserts.
 */
package com.prireto.fc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.prireto.fc.activity.AboutUsActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.config.Config;
import com.prireto.fc.eventbus.NetWorkStateEvent;
import com.prireto.fc.stubserver.StubServer;
import com.prireto.fc.utils.JPushUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connectivity changes reach every open screen; the JPush registration id reaches the server at log-in. */
public class BackgroundTest extends AppTestBase {
    /**
     * The connect flag of each NetWorkStateEvent received, in arrival order.
     */
    private final List<Boolean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(NetWorkStateEvent event) {
        posted.add(event.isConnect());
    }

    @After
    public void online() {
        EventBus.getDefault().unregister(this);
        Config.NETWORKISCONNECT = true;
    }

    /** Switches the active network (type -1: none) and sends the broadcast the system would. */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network; any other type installs a connected
        // NetworkInfo of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int noNet(Activity screen) {
        return screen.findViewById(R.id.iv_no_net).getVisibility();
    }

    @Test
    public void networkChangesReachEveryOpenScreen() {
        MainActivity main = logIn();
        EventBus.getDefault().register(this);
        // The first wifi connection is posted at once as true.
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(asList(true), posted);
        // Wifi dropping for less than a second is never reported.
        network(-1);
        network(ConnectivityManager.TYPE_WIFI);
        // Idling two seconds, past the one-second delay, shows the short drop was never posted:
        // only a second true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(asList(true, true), posted);
        assertEquals(View.GONE, noNet(main));
        // A lasting drop after wifi is reported a second later.
        network(-1);
        // The flags change at once while the event waits, so the posted list still has two
        // entries.
        assertFalse(Config.NETWORKISCONNECT);
        assertEquals("NETWORK_NO", Config.NETWORKTYPENAME);
        assertEquals(2, posted.size());
        // One second later the false arrives and the no-network icon shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(asList(true, true, false), posted);
        assertEquals(View.VISIBLE, noNet(main));
        // A screen opened while offline shows the icon as well.
        AboutUsActivity about = open(AboutUsActivity.class, new Intent(app(), AboutUsActivity.class));
        assertEquals(View.VISIBLE, noNet(about));
        // Reconnecting on mobile sets the flags and hides the icon on both screens with no further
        // idling.
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(Config.NETWORKISCONNECT);
        assertEquals("NETWORK_MOBILE", Config.NETWORKTYPENAME);
        assertEquals(View.GONE, noNet(main));
        assertEquals(View.GONE, noNet(about));
    }

    @Test
    public void logInSendsTheRegistrationIdJPushHandedOut() throws Exception {
        // The registration id already exists before log-in.
        assertFalse(JPushUtils.registrationID.isEmpty());
        logIn();
        // Looks up the stub server's find method by reflection with its three parameters, and
        // setAccessible lets it be called whatever its access.
        Method find = StubServer.class.getDeclaredMethod("find", String.class, String.class, Object.class);
        find.setAccessible(true);
        JSONObject user = (JSONObject) find.invoke(server, "users", "phone", PHONE);
        assertEquals(JPushUtils.registrationID, user.getString("registrationID"));
    }
}
