// Stand-in for yzq zxinglibrary 2.x (com.yzq.zxinglibrary): how the scan screen looks.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private int reactColor = android.R.color.white;
    private int scanLineColor = android.R.color.white;
    private boolean showbottomLayout = true;

    public int getReactColor() {
        return reactColor;
    }

    /** Colour resource of the scan frame. */
    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    /** Colour resource of the scan line. */
    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public boolean isShowbottomLayout() {
        return showbottomLayout;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }
}
