package com.prireto.fc.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.prireto.fc.R;

/**
 * A resend countdown for a verification-code button. The text view is disabled and selected while
 * the countdown runs, and restored when it finishes.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Context mContext;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }

    @Override
    public void onTick(long l) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so 59999 ms shows "59s后重发".
        mTextView.setText(l / 1000 + "s后重发");  //设置倒计时时间

        mTextView.setSelected(true);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.my_color_d60029));
        // The colour span starts at index 3. With two-digit seconds, as in "59s后重发", it covers
        // "后重发". With one digit, as in "9s后重发", it covers only "重发". Three or more digits would
        // also colour part of the number.
        spannableString.setSpan(span, 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // cancel() stops any further ticks before the button text is reset.
        cancel();
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setSelected(false);
    }
}
