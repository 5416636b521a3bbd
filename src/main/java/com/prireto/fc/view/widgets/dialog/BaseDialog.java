package com.prireto.fc.view.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.prireto.fc.R;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

/**
 * Centred dialog, 80% of the screen wide. Its content and the init hooks run on the first show,
 * after the subclass constructor has stored its arguments.
 */
public abstract class BaseDialog extends Dialog {
    protected OnYesClickListener onYesClickListener;
    /**
     * Not set by this class, so it stays null unless a subclass assigns it.
     */
    protected OnNoClickListener onNoClickListener;
    /**
     * Text for the confirm button, given with the listener; a subclass decides whether to show it.
     */
    protected String yesText;

    public BaseDialog(Activity context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so fields a subclass set after construction are in
        // place when initView reads them.
        setContentView(getLayoutId());
        initView();
        // 80% of the screen width: 1080 px gives 864.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        initData();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * Subclasses read yesText when the content is built on the first show, so set it before then.
     */
    public void setYesOnclickListener(String yesText, OnYesClickListener onYesClickListener) {
        this.yesText = yesText;
        this.onYesClickListener = onYesClickListener;
    }

    /**
     * Runs the action on a click, ignoring further clicks within one second.
     */
    protected void bindClickEvent(View view, Action action) {
        // throttleFirst lets the first click through and drops the rest for 1000 ms.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(obj -> action.run());
    }

    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }
}
