/*
 * Hosts the four main tabs (home, like, message, myself) in a ViewPager driven by an icon tab
 * indicator, and connects the screen to SDK events. onCreate registers a download-complete
 * receiver and two observers ("notification_message", "login_state_change"), builds the tabs and
 * starts a version check. onDestroy removes the receiver and both observers. The helper classes
 * reach back into package-visible fields (userSession, messageFragment, tabIndicator, fragments,
 * messageHandler, loggedInSnapshot), and tab icon changes go through messageHandler. A login
 * change is noticed when loggedInSnapshot differs from loggedIn, and onResume reconciles the two
 * by telling the visible fragment.
 */
package com.alnedex.topicer.main;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.widget.viewpagerindicator.IconTabPageIndicator;
import com.alnedex.libsdk.widget.viewpagerindicator.TabIconAdapter;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.application.TPKAplication;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.fragment.BaseFragment;
import com.alnedex.topicer.fragment.LikeFragment;
import com.alnedex.topicer.fragment.MainFragment;
import com.alnedex.topicer.fragment.MessageFragment;
import com.alnedex.topicer.fragment.MyselfFragment;
import com.alnedex.topicer.update.DownLoadReceive;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 应用主页
 */
public class MainActivity extends BaseActivity {
    UserManager userSession;
    /**
     * Latest login state, written by LoginRefreshTask. onResume compares it with loggedIn.
     */
    boolean loggedInSnapshot;
    /**
     * Login state last acted on in onResume.
     */
    private boolean loggedIn;
    private ViewPager viewPager;
    private FragmentAdapter pagerAdapter;
    private MainFragment mainFragment;
    private LikeFragment likeFragment;
    /**
     * Package-visible so MainMessageHandler can swap this tab's icon.
     */
    MessageFragment messageFragment;
    private MyselfFragment myselfFragment;
    /**
     * Package-visible so MainMessageHandler can refresh it after an icon change.
     */
    IconTabPageIndicator tabIndicator;
    /**
     * Tab order is fixed by createFragments: index 2 is the message tab, which
     * TabPageChangeListener relies on.
     */
    List<BaseFragment> fragments;
    private DownLoadReceive downloadReceiver;
    /**
     * 0 and 1 match the message codes MainMessageHandler handles for the unread and normal message
     * icons.
     */
    private final int messageStateUnread = 0;
    private final int messageStateNormal = 1;

    /**
     * Created with the activity on the main thread, so the messages and tasks the observers send
     * to it run there.
     */
    Handler messageHandler = new MainMessageHandler(this);

    private Observer messageObserver = new MessageNotificationObserver(this);
    private Observer loginObserver = new LoginStateObserver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        userSession = UserManager.getInstance();
        loggedIn = userSession.isLoggedIn();
        // Both start equal, so onResume does nothing until a login change arrives.
        loggedInSnapshot = loggedIn;

        /**注册receiver**/
        downloadReceiver = new DownLoadReceive();
        final IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Paired with unregisterReceiver in onDestroy; each registration needs its matching
        // removal.
        MainActivity.this.registerReceiver(downloadReceiver, intentFilter);


        // The observers' work is queued on messageHandler, so it runs after onCreate returns, when
        // messageFragment and tabIndicator already exist.
        SdkManager.getInstance().getModule().register("notification_message", messageObserver);
        SdkManager.getInstance().getModule().register("login_state_change", loginObserver);
        // 初始化界面
        initViews();

        checkUpdate();


    }

    private void initViews() {
        final ImageButton searchBtn = (ImageButton) findViewById(R.id.title_right_btn);
        searchBtn.setOnClickListener(new SearchClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabIndicator = (IconTabPageIndicator) findViewById(R.id.indicator);
        // The fragments must exist before the adapter and indicator are attached, because both
        // read titles and icons from them.
        fragments = createFragments();
        pagerAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        // Tab selections reach TabPageChangeListener through the indicator.
        tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * The order here sets tab positions 0 to 3. Each fragment carries its own title and selector
     * icon, which FragmentAdapter hands to the indicator.
     */
    private List<BaseFragment> createFragments() {
        final List<BaseFragment> fragments = new ArrayList<>();
        mainFragment = new MainFragment();
        mainFragment.setTitle(getString(R.string.app_home_page));
        mainFragment.setPage(R.drawable.tab_main_selector);
        fragments.add(mainFragment);
        likeFragment = new LikeFragment();
        likeFragment.setTitle(getString(R.string.app_like));
        likeFragment.setPage(R.drawable.tab_like_selector);
        fragments.add(likeFragment);
        messageFragment = new MessageFragment();
        messageFragment.setTitle(getString(R.string.app_the_message));
        messageFragment.setPage(R.drawable.tab_message_selector);
        fragments.add(messageFragment);
        myselfFragment = new MyselfFragment();
        myselfFragment.setTitle(getString(R.string.app_myself));
        myselfFragment.setPage(R.drawable.tab_myself_selector);
        fragments.add(myselfFragment);
        return fragments;
    }


    /**
     * Serves the fixed fragment list to the pager and supplies per-tab icons through
     * TabIconAdapter. getIconResId reads getPage on every call, so changing a fragment's page and
     * then calling notifyDataSetChanged on the indicator swaps that tab's icon.
     */
    class FragmentAdapter extends FragmentPagerAdapter implements TabIconAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(final List<BaseFragment> fragments, final FragmentManager fm) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // 不调用父类的destroyItem，防止fragments被销毁
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getIconResId(final int position) {
            return fragments.get(position).getPage();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return fragments.get(position).getTitle();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 退出Topicer
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible fragment is told here. Other tabs are told when they are selected,
        // since TabPageChangeListener calls onLoginChanged on every selection.
        if (loggedIn != loggedInSnapshot) {
            loggedIn = loggedInSnapshot;
            fragments.get(viewPager.getCurrentItem()).onLoginChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
        SdkManager.getInstance().getModule().unregister("notification_message", messageObserver);
        SdkManager.getInstance().getModule().unregister("login_state_change", loginObserver);
    }


    private void checkUpdate() {
        // The result arrives in VersionCheckCallback, which may offer an update dialog.
        RemoteApi.getInstance(this).checkVersionUpdate(new VersionCheckCallback(this));
    }

    /**
     * Picks the folder for update downloads. When external storage is mounted and its root exists,
     * the folder is topicerdown/ under that root. Otherwise it is topicerdown/ under the app's
     * internal files directory. The result always ends with a slash.
     */
    final String getDownloadDir() {
        String downloadDir;
        final boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        final boolean sdCardAvail = Environment.getExternalStorageDirectory().exists();
        if (sdCardExist && sdCardAvail) {
            downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/topicerdown/";
        } else {
            downloadDir = TPKAplication.getInstance().getFilesDir().getAbsolutePath() + "/topicerdown/";
        }
        return downloadDir;
    }
}
