/*
 * Base class for the app's screens. onCreate builds each screen in a fixed order, and finish and
 * onDestroy take it down again. A subclass supplies the layout and the initView, initData and
 * initListener hooks, which run after the layout is set, views are bound, and the shared action
 * bar and no-network image are looked up. Each screen is kept in a static list and in AppManager,
 * and is registered on the default EventBus so that network-state events update its no-network
 * image. All permission requests share one request code, and their results go, one permission at a
 * time, to a single optional listener.
 */
package com.prireto.fc.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prireto.fc.R;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.StatusBarCompat;
import com.prireto.fc.common.utils.StatusBarUtils;
import com.prireto.fc.config.Config;
import com.prireto.fc.eventbus.NetWorkStateEvent;
import com.prireto.fc.utils.AppManager;
import com.prireto.fc.utils.RxNetTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.autoview.ActionbarView;
import com.prireto.fc.view.widgets.dialog.LoadingDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses implement BaseViewInterface; getLayoutId is called in onCreate and must name a layout
 * that inflates.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface {
    /**
     * Static, so it is shared by every screen in the process; entries leave it through finish or
     * onDestroy.
     */
    private static List<BaseActivity> activityList = new ArrayList<>();
    protected static final String TAG = "BaseActivity";
    /**
     * Created on the first showLoadDialog call and then reused; it is null until then, which
     * dissLoadDialog checks.
     */
    public LoadingDialog loadingDialog;
    /**
     * Used by both checkPermissioin methods; onRequestPermissionsResult handles only results that
     * carry this code.
     */
    private final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * Null by default; while it is null, permission results are read and dropped.
     */
    private PermissionsListener permissionsListener;
    public final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public final String CAMERA = Manifest.permission.CAMERA;
    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;//录音权限
    /**
     * Stays null when the layout has no custom_action_bar view, and registerView then skips the
     * action bar setup.
     */
    protected ActionbarView actionbar;
    /**
     * Null when the layout has no iv_no_net view; registerView and onMessageEvent both check for
     * that.
     */
    protected ImageView mNoNetView;

    @SuppressLint({"RtlHardcoded", "InlinedApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slide and setEnterTransition exist only from API 21, so older devices get no enter
        // transition.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setEnterTransition(new Slide(Gravity.RIGHT));
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and registerView, because both look up
        // views in it.
        setContentView(getLayoutId());
        //加载状态栏
        setStatusBar();
        activityList.add(this);// 把当前Activity加入列表
        ButterKnife.bind(this);
        // EventBus rejects a class with no @Subscribe method and a second register of the same
        // object; onMessageEvent covers the first case, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Runs before the hooks, so initView and the later hooks can already use actionbar and
        // mNoNetView.
        registerView();
        initView();
        initData();
        initListener();
        // AppManager keeps its own record apart from activityList; onDestroy removes this screen
        // from both.
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * An override that skips super leaves actionbar and mNoNetView null unless it sets them
     * itself.
     */
    protected void registerView(){
        actionbar = findViewById(R.id.custom_action_bar);
        mNoNetView = findViewById(R.id.iv_no_net);
        if (actionbar != null) {
            actionbar.setDisplayHomeAsEnable(true);
            // The title comes from the activity label; to show a different title, set it after
            // this runs, for example in initView.
            actionbar.setTitle(getTitle().toString());
            // Goes through the throttled binder, so quick repeated taps on back trigger only one
            // onBackPressed per second.
            bindClickEvent(actionbar.getBackView(), () -> onBackPressed());
        }
        if (mNoNetView != null) {
            // The starting state comes from the global Config.NETWORKISCONNECT; later changes
            // arrive through onMessageEvent.
            mNoNetView.setVisibility(Config.NETWORKISCONNECT ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes this screen from the shared list; onDestroy removes a screen destroyed without
     * finish.
     */
    public void finish() {
        activityList.remove(this);
        super.finish();
    }

    /**
     * 把所有的Activity都finish
     */
    public void finishAll() {
        try {
            // A copy: finish() removes the screen from activityList.
            for (Activity activity : new ArrayList<>(activityList)) {
                if (null != activity) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void gotoActivity(Class<?> toActivity) {
        gotoActivity(toActivity, false, null);
    }

    public void gotoActivity(Class<?> toActivity, boolean finish) {
        gotoActivity(toActivity, finish, null);
    }

    /**
     * Any extras are copied onto the intent, and finish runs only after startActivity, so this
     * screen closes after the next one is launched.
     */
    public void gotoActivity(Class<?> toActivity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * With finish set to true, this screen closes at once and so is not there to receive the
     * result for requestCode.
     */
    public void gotoActivity(Class<?> toActivity, boolean finish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (finish) {
            finish();
        }
    }

    protected void setStatusBar() {
        StatusBarCompat.setStartBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
    }


    /**
     * 绑定点击事件
     *
     * @param view     绑定点击事件的view
     * @param onAction 要执行的操作接口
     */
    protected void bindClickEvent(View view, Action onAction) {
        bindClickEvent(view, onAction, 1000);
    }

    /**
     * 绑定点击事件
     *
     * @param view         绑定点击事件的view
     * @param onAction     要执行的操作接口
     * @param milliseconds 点击间隔
     */
    @SuppressLint("CheckResult")
    protected void bindClickEvent(View view, Action onAction, long milliseconds) {
        // throttleFirst lets the first click through and drops the rest for the window; with 1000
        // ms, taps at 0, 400 and 1200 ms run onAction at 0 and 1200 only.
        RxView.clicks(view)
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(o -> onAction.run());
    }

    /**
     * 绑定跳转页面点击事件
     *
     * @param view     绑定点击事件的view
     * @param skipPage 要跳转的页面class
     */
    protected void bindClickJumpUiEvent(View view, Class<?> skipPage) {
        bindClickJumpUiEvent(view, skipPage, 1000);
    }

    /**
     * 绑定跳转页面点击事件
     *
     * @param view         绑定点击事件的view
     * @param skipPage     要跳转的页面class
     * @param milliseconds 点击间隔
     */
    protected void bindClickJumpUiEvent(View view, Class<?> skipPage, long milliseconds) {
        // Each click that gets through starts skipPage with no extras and keeps this screen open.
        bindClickEvent(view, () -> gotoActivity(skipPage), milliseconds);
    }

    /**
     * 请求所需的全部权限
     */
    public void checkPermissioin() {
        // Asks for all six permissions under the shared code; onRequestPermissionsResult then
        // reports each one to the listener.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        }, REQUEST_CODE_PERMISSIONS);
    }

    /**
     * Only reads the current grant state and never prompts.
     */
    public boolean isPermissioin(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the same code as the six-permission form, so a result reaches the listener identified
     * only by the permission name.
     */
    public void checkPermissioin(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{
                permission
        }, REQUEST_CODE_PERMISSIONS);
    }

    public void setPermissionsListener(PermissionsListener permissionsListener) {
        this.permissionsListener = permissionsListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results under any other request code are ignored here.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // 请求被中断时权限数组为空
                if (permissions.length == 0) {
                    break;
                }
                // Each requested permission's result goes to the listener; a missing result counts
                // as not granted.
                for (int i = 0; i < permissions.length; i++) {
                    // Example: permissions {CAMERA, CALL_PHONE} with a single grantResults entry
                    // equal to PERMISSION_GRANTED gives CAMERA true and CALL_PHONE false.
                    boolean granted = grantResults.length > i
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    // A permission outside these six cases matches nothing and is not reported.
                    switch (permissions[i]) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, granted);
                            }
                            break;
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, granted);
                            }
                            break;
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.ACCESS_FINE_LOCATION, granted);
                            }
                            break;
                        case Manifest.permission.CALL_PHONE:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.CALL_PHONE, granted);
                            }
                            break;
                        case Manifest.permission.CAMERA:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.CAMERA, granted);
                            }
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            if (permissionsListener != null) {
                                permissionsListener.callbackPermissions(Manifest.permission.RECORD_AUDIO, granted);
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * granted is true when the permission in question was granted.
     */
    public interface PermissionsListener {
        /**
         * Called once for each matching permission, in the order the result array lists them.
         */
        void callbackPermissions(String permission, boolean granted);
    }

    /**
     * The dialog is built once and later calls only show it again; touching outside it does not
     * dismiss it.
     */
    protected void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    protected void dissLoadDialog() {
        // Does nothing when the dialog was never created or is not showing; the instance is kept
        // for the next showLoadDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate; removing from activityList here is harmless
        // if finish already did it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        activityList.remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Config flags are static and shared by all screens: a stop seen while HOMEKEYLISTENER is
        // set sets RECORDREADTIME, and the next onResume of any screen clears it and stores the
        // current time once.
        if (Config.RECORDREADTIME) {
            Config.RECORDREADTIME = false;
            Config.CURRENTTIMEMILLIS = System.currentTimeMillis();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is consumed here, so later stops record nothing until something sets
        // HOMEKEYLISTENER again.
        if (Config.HOMEKEYLISTENER) {
            Config.HOMEKEYLISTENER = false;
            Config.RECORDREADTIME = true;
        }
    }

    /**
     * Runs on the main thread because it changes a view; every registered screen receives each
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetWorkStateEvent netWorkStateEvent) {
        LogUtil.e("tea", "onMessageEvent---" + netWorkStateEvent.isConnect());
        if (!netWorkStateEvent.isConnect()) {
            // On disconnect, connectivity is checked again 1000 ms later, and if it is back, a
            // connected event goes to every registered screen; each screen that received the
            // disconnect schedules its own check.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("tea", "未链接，再次判断链接状态");
                    if (RxNetTool.isConnected(BaseActivity.this)) {
                        EventBus.getDefault().post(new NetWorkStateEvent(true));
                    }
                }
            }, 1000);
        }

        if (mNoNetView != null) {
            // The image follows the event at once, before any recheck: shown on disconnect, hidden
            // on connect.
            mNoNetView.setVisibility(netWorkStateEvent.isConnect() ? View.GONE : View.VISIBLE);
        }
    }
}
