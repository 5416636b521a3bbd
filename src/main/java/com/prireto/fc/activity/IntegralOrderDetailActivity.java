/*
 * Shows one order's details. initData reads the "id" extra and requests that order through
 * DataManager.billDetail, then setData fills the labels, image, address and a status block from
 * the returned IntegralBean. Only an order with status 1 shows a button, and tapping it opens a
 * confirm dialog whose yes action calls billFinish. When billFinish succeeds, or its error path is
 * accepted as success, the activity sets RESULT_OK and finishes, so a caller that started it for a
 * result can react.
 */
package com.prireto.fc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.common.utils.DateUtil;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.view.widgets.dialog.BaseDialog;
import com.prireto.fc.view.widgets.dialog.ConfirmDialog;

public class IntegralOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_detail)
    TextView tvOrderStatusDetail;
    @BindView(R.id.iv_order_status_icon)
    ImageView ivOrderStatusIcon;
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
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_button_2)
    TextView tvButton2;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_shipping_no)
    TextView tvShippingNo;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    IntegralBean integralBean;
    /**
     * Order id taken from the "id" extra and reused by both billDetail and billFinish.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.integral_order_detail_layout;
    }

    @Override
    public void initView() {
        tvTitleText.setText("订单详情");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is missing, and that null id is then passed
        // to the request as is.
        id = getIntent().getStringExtra("id");
        billDetail();
    }

    private void billDetail() {
        DataManager.getInstance().billDetail(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean o) {
                super.onSuccess(o);
                setData(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, id);
    }

    private void setData(IntegralBean data) {
        // A null response leaves every view as the layout defines it and leaves integralBean
        // unset.
        if (data != null) {
            integralBean = data;
            tvOrderNo.setText("订单编号：" + data.getBillId());
            tvCreatedTime.setText("创建时间：" + DateUtil.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // The null test must come first because comparing the boxed value with 0 unboxes it. A
            // time of 0 counts as not shipped, so the row keeps its layout visibility.
            if (data.getDeliverTime() != null && data.getDeliverTime() != 0) {
                tvSendTime.setVisibility(View.VISIBLE);
                tvSendTime.setText("发货时间：" + DateUtil.formatTime(data.getDeliverTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (!TextUtils.isEmpty(data.getExpressNo())) {
                tvShippingNo.setVisibility(View.VISIBLE);
                tvShippingNo.setText("快递单号：" + data.getExpressNo());
            }
            GlideUtils.getInstances().loadNormalImg(this, ivGoodsIcon, data.getImg());
            tvGoodsName.setText(data.getName());
            // For an amount of 2, the quantity reads "x2" and the subtotal label reads "共2件商品
            // 小计:", while the total shows getCost() instead of price times amount.
            tvGoodsNum.setText("x" + data.getAmount());
            tvGoodsPrice.setText(data.getPrice() + "积分");
            tvTotalAmount.setText("共" + data.getAmount() + "件商品 小计:");
            tvTotalOrderPrice.setText(data.getCost() + "积分");
            tvUserName.setText(data.getContact());
            tvUserPhone.setText(data.getPhone());
            tvAddress.setText(data.getAddress());

            // Statuses 0 and 1 get their own text and icon. Any other value falls to the default
            // and shows 已完成, leaving the detail text as the layout has it.
            switch (data.getStatus()) {
                case 0:
                    tvOrderStatus.setText("待发货");
                    tvOrderStatusDetail.setText("商家正在打包中");
                    ivOrderStatusIcon.setImageResource(R.mipmap.img_status_0);
                    break;
                case 1:
                    tvOrderStatus.setText("待收货");
                    tvOrderStatusDetail.setText("订单已发货，物流派送中");
                    // Only this branch reveals the button row, so the confirm-receipt action
                    // exists only for orders in status 1.
                    llButton.setVisibility(View.VISIBLE);
                    tvButton2.setVisibility(View.VISIBLE);
                    tvButton2.setText("确认收货");
                    ivOrderStatusIcon.setImageResource(R.mipmap.img_status_1);
                    break;
                default:
                    tvOrderStatus.setText("已完成");
                    ivOrderStatusIcon.setImageResource(R.mipmap.img_status_all);
                    break;
            }
        }
    }

    private void billFinish() {
        DataManager.getInstance().billFinish(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("成功");
                // RESULT_OK is set before finish so the result reaches a caller that used
                // startActivityForResult.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // When ApiException.getInstance().isSuccess() reports true, an error is handled
                // exactly like onSuccess. Otherwise the activity stays open and shows a toast with
                // the message from getHttpExceptionMessage(e).
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, id);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_button_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_button_2:
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                // billFinish is called only from this yes listener.
                confirmDialog.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        billFinish();
                    }
                });
                confirmDialog.setCancelText("取消");
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setMessage("确定要收货吗");
                confirmDialog.show();
                break;
            default:
                break;
        }
    }
}
