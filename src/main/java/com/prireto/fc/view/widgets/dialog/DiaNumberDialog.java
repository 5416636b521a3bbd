/*
 * A confirmation dialog that shows the phone number passed to its constructor, with a confirm
 * button and a cancel icon. Each of the two closes the dialog and then calls the matching yes or
 * no listener if one is set.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireto.fc.R;

public class DiaNumberDialog extends BaseDialog {
    private TextView btn_sure;
    private ImageView iv_cancel;
    private TextView tv_phone;
    private String phone;

    public DiaNumberDialog(Activity context,String phone) {
        super(context);
        this.phone=phone;
    }

    @Override
    protected void initView() {

        // Touches outside the dialog do not close it, so it closes only through the two controls.
        setCanceledOnTouchOutside(false);
        btn_sure= findViewById(R.id.btn_sure);
        iv_cancel= findViewById(R.id.iv_cancel);
        tv_phone= findViewById(R.id.tv_phone);
        tv_phone.setText(phone);
    }

    @Override
    protected void initEvent() {
        // The dialog is dismissed before the listener is called, so the callback runs with it
        // already closed. A null listener just closes it.
        bindClickEvent(btn_sure, () -> {
            dismiss();
            if (onYesClickListener != null) {
                onYesClickListener.onYesClick();
            }
        });
        bindClickEvent(iv_cancel, () -> {
            dismiss();
            if (onNoClickListener != null) {
                onNoClickListener.onNoClick();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_number_layout;
    }
}
