/*
 * Shows the activity_adpages layout and closes itself on Back. Nothing in this activity leads on
 * to another screen.
 */
package com.alnedex.topicer.main;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;

public class ADpagesActivity extends BaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adpages);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press (ACTION_DOWN) of Back is consumed here. Other keys and the release go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
