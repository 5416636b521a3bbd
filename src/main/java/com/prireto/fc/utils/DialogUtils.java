/*
 * Builds and shows modal pop-up dialogs, each from a layout resource, and passes the tapped view
 * to a listener the caller supplies. The first two methods use PopDialog and wire option views
 * that report the click and close the dialog. The others build a plain Dialog with the
 * loading_dialog style, inflate a layout, fill in any passed text and attach click handlers. They
 * then set the view as content, center the window, size it against the display width and show it.
 * Callers tell the options apart by the View passed to onClick. The listener is optional: every
 * handler that reports checks it for null first.
 */
package com.prireto.fc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prireto.fc.R;
import com.prireto.fc.view.widgets.dialog.PopDialog;

public class DialogUtils {

    /**
     * Shows the sex picker. The man and woman views both report through the same listener, so the
     * caller tells them apart by the clicked view's id.
     */
    public static void showSexDialog(Context context,final OnCheckSexListener listener) {
        final PopDialog mSexDialog = new PopDialog(context, R.layout.layout_sex);
        mSexDialog.show();

        mSexDialog.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it receives the view while the dialog is
                // still open.
                if (listener!= null){
                    listener.onClick(v);
                }
                mSexDialog.dismiss();
            }
        });

        mSexDialog.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mSexDialog.dismiss();
            }
        });

        // Cancel only dismisses; the listener never hears of it.
        mSexDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
            }
        });


    }

    /**
     * Five rank-scope options share one listener, and each one dismisses the dialog after
     * reporting. The caller identifies the choice from the view, for example by the id
     * tv_rank_bumen.
     */
    public static void showRankTypeDialog(Context context,final OnClickDialogListener listener) {
        final PopDialog mRankTypeDialog = new PopDialog(context, R.layout.layout_rank_type);
        mRankTypeDialog.show();

        mRankTypeDialog.findViewById(R.id.tv_rank_geren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mRankTypeDialog.dismiss();
            }
        });
        mRankTypeDialog.findViewById(R.id.tv_rank_bumen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mRankTypeDialog.dismiss();
            }
        });
        mRankTypeDialog.findViewById(R.id.tv_rank_qiye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mRankTypeDialog.dismiss();
            }
        });
        mRankTypeDialog.findViewById(R.id.tv_rank_shequ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mRankTypeDialog.dismiss();
            }
        });
        mRankTypeDialog.findViewById(R.id.tv_rank_jiedao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onClick(v);
                }
                mRankTypeDialog.dismiss();
            }
        });


    }


    /**
     * 注册成功，点击确定，关闭弹框
     *
     * @param mContext
     * @param listener
     */
    public static void showRegisterSuccessDialog(Context mContext, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        // Not cancelable, so the back key does not close it; the confirm view is the only way out.
        dialog.setCancelable(false);
        // Inflated with a null parent because the view becomes the dialog content at
        // setContentView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.register_success, null);
        TextView tv_confirm_dialog = view.findViewById(R.id.tv_confirm_dialog);
        tv_confirm_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here dismiss runs before the listener, the reverse of the sign-in, hand-exam and
                // scan-result dialogs.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The context is cast to Activity to reach its WindowManager, so callers must pass an
        // Activity; any other Context throws ClassCastException here.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, truncated to int. On a 1080-pixel-wide display, 1080
        // * 0.8 = 864 pixels. The height is not changed here.
        dilogP.width = (int) (display.getWidth() * 0.8);
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(dilogP);
        dialog.show();
    }


    /**
     * 拨打客服电话，点击拨打，关闭弹框
     *
     * @param mContext
     * @param listener
     */
    public static void showCallCenterDialog(Context mContext, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        // Cancelable, unlike the register dialog, so the back key can close it without any
        // listener call.
        dialog.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.call_center, null);
        // Both phone views share the listener; which number was tapped is known only from the view
        // passed on.
        TextView tv_call_center_phone1 = view.findViewById(R.id.call_center_phone1);
        tv_call_center_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        TextView tv_call_center_phone2 = view.findViewById(R.id.call_center_phone2);
        tv_call_center_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        dilogP.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(dilogP);
        dialog.show();
    }


    /***
     * 签到成功弹框，点击完成、放回，关闭弹框
     * @param mContext
     * @param listener
     */
    public static void showSigninSuccessDialog(Context mContext,int integral, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.signin_success, null);
        TextView tv_sign_in_dialog_integral_num = view.findViewById(R.id.tv_sign_in_dialog_integral_num);
        // Concatenating with an empty string turns the int into text, so 15 becomes "15". Passing
        // the int to setText directly would make Android treat it as a string resource id.
        tv_sign_in_dialog_integral_num.setText(integral + "");
        TextView tv_sign_in_done = view.findViewById(R.id.tv_sign_in_done);
        tv_sign_in_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        dilogP.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(dilogP);
        dialog.show();
    }


    /***
     * 考试须知弹框
     * @param mContext
     * @param listener
     */
    public static void showExamNoticeDialog(Context mContext,String noticeJson, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.exam_notice, null);
        TextView tv_notice_content = view.findViewById(R.id.tv_notice_content);
        // The notice text is shown exactly as given; nothing here parses it, whatever the
        // parameter is called.
        tv_notice_content.setText(noticeJson);

        // The no-notice and confirm views both dismiss first and then report, so the caller must
        // check the view to know which one was chosen.
        TextView tv_exam_no_notice = view.findViewById(R.id.tv_exam_no_notice);
        tv_exam_no_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        TextView tv_exam_sure = view.findViewById(R.id.tv_exam_sure);
        tv_exam_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }

            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        dilogP.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(dilogP);
        dialog.show();
    }



    /***
     *  手工考试，点击确定，关闭弹框
     * @param mContext
     * @param listener
     */
    public static void showHandExamDialog(Context mContext, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        // Not cancelable: the dialog stays until its single button is tapped.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_hand_exam, null);
        TextView tv_dialog_hand_exam = view.findViewById(R.id.tv_dialog_hand_exam);
        tv_dialog_hand_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        dilogP.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(dilogP);
        dialog.show();
    }

    /***
     * 扫码结果提示，点击确定，关闭弹框
     * @param mContext
     * @param listener
     */
    public static void showScanResultDialog(Context mContext, String result, final OnClickDialogListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.scan_result, null);
        TextView tv_scan_result = view.findViewById(R.id.tv_scan_result);
        tv_scan_result.setText(result);
        TextView tv_sure_scan_result = view.findViewById(R.id.tv_sure_scan_result);
        tv_sure_scan_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dilogP = dialog.getWindow().getAttributes();
        // Both sides are 60% of the display width, which makes a square. On a 1080-pixel-wide
        // display each side is 648 pixels.
        dilogP.width = (int) (display.getWidth() * 0.6);
        dilogP.height = (int) (display.getWidth() * 0.6);
        window.setAttributes(dilogP);
        dialog.show();
    }



    /**
     * Takes the same single method as OnClickDialogListener; only showSexDialog uses this one.
     */
    public interface OnCheckSexListener{
        public void onClick(View v);
    }


    /**
     * Listener for every dialog here except the sex picker. It receives the tapped view.
     */
    public interface OnClickDialogListener {
        public void onClick(View v);
    }

}
