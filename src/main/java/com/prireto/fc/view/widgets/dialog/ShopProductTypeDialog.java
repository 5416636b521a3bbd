/*
 * A bottom sheet for choosing a quantity of one item priced in points. The minus and plus controls
 * change a count that starts at 1, and each change rewrites the count text and the total-price
 * text. Submit passes the count to the listener and hides the dialog, while the clean icon hides
 * it with no callback. Views are bound and clicks are wired in the constructor, and every click
 * passes through a one-second throttle.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireto.fc.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class ShopProductTypeDialog extends Dialog {

    private static final String TAG = "ShopProductTypeDialog";

    ShopProductTypeListener listener;
    /**
     * The decrease click never takes this below 1. Because hide keeps the same instance, the count
     * carries over if the dialog is shown again.
     */
    private int goodscount = 1;
    /**
     * Unit price as text. Each plus or minus click parses it with Integer.valueOf, so it must hold
     * an int, or those clicks throw NumberFormatException.
     */
    private String price;

    @BindView(R.id.iv_dialog_select_commodity_clean)
    ImageView ivDialogSelectCommodityClean;
    @BindView(R.id.but_dialog_select_commodity_submit)
    Button butDialogSelectCommoditySubmit;
    @BindView(R.id.iv_dialog_select_commodity_decrease)
    TextView ivDialogSelectCommodityDecrease;
    @BindView(R.id.tv_dialog_select_commodity_count)
    TextView tvDialogSelectCommodityCount;
    @BindView(R.id.iv_dialog_select_commodity_increase)
    TextView ivDialogSelectCommodityIncrease;
    @BindView(R.id.tv_dialog_select_commodity_price)
    TextView tvDialogSelectCommodityPrice;

    /**
     * @param price 价格
     */
    public ShopProductTypeDialog(Context context, ShopProductTypeListener listener, String price) {
        super(context, R.style.dialog_with_alpha);

        this.listener = listener;
        this.price = price;
        setContentView(R.layout.dialog_shop_product_type);

        // This call comes after setContentView so that the bound fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);

        initView();

        initListener();

        // Shows the unit price for the starting count of 1.
        tvDialogSelectCommodityPrice.setText(price+"积分");
    }

    private void initView() {
        //宽度铺满屏幕
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = this.getWindow().getAttributes();
        mLayoutParams.width = display.getWidth();

        Window dialogWindow = this.getWindow();

        dialogWindow.setAttributes(mLayoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM); //显示在底部
        dialogWindow.setWindowAnimations(R.style.bottomAnimStyle); //添加动画
    }


    private void initListener() {

        bindClickEvent(ivDialogSelectCommodityDecrease, () -> {

            // At 1, a decrease click leaves the count at 1, yet both texts are still rewritten.
            if (goodscount <= 1){
                goodscount = 1;
            }else {
                --goodscount;
            }

            tvDialogSelectCommodityCount.setText("" + goodscount);
            // Total is unit price times count, for example price "50" and count 3 give "150积分".
            tvDialogSelectCommodityPrice.setText(Integer.valueOf(price)*goodscount+"积分");

        });

        bindClickEvent(ivDialogSelectCommodityIncrease, () -> {
            ++goodscount;

            tvDialogSelectCommodityCount.setText("" + goodscount);
            tvDialogSelectCommodityPrice.setText(Integer.valueOf(price)*goodscount+"积分");
        });

        bindClickEvent(ivDialogSelectCommodityClean, () ->{
            ShopProductTypeDialog.this.hide();
        });

        bindClickEvent(butDialogSelectCommoditySubmit, () -> {

            if (listener != null){
                listener.callbackSelect(goodscount);
            }

            ShopProductTypeDialog.this.hide();
        });

    }


    protected void bindClickEvent(View view, Action action) {
        bindClickEvent(view, action, 1000);
    }

    /**
     * throttleFirst passes the first click and drops any others for duration milliseconds. With
     * the default 1000, a tap 400 ms after the previous one is ignored. A duration of 0 or less
     * passes every click.
     */
    protected void bindClickEvent(View view, Action action, long duration) {
        Observable<Object> o = RxView.clicks(view);
        if (duration > 0) {
            o = o.throttleFirst(duration, TimeUnit.MILLISECONDS);
        }
        o.subscribe(obj -> action.run());
    }

    public interface ShopProductTypeListener{
        public void callbackSelect(int number);
    }

}
