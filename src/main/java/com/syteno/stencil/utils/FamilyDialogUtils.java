/*
 * Builds a one-field text input dialog from the dialog_input layout and tracks it in two static
 * fields. The two simpleInputDialog overloads, the click handlers and focus() all read those
 * fields. Both overloads fill the title, the field text or hint, and the button labels, and wire
 * cancel, confirm and dismiss handling. Every handler clears the statics once the dialog closes.
 * After show() each overload queues a call to focus() on the main looper, which focuses the field
 * and asks for the soft keyboard. Only the most recently shown dialog is tracked, because each
 * call overwrites both fields.
 */
package com.syteno.stencil.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.uiadapter.R;

public class FamilyDialogUtils {

    /**
     * The field of the dialog shown last, shared with focus() and the click handlers; it is null
     * once that dialog closes, and focus() then does nothing.
     */
    private static EditText mEtName;
    /**
     * Each call replaces this reference, so an earlier dialog that is still open is no longer
     * tracked here.
     */
    private static AlertDialog mInputDialog;

    public static void simpleInputDialog(final Activity activity, String title, final String hint, String editName, String cancel, String confirm, final DialogListener listener) {
        mInputDialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.dialog_input, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        mEtName = view.findViewById(R.id.et_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText(title);
        // A non-empty editName prefills the field; the hint is set only when editName is null or
        // "".
        if (TextUtils.isEmpty(editName)) {
            mEtName.setHint(hint);
        } else {
            mEtName.setText(editName);
        }

        // A null or empty label falls back to R.string.cancel here and to R.string.save for
        // confirm.
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setText(R.string.cancel);
        } else {
            tvCancel.setText(cancel);
        }

        if (TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(R.string.save);
        } else {
            tvConfirm.setText(confirm);
        }

        // Clears both statics before notifying the listener; a null listener is skipped on this
        // path.
        ViewUtil.preventRepeatedClick(tvCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mInputDialog) {
                    mInputDialog.dismiss();
                    mInputDialog = null;
                }
                mEtName = null;
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });

        // The dialog closes only when onConfirm returns true, so the listener can reject the text
        // and the user keeps editing what they typed.
        ViewUtil.preventRepeatedClick(tvConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(mEtName.getText().toString())) {
                    if (null != mInputDialog) {
                        mInputDialog.dismiss();
                        mInputDialog = null;
                    }
                    mEtName = null;
                }
            }
        });

        // Also runs for dismissals that bypass the buttons, such as the back key, so the statics
        // never point at a closed dialog.
        mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mInputDialog = null;
                mEtName = null;
            }
        });

        mInputDialog.setView(view);
        mInputDialog.show();

        // Posting after show() lets the focus and keyboard request run on a later pass of the main
        // loop, once the dialog is on screen; the application context is used only to get the
        // input method service.
        Handler handler = new Handler(activity.getMainLooper());
        final Context applicationContext = activity.getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                focus(applicationContext);
            }
        });
    }

    /**
     * Resource-id variant: a cancel or confirm id of 0 selects the default label, while title is
     * passed straight to setText. Focus is requested after a 100 ms delay instead of on the next
     * loop pass.
     */
    public static void simpleInputDialog(final Activity activity, int title, final String hint, String editName, int cancel, int confirm, final DialogListener listener) {
        mInputDialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.dialog_input, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        mEtName = view.findViewById(R.id.et_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText(title);
        if (TextUtils.isEmpty(editName)) {
            mEtName.setHint(hint);
        } else {
            mEtName.setText(editName);
        }

        tvCancel.setText(cancel == 0 ? R.string.cancel : cancel);

        tvConfirm.setText(confirm == 0 ? R.string.save : confirm);

        ViewUtil.preventRepeatedClick(tvCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mInputDialog) {
                    mInputDialog.dismiss();
                    mInputDialog = null;
                }
                mEtName = null;
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });

        ViewUtil.preventRepeatedClick(tvConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(mEtName.getText().toString())) {
                    if (null != mInputDialog) {
                        mInputDialog.dismiss();
                        mInputDialog = null;
                    }
                    mEtName = null;
                }
            }
        });

        mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mInputDialog = null;
                mEtName = null;
            }
        });

        mInputDialog.setView(view);
        mInputDialog.show();

        Handler handler = new Handler(activity.getMainLooper());
        final Context applicationContext = activity.getApplicationContext();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                focus(applicationContext);
            }
        }, 100);
    }

    /**
     * Puts the cursor after any prefilled text, so for "Home" the selection lands at index 4, then
     * requests the keyboard with no flags. It does nothing if no dialog field is tracked.
     */
    public static void focus(Context context) {
        if (null != mEtName) {
            mEtName.requestFocus();
            mEtName.setSelection(mEtName.getText().toString().length());

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEtName, 0);
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private static void setBackgroundAlpha(Context context, float bgAlpha) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        // The attributes are written back with setAttributes so the new alpha takes effect.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * onConfirm receives the field's current text, and returning true closes the dialog.
     */
    public interface DialogListener {

        void onCancel();

        boolean onConfirm(String name);
    }

    public interface PopWindowListener {
        void onFirstItemClick();

        void onSecondItemClick();

        void onThirdItemClick();

        void onCancel();
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }

}
