/*
 * Builds the points-store screen as one tab per points range returned by the server, plus
 * title-bar and shortcut links to related screens. initData requests the ranges, and setData turns
 * each range into a tab title and an IntegralStoreFragment keyed by the range id, then hands both
 * to the pager and the tab layout. The right title-bar icon opens a number dialog whose confirm
 * button calls that number once CALL_PHONE is granted.
 */
package com.prireto.fc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.BillRangeBean;
import com.prireto.fc.fragments.IntegralStoreFragment;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.view.widgets.dialog.BaseDialog;
import com.prireto.fc.view.widgets.dialog.DiaNumberDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城首页
 */

public class IntegralStoreActivity extends BaseActivity {

    /**
     * 标签栏
     */
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * ViewPager
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Override
    public int getLayoutId() {
        return R.layout.integral_store_layout;
    }

    @Override
    public void initData() {
        // Ranges are requested whenever initData runs; on failure only the base onError runs, and
        // the pager is left without an adapter.
        billRange();
    }

    /**
     * 获取所有区间信息
     */
    private void billRange() {
        DataManager.getInstance().billRange(new DefaultSingleObserver<List<BillRangeBean>>() {
            @Override
            public void onSuccess(List<BillRangeBean> billRangeBeen) {
                super.onSuccess(billRangeBeen);
                setData(billRangeBeen);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void setData(List<BillRangeBean> billRangeBeen) {
        // A null or empty list leaves the pager and the tabs untouched, so no adapter is set.
        if (null == billRangeBeen || billRangeBeen.size() == 0) {
            return;
        }
        // Titles and fragments are filled in the same loop, so index i in both refers to the same
        // range, and titles and pages keep the same length and order that setViewPager expects.
        String[] mTitles = new String[billRangeBeen.size()];
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < billRangeBeen.size(); i++) {
            // The title is lower-upper plus the 积分 suffix; for example, limits 0 and 500 give
            // "0-500积分".
            mTitles[i] = billRangeBeen.get(i).getLowwerLimit() + "-" + billRangeBeen.get(i).getUpperLimit() + "积分";
            mFragments.add(IntegralStoreFragment.newInstance(billRangeBeen.get(i).getId()));
        }
        //创建适配器 提供数据
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        //设置适配器
        mViewPager.setAdapter(pagerAdapter);
        //将以上两个控件绑定
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    @Override
    public void initView() {
        tvTitleText.setText("积分商城");
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick(value = {R.id.iv_title_right, R.id.tv_points_available, R.id.tv_exchange_record, R.id.tv_all_order, R.id.tv_address_manage, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_title_back:
                finish();
                break;
            //客服电话
            case R.id.iv_title_right:
                // The same hard-coded number is shown in the dialog and dialled when the user
                // confirms.
                DiaNumberDialog numberDialog = new DiaNumberDialog(this, "123-4567-8900");
                numberDialog.setYesOnclickListener("", new BaseDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        callPhone("123-4567-8900");
                    }
                });
                numberDialog.show();
                break;
            //可用积分
            case R.id.tv_points_available:
                // The remaining cases only open other screens through gotoActivity, passing only
                // the target class.
                gotoActivity(MyIntegralActivity.class);
                break;
            //兑换记录
            case R.id.tv_exchange_record:
                gotoActivity(IntegralExchangeActivity.class);
                break;
            //全部订单
            case R.id.tv_all_order:
                gotoActivity(IntegralOrderActivity.class);
                break;
            //地址管理
            case R.id.tv_address_manage:
                gotoActivity(ShippingAddressActivity.class);
                break;
        }
    }


    @Override
    public void initListener() {

    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(final String phone) {
        // RxPermissions asks for CALL_PHONE if it is not already held and emits true only when it
        // is granted; a refusal emits false and nothing is dialled.
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // ACTION_CALL places the call straight away without the dialer's
                            // confirmation, which is why it needs CALL_PHONE.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            // This self-check returns before startActivity if the permission is
                            // still not held, because ACTION_CALL without it throws
                            // SecurityException.
                            if (ActivityCompat.checkSelfPermission(IntegralStoreActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }
                    }
                });
    }

}
