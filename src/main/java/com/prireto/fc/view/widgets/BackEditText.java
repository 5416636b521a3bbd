package com.prireto.fc.view.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * EditText that reports the back key pressed while the soft keyboard is up.
 */
public class BackEditText extends AppCompatEditText {
    /**
     * May be null, in which case the back key is not reported.
     */
    private BackListener listener;

    /**
     * Only the inflation constructor exists, so the view has to come from a layout.
     */
    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reported once, on the key-up; the event still goes on to close the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        /**
         * Receives the field itself, so one listener can serve several fields.
         */
        void back(TextView resultEdit);
    }
}
