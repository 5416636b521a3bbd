/*
 * A title-less dialog that rises from the bottom of the screen over a transparent background and
 * shows the given layout at full display width. Window styling happens in the constructor. The
 * layout and the width are applied in onCreate.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.prireto.fc.R;

public class PopDialog extends Dialog {
    private Window dialogWindow;
    private int layoutResID;

    public PopDialog(Context context, int layoutResID) {
        super(context);
        // The no-title feature is requested here, before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        this.layoutResID = layoutResID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = dialogWindow.getWindowManager();
        // The full width of the default display becomes the window width, while the height stays
        // whatever the layout parameters already hold.
        int w = wm.getDefaultDisplay().getWidth();
        lp.width = w;
        dialogWindow.setAttributes(lp);
    }
}
