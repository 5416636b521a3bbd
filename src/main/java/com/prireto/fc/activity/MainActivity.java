/*
 * initView creates both tab fragments once and adds them to fl_main_container in one transaction,
 * then selects 首页. Each tab tap calls selectTab with the tab's flag, which hides one fragment and
 * shows the other, then recolours the labels. The selected label is drawn in my_color_1474EB and
 * the other in my_color_999999. setMineRedPoint is public so other code can drive the unread dot.
 */
package com.prireto.fc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.fragments.HomeFragment;
import com.prireto.fc.fragments.MineFragment;

/**
 * Post-login home: the 首页 and 我的 tabs. Both fragments stay added (the hidden one only hidden),
 * so MineFragment keeps the tab's unread dot current while 首页 is shown.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    TextView mTabHome;
    @BindView(R.id.tv_tab_mine)
    TextView mTabMine;
    @BindView(R.id.iv_mine_red_point)
    ImageView mMineRedPoint;

    /**
     * True while HomeFragment waits for a scan result, so its onResume skips the reload.
     */
    public boolean isScan;

    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mHomeFragment = new HomeFragment();
        mMineFragment = new MineFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_container, mHomeFragment)
                .add(R.id.fl_main_container, mMineFragment)
                .commit();
        // Both fragments now sit in the same container, so without this hide one would be drawn
        // over the other; selecting home first hides MineFragment.
        selectTab(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void setMineRedPoint(boolean show) {
        // GONE rather than INVISIBLE, so the hidden dot takes no room beside the tab.
        mMineRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void selectTab(boolean home) {
        Fragment show = home ? mHomeFragment : mMineFragment;
        Fragment hide = home ? mMineFragment : mHomeFragment;
        // Hide and show go in one transaction so the switch is a single step; tapping the tab
        // already shown just repeats the same state.
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commit();
        mTabHome.setTextColor(ContextCompat.getColor(this, home ? R.color.my_color_1474EB : R.color.my_color_999999));
        mTabMine.setTextColor(ContextCompat.getColor(this, home ? R.color.my_color_999999 : R.color.my_color_1474EB));
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(true);
                break;
            case R.id.tv_tab_mine:
                selectTab(false);
                break;
        }
    }
}
