/*
 * Builds a loading box entirely in code, a rounded translucent black panel holding a spinner and
 * white text. It is reached only through the static show, which creates and displays it in one
 * call; cancelDialog dismisses it.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prireto.fc.R;

/**
 * Spinner with "加载中..." shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so callers go through show() and always get a dialog that is already visible.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels for the panel padding, with half of it (10dp) above the text. For
        // example, density 3 gives 60 px and 30 px.
        int pad = Math.round(20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha CC, about 80% opacity, behind the white text.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);
        setContentView(root);
    }

    /**
     * Creates the dialog and shows it.
     */
    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // show() needs a context that can hold a window, such as a running Activity.
        dialog.show();
        return dialog;
    }

    public void cancelDialog() {
        dismiss();
    }
}
