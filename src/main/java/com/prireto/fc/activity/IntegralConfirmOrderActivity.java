/*
 * Shows a points-redemption order for the item and quantity passed in the Intent, fills in a
 * default shipping address from the server, and submits the order. initData reads the extras,
 * starts the asynchronous address request and fills the goods section at once, so the address
 * block may appear after the goods. The address, remark and success screens are opened for results
 * with request codes 1, 3 and 2. onActivityResult folds their answers back into addressDto, the
 * remark view, or this screen's own result. billCommit reads the shared fields that initData and
 * setData fill.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.AddressDto;
import com.prireto.fc.bean.BillModel;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;

import java.util.List;

public class IntegralConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_to_select_addr)
    TextView tvToSelectAddr;
    @BindView(R.id.rl_to_select_addr)
    RelativeLayout rlToSelectAddr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_summit_order)
    TextView tvSummitOrder;
    @BindView(R.id.et_remark)
    TextView etRemark;
    /**
     * Item being redeemed, read from the "integralBean" extra; after a successful submit it also
     * carries the bill id, creation time and cost to the success screen.
     */
    private IntegralBean integralBean;
    /**
     * Address the order ships to; null until the list request returns one or a choice comes back
     * on request code 1, and billCommit refuses to submit while it is null.
     */
    private AddressDto addressDto;
    private int amount;
    /**
     * Total points, computed once in setData and reused by billCommit; stays 0 when integralBean
     * is null.
     */
    private int cost;

    @Override
    public void initView() {
        tvTitleText.setText("确认订单");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        integralBean = (IntegralBean) getIntent().getSerializableExtra("integralBean");
        amount = getIntent().getIntExtra("amount", 0);
        // 获取地址列表
        getAddressList();
        // 绑定数据
        setData();
    }

    private void getAddressList() {
        DataManager.getInstance().getAddressList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> shippingAddrDtos) {
                super.onSuccess(shippingAddrDtos);
                // The first address in the list becomes the default; a null or empty list shows
                // the select prompt instead of the address block.
                if (shippingAddrDtos != null && shippingAddrDtos.size() > 0) {
                    tvToSelectAddr.setVisibility(View.GONE);
                    rlToSelectAddr.setVisibility(View.VISIBLE);
                    addressDto = shippingAddrDtos.get(0);
                    tvUserName.setText("收货人: " + addressDto.getContact());
                    tvUserPhone.setText(addressDto.getPhone());
                    tvAddress.setText("收货地址: " + addressDto.getProvince() + addressDto.getCity() + addressDto.getArea() + addressDto.getDetailAddr());
                } else {
                    tvToSelectAddr.setVisibility(View.VISIBLE);
                    rlToSelectAddr.setVisibility(View.GONE);
                }
            }

            // Only the base handling runs, so on failure the views keep their layout defaults and
            // addressDto stays null until the user picks one.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private void setData() {
        if (integralBean != null) {
            GlideUtils.getInstances().loadNormalImg(this, ivGoodsIcon, integralBean.getImg());
            tvGoodsName.setText(integralBean.getName());
            tvGoodsNum.setText("x" + amount);
            tvGoodsPrice.setText(integralBean.getPrice() + "积分");
            tvTotalAmount.setText("共" + amount + "件商品 小计:");
            // The price is held as text and must parse as an integer, or Integer.valueOf throws;
            // for example amount 3 and price "200" give cost 600, shown in both total views.
            cost = amount * Integer.valueOf(integralBean.getPrice());
            tvTotalOrderPrice.setText(cost + "积分");
            tvIntegral.setText(cost + "积分");
        }
    }

    private void billCommit() {
        if (integralBean == null) {
            return;
        }

        if (addressDto == null) {
            ToastUtil.showToast("请选择地址");
            return;
        }

        BillModel billModel = new BillModel();
        billModel.setContact(addressDto.getContact());
        billModel.setPhone(addressDto.getPhone());
        billModel.setAddress(addressDto.getProvince() + addressDto.getCity() + addressDto.getArea() + addressDto.getDetailAddr());
        // Quantity and cost go to the server as decimal strings, and the address is the same
        // province, city, area and detail concatenation shown on screen.
        billModel.setAmount("" + amount);
        billModel.setCost("" + cost);
        billModel.setGoodsId(integralBean.getId());
        billModel.setRemark(etRemark.getText().toString());
        DataManager.getInstance().billCommit(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean result) {
                super.onSuccess(result);
                // Copies the server's bill id and time onto the local item so the success screen
                // gets goods and bill details in one object.
                if (integralBean != null && result != null) {
                    integralBean.setBillId(result.getBillId());
                    integralBean.setCreateTime(result.getCreateTime());
                    integralBean.setCost("" + cost);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("integralBean", integralBean);
                // Request code 2 lets onActivityResult close this screen once the success screen
                // reports RESULT_OK.
                gotoActivity(IntegralBuySuccessActivity.class, false, bundle, 2);
            }

            @Override
            public void onError(Throwable e) {
                // When the shared ApiException instance reports success, the error path still
                // opens the success screen, without the item bundle; otherwise it shows the
                // message derived from the throwable.
                if (ApiException.getInstance().isSuccess()) {
                    gotoActivity(IntegralBuySuccessActivity.class, true);
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, billModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker; its choice arrives as the "addressDto" extra and
        // replaces the shown address.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            tvToSelectAddr.setVisibility(View.GONE);
            rlToSelectAddr.setVisibility(View.VISIBLE);
            addressDto = (AddressDto) data.getSerializableExtra("addressDto");
            if (addressDto != null) {
                tvUserName.setText("收货人: " + addressDto.getContact());
                tvUserPhone.setText(addressDto.getPhone());
                tvAddress.setText("收货地址: " + addressDto.getProvince() + addressDto.getCity() + addressDto.getArea() + addressDto.getDetailAddr());
            }
        }
        // Passes the success screen's RESULT_OK on to whoever opened this one and closes, so the
        // order flow unwinds in one step.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            etRemark.setText(data.getStringExtra("remark"));
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_to_select_addr, R.id.rl_to_select_addr, R.id.tv_summit_order, R.id.et_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_to_select_addr:
            // Both the empty-state prompt and the filled address block open the address list in
            // selection mode.
            case R.id.rl_to_select_addr:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                gotoActivity(ShippingAddressActivity.class, false, bundle, 1);
                break;
            case R.id.tv_summit_order:
                billCommit();
                break;
            case R.id.et_remark:
                // The remark view acts as a trigger: its current text goes to the editor, and the
                // edited text returns under request code 3.
                bundle = new Bundle();
                String remark = etRemark.getText().toString();
                bundle.putString("remark", remark);
                gotoActivity(IntegralConfirmOrderRemarkActivity.class, false, bundle, 3);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_confirm_order_layout;
    }
}
