/*
 * Shows messages through a single reused toast and ends each one with a delayed cancel on a
 * Handler, so the visible time is set in milliseconds instead of Toast's two fixed lengths. The
 * Handler is built when the class loads and binds to that thread's Looper.
 */
package com.alnedex.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils
{
	private static Handler handler = new Handler();
	private static Runnable dismissRunnable = new ToastCancelRunnable();
	
	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_LONG = 1;
	
	
	private ToastUtils()
    {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
	
    private static void showToast(Context context, CharSequence msg, int duration){
    	// Drops the pending cancel from an earlier call so the new message gets its full time
    	// rather than ending early.
    	handler.removeCallbacks(dismissRunnable);
    	// 0 and 1 map to 1000 and 3000 ms; any other value is used as milliseconds, e.g. 2500
    	// shows for 2.5 s.
    	switch(duration){
    	case LENGTH_SHORT:
    		duration = 1000;
    		break;
    	case LENGTH_LONG:
    		duration = 3000;
    		break;
    	}
        // One toast is reused: later calls change only its text and keep the first context. It is
        // made long, and the dismiss below ends it after duration.
        if(toast != null){
        	toast.setText(msg);
        }else{
        	toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        }
        handler.postDelayed(dismissRunnable, duration);
        toast.show();
    }
    
    public static void showShort(Context context, CharSequence msg){
    	showToast(context, msg, LENGTH_SHORT);
    }
    
    public static void showShort(Context context, int resId){
    	showToast(context, context.getResources().getString(resId), LENGTH_SHORT);
    }
    
    public static void showLong(Context context, CharSequence msg){
    	showToast(context, msg, LENGTH_LONG);
    }
    
    public static void showLong(Context context, int resId){
    	showToast(context, context.getResources().getString(resId), LENGTH_LONG);
    }

    public static void show(Context context, CharSequence msg, int duration){
    	showToast(context, msg, duration);
    }
    
    public static void show(Context context, int resId, int duration){
    	showToast(context, context.getResources().getString(resId), duration);
    }


    /**
     * Package-private so ToastCancelRunnable can cancel it; null until the first show.
     */
    static Toast toast;
}
