package com.data.qingdd.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.data.qingdd.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义 Toast
 * */
public class ToastUtil {

    /**
     * V形框
     * */
    @SuppressLint("WrongConstant")
    private static LinearLayout createToastViewV(Context context) {
        //动态创建视图
        LinearLayout toastView = new LinearLayout(context);
        //竖向
        toastView.setOrientation(LinearLayout.VERTICAL);
        //居中
        toastView.setGravity(Gravity.CENTER);
        //设置toast的最小宽度
        toastView.setMinimumWidth(440);
        //设置toast的最小高度
        toastView.setMinimumHeight(100);
        //设置toast的内边距
        toastView.setPadding(10,10,10,10);
        // The minimum sizes and padding set above are raw pixels, not dp.
        toastView.setBackground(context.getResources().getDrawable(R.drawable.jiong_list_btn_press));

        return toastView;
    }

    /**
     * 横向view框
     * */
    @SuppressLint("WrongConstant")
    private static LinearLayout createToastViewH(Context context) {
        //动态创建视图
        LinearLayout toastView = new LinearLayout(context);
        //横向
        toastView.setOrientation(LinearLayout.HORIZONTAL);
        //居中
        toastView.setGravity(Gravity.CENTER);
        //设置toast的最小宽度
        toastView.setMinimumWidth(400);
        //设置toast的最小高度
        toastView.setMinimumHeight(250);
        //设置toast的内边距
        toastView.setPadding(10,10,10,10);
        toastView.setBackground(context.getResources().getDrawable(R.drawable.jiong_list_btn_press));

        return toastView;
    }

    /**
     * 竖向
     * */
    private static LinearLayout createLinearLayoutV(Context context) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        return ll;
    }

    /**
     * 横向
     * */
    private static LinearLayout createLinearLayoutH(Context context) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        return ll;
    }


    /**
     * 在 duration 毫秒内每3秒重复显示 toast，到时后取消
     * */
    public static Toast showNofifyToastXY(Context context, String msg, int duration,int x,int y,View toastView){
        // A one-element array lets the anonymous tasks reach the toast, since captured locals must
        // be effectively final.
        final Toast[] toast = {new Toast(context)};
        //设置toast的显示时间
        toast[0].setDuration(Toast.LENGTH_LONG);

        //设置toast的布局样式(提示框要显示的内容)
        if (toastView!=null) {
            //设置内容的位置
            toast[0].setGravity(Gravity.TOP|Gravity.LEFT,x,y);
            // Only a custom view gets the top-left x,y placement; plain text keeps the system's
            // default position.
            toast[0].setView(toastView);
        }else {
            //设置toast要显示的内容
            toast[0].setText(msg);
        }

        Timer timer = new Timer();
        try {
            // Shows at 0, 3000, 6000 ms and so on; duration 10000 gives four shows before the
            // stop task fires.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //显示toast
                    toast[0].show();
                }
            }, 0, 3000);

            // One-shot stop task after duration ms on the same timer; it cancels the toast and the
            // timer, which ends the repeating task and the timer's thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    toast[0].cancel();
                    timer.cancel();
                }
            }, duration);
        }catch (Exception e){
            // Reached when duration is negative, which schedule rejects; the repeating timer may
            // already have shown the toast once.
            toast[0].cancel();
            timer.cancel();
        }
        // Cancelling the returned toast does not stop the repeating timer, which shows it again on
        // its next tick.
        return  toast[0];
    }


    /**
     * 最适合通知权限的 Toast
     * duration 单位 毫秒
     * */
    public static void showNofifyToastXY_for_permission_request(Context ctx, String msg, int duration){
        //自定义 Toast View
        View v;
        v = View.inflate(ctx,R.layout.toast_notify,null);
        v.setAlpha(1.0f);

        @SuppressLint({"NewApi", "LocalSuppress"})
        DisplayMetrics displayMetrics= new DisplayMetrics();
        @SuppressLint("WrongConstant") WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screen_width =displayMetrics.widthPixels;

        //获取文本内容tv,并将原来的toast内容修改
        final TextView textView = v.findViewById(R.id.tv_notify_msg);
        // The unit is sp, the default for setTextSize(float).
        textView.setTextSize(15);
        textView.setSingleLine(false);

        textView.setText(msg);

        Timer timer = new Timer();
        try {
            Log.d("TOAST",timer.toString()+"=>"+String.valueOf(duration)+","+msg+String.valueOf(System.currentTimeMillis()));
            // Ticks every 2000 ms, about the length of LENGTH_SHORT, so toasts follow with little
            // gap; duration 5000 gives ticks at 0, 2000 and 4000.
            timer.schedule(new TimerTask() {
                // Kept across ticks so each run cancels the previous toast before showing the
                // next, rather than queuing them.
                Toast toast = null;
                int run_times=0;
                @Override
                public void run() {
                    // ctx must be an Activity; otherwise the cast below throws on the timer
                    // thread, outside any catch.
                    Log.d("TOAST",timer.toString()+"=>"+String.valueOf(++run_times)+","+msg+String.valueOf(System.currentTimeMillis()));
                    ((Activity)ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (toast != null)
                                    toast.cancel();
                                if (v != null) {
                                    //设置原来要显示的View
                                    toast = new Toast(ctx);
                                    //设置原来要显示的视图
                                    toast.setView(v);
                                } else {
                                    toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
                                }
                                //设置Toast显示位置
                                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 180);
                                //设置显示时间
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.show();
                            }catch (Exception e){
                                Log.d("TOAST",timer.toString()+"=>run-exception,"+e.getMessage()+","+msg+String.valueOf(System.currentTimeMillis()));
                            }
                        }
                    });
                }
            }, 0,2000);

            // Cancels the timer, which stops new ticks and ends its thread; the toast already on
            // screen is not cancelled and runs out its own duration.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.d("TOAST",timer.toString()+"=>cancel,"+msg+String.valueOf(System.currentTimeMillis()));
                    timer.cancel();
                }
            }, duration);
        }catch (Exception e){
            Log.d("TOAST",timer.toString()+"=>exception,"+e.getMessage()+","+msg+String.valueOf(System.currentTimeMillis()));
            // Reached when duration is negative and schedule rejects it.
            timer.cancel();
        }
    }



}
