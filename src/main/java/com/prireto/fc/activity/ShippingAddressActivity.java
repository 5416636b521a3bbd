/*
 * Lists the user's shipping addresses and, depending on how it was started, either returns the
 * tapped address to the caller or opens it for editing. The list is loaded again in onResume, so
 * it refreshes on first show and after returning from the add or edit screen. A delete reloads the
 * list once the server confirms it. Loading and deleting each show the load dialog and dismiss it
 * in both callbacks.
 */
package com.prireto.fc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.ShippingAddressAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.AddressDto;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.view.widgets.autoview.EmptyView;

import java.util.List;

public class ShippingAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ShippingAddressAdapter mAdapter;
    private boolean isSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initView() {
        // Only the presence of the extra counts, so even putExtra("isSelect", false) turns on
        // select mode.
        isSelect = getIntent().hasExtra("isSelect");
        tvTitleText.setText("收货地址");
    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShippingAddressAdapter();
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        // In select mode the tapped address goes back under "addressDto" with
                        // RESULT_OK, and this screen closes.
                        if (isSelect) {//选择地址时直接返回点击的地址
                            Intent intent = new Intent();
                            intent.putExtra("addressDto", mAdapter.getItem(position));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // Otherwise the address goes under "address" to
                            // AddShippingAddressActivity; the list reloads in onResume when the
                            // user returns.
                            AddressDto address = mAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address", address);
                            Intent intent = new Intent(ShippingAddressActivity.this, AddShippingAddressActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_deleted:
                        deletedAddress(mAdapter.getItem(position).getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddressListData();
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressListData() {
        showLoadDialog();
        DataManager.getInstance().getAddressList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtoList) {
                dissLoadDialog();
                mAdapter.setNewData(addressDtoList);
                // Empty view is set only for a null or empty result, after setNewData has already
                // cleared the rows.
                if (addressDtoList == null || addressDtoList.size() == 0) {
                    mAdapter.setEmptyView(new EmptyView(ShippingAddressActivity.this));
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Load errors show the exception's message as a toast and leave the previous rows
                // in place.
                ToastUtil.toast(e.getMessage());
            }
        });
    }

    /**
     * 删除收货地址
     */
    private void deletedAddress(String addressId) {
        showLoadDialog();
        DataManager.getInstance().deletedAddress(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dissLoadDialog();
                ToastUtil.showToast("删除成功");
                getAddressListData();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // An error for which ApiException reports success is treated as a completed delete
                // and reloads the list.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    getAddressListData();
                } else {
                    // Any other failure shows the message from getHttpExceptionMessage, and the
                    // list is not reloaded.
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, addressId);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_add_shipping_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_add_shipping_address:
                // Opens the add screen with no address extra, unlike the edit path, which passes
                // one under "address".
                gotoActivity(AddShippingAddressActivity.class);
                break;
        }
    }
}
