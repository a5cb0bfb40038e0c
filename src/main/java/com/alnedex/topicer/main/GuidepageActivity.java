/*
 * Runs the first-launch guide: three full-screen images in a ViewPager, with a row of dot
 * ImageViews from the layout that both mark and select the current page. Swipes (onPageSelected)
 * and dot taps both end in updateDots, which keeps currentPage, the disabled dot and the start
 * button's visibility in step. The start button appears only on the last page. If a network is
 * available, it saves the installed versionCode under "versionCode" and opens MainActivity.
 * PreloadActivity compares that saved value to decide whether to show this guide again.
 */
package com.alnedex.topicer.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnedex.util.NetworkUtil;
import com.alnedex.util.PreferenceUtil;
import com.alnedex.util.ToastUtils;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.main.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class GuidepageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * The length of this array sets both the page count and how many dots are read from the
     * layout. The ll layout must have at least this many ImageView children, or initDots fails.
     */
    private static final int[] guidePageImages = {R.mipmap.guidepage1, R.mipmap.guidepage2, R.mipmap.guidepage3};
    private ImageView[] dotViews;
    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    private ImageView startButton;
    /**
     * Stays 0 if the package lookup fails, and 0 is then what the start button saves.
     */
    private int versionCode;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Index of the page whose dot is disabled. updateDots compares against it to skip repeated
     * selections.
     */
    private int currentPage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidepage);
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initViews();
    }

    private void initViews() {
        startButton = ((ImageView) findViewById(R.id.start_tpk_id));
        startButton.setOnClickListener(this);
        pageViews = new ArrayList<>();

        viewPager = ((ViewPager) findViewById(R.id.viewpager));
        pagerAdapter = new ViewPagerAdapter(pageViews);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // pageViews is filled with all three images before setAdapter is called below.
        for (int i = 0; i < GuidepageActivity.guidePageImages.length; i++) {
            final ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(GuidepageActivity.guidePageImages[i]);
            pageViews.add(imageView);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        initDots();
    }

    private void initDots() {
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);

        dotViews = new ImageView[guidePageImages.length];

        for (int i = 0; i < GuidepageActivity.guidePageImages.length; i++) {
            // The dots are the existing children of the ll layout, in order. Child i becomes the
            // dot for page i, and its tag i lets onClick find the page.
            dotViews[i] = ((ImageView) linearLayout.getChildAt(i));
            dotViews[i].setEnabled(true);
            dotViews[i].setOnClickListener(this);
            dotViews[i].setTag(i);
        }

        currentPage = 0;
        // A disabled dot marks the current page and enabled dots mark the others, so page 0 starts
        // with dot 0 disabled.
        dotViews[currentPage].setEnabled(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(final int i) {
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i1) {
    }

    /**
     * Both swipes and dot taps reach updateDots. Whichever call runs second for the same index
     * finds currentPage already equal and returns.
     */
    @Override
    public void onPageSelected(final int i) {
        updateDots(i);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Without a network the user stays on the guide and versionCode is not saved, so the
            // guide shows again on the next launch.
            case R.id.start_tpk_id:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showLong(this, getString(R.string.app_net_error));
                    return;
                }
                PreferenceUtil.put(this, "versionCode", versionCode);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            default:
                // Any other clicked view is a dot, and its tag is the page index set in initDots.
                final int i = (int) v.getTag();
                navigateToPage(i);
                updateDots(i);
        }
    }


    private void navigateToPage(final int index) {
        // Out-of-range indices are ignored rather than passed to the pager.
        if (index >= 0 && index < guidePageImages.length) {
            viewPager.setCurrentItem(index);
        }
    }

    private void updateDots(final int currentIndex) {
        // Out-of-range indices and the page already shown are ignored. For example, tapping dot 1
        // while on page 1 does nothing.
        if (currentIndex < 0 || currentIndex > guidePageImages.length - 1 || currentPage == currentIndex) {
            return;
        }

        // Index 2 is the last of the three guide pages, and only there is the start button
        // visible.
        if (currentIndex == 2) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
        // The new dot is disabled, the old one re-enabled, then the index recorded. For example,
        // moving from 0 to 2 disables dot 2, re-enables dot 0 and sets currentPage to 2.
        dotViews[currentIndex].setEnabled(false);
        dotViews[currentPage].setEnabled(true);
        currentPage = currentIndex;
    }
}
