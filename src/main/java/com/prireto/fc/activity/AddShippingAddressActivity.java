package com.prireto.fc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.AreaAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.AddressDto;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.RegexUtils;

import java.util.List;

/**
 * Adds a shipping address, or edits the one passed as the "address" extra (an AddressDto row of
 * the list, so it already holds every field). Province, city and area are picked in turn from
 * the server's lists.
 */
public class AddShippingAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_contact)
    EditText mContact;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.tv_area)
    TextView mArea;
    @BindView(R.id.et_detail_addr)
    EditText mDetailAddr;
    @BindView(R.id.rv_area)
    RecyclerView mAreaList;

    private AreaAdapter mAreaAdapter;
    private AddressDto mAddress;
    private boolean mEdit;
    /**
     * What the picker list shows: 0 provinces, 1 cities, 2 areas.
     */
    private int mAreaLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shipping_address;
    }

    @Override
    public void initView() {
        mAddress = (AddressDto) getIntent().getSerializableExtra("address");
        mEdit = mAddress != null;
        if (!mEdit) {
            mAddress = new AddressDto();
        }
        mTitleText.setText(mEdit ? "编辑收货地址" : "新增收货地址");
        mAreaList.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter();
        mAreaList.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pickArea(mAreaAdapter.getItem(position));
            }
        });
    }

    @Override
    public void initData() {
        if (mEdit) {
            mContact.setText(mAddress.getContact());
            mPhone.setText(mAddress.getPhone());
            mDetailAddr.setText(mAddress.getDetailAddr());
            showArea();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_area, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_area:
                DataManager.getInstance().getProvice(areaObserver(0));
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private DefaultSingleObserver<List<String>> areaObserver(final int level) {
        return new DefaultSingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                super.onSuccess(list);
                mAreaLevel = level;
                mAreaAdapter.setNewData(list);
                mAreaList.setVisibility(View.VISIBLE);
            }
        };
    }

    private void pickArea(String name) {
        if (mAreaLevel == 0) {
            mAddress.setProvince(name);
            mAddress.setCity(null);
            mAddress.setArea(null);
            DataManager.getInstance().getCity(areaObserver(1), name);
        } else if (mAreaLevel == 1) {
            mAddress.setCity(name);
            mAddress.setArea(null);
            DataManager.getInstance().getArea(areaObserver(2), name);
        } else {
            mAddress.setArea(name);
            mAreaList.setVisibility(View.GONE);
        }
        showArea();
    }

    private void showArea() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{mAddress.getProvince(), mAddress.getCity(), mAddress.getArea()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(part).append(' ');
            }
        }
        mArea.setText(text.toString().trim());
    }

    private void save() {
        String contact = mContact.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String detailAddr = mDetailAddr.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        if (TextUtils.isEmpty(mAddress.getArea())) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddr)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        mAddress.setContact(contact);
        mAddress.setPhone(phone);
        mAddress.setDetailAddr(detailAddr);

        showLoadDialog();
        DefaultSingleObserver<Object> observer = new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dissLoadDialog();
                saved();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    saved();
                } else {
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());
                }
            }
        };
        if (mEdit) {
            DataManager.getInstance().updateAddress(observer, mAddress);
        } else {
            DataManager.getInstance().addAddress(observer, mAddress);
        }
    }

    private void saved() {
        ToastUtil.showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }
}
