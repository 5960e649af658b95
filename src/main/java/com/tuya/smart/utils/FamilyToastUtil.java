/*
 * Shows a long-duration toast built from the view_scene_toast layout, with the message in its
 * tv_suc text view. The toast is anchored to the top of the screen and offset downward. If no
 * WindowManager is available, the toast is built but never shown.
 */
package com.tuya.smart.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.base.R;
import com.tuya.smart.base.toast.ToastNougat;

@SuppressLint("ToastUseError")
public class FamilyToastUtil {

    public static void showFamilyToast(Context context, String msg) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_scene_toast, null);
        TextView tv_suc = toastRoot.findViewById(R.id.tv_suc);
        tv_suc.setText(msg);
        Toast familyToast = new Toast(context.getApplicationContext());
        ToastNougat.hook(familyToast);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(wm != null){
            Display display = wm.getDefaultDisplay();
            int height = display.getHeight();
            // The offset is half the display height minus DensityUtil.dip2px(context, 120). With a
            // 2000-pixel display and a dip2px result of 360, the toast sits 640 pixels from the
            // top.
            familyToast.setGravity(Gravity.TOP, 0, (height / 2) - DensityUtil.dip2px(context,120));
            familyToast.setDuration(Toast.LENGTH_LONG);
            familyToast.setView(toastRoot);
            familyToast.show();
        }
    }

    public static void showFaimlyToast(Context mContext, int hintId){
        showFamilyToast(mContext, mContext.getString(hintId));
    }

    public static void cancel(){

    }
}
