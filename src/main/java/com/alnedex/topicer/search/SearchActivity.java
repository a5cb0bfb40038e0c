/*
 * Search screen that shows a hot-topic list on start and search results as the user types. Text
 * changes go to SearchTextWatcher, doSearch sends the page request, SearchResultCallback fills
 * searchAdapter, and messageHandler swaps between the results list and the hot-topic layout. The
 * helper classes read and write the package-private fields directly, so page, keyword, the topic
 * lists and the adapters are state shared among them.
 */
package com.alnedex.topicer.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.libsdk.widget.ClearEditText;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The what values sent to messageHandler; they must stay distinct for its switch.
     */
    static final int showResult = 0;
    static final int showEmpty = 1;

    private ClearEditText searchEdit;
    LinearLayout defeatedLayout;

    UltimateRecyclerView searchRecyclerView;
    private UltimateRecyclerView defeatedRecyclerView;

    LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager defeatedLayoutManager;

    SearchResultAdapter searchAdapter;
    SearchResultAdapter defeatedAdapter;

    Handler uiHandler = new Handler();

    /**
     * Next page number sent to getTopicList; SearchResultCallback moves it from 1 to 2 after the
     * first result and adds one after each load-more page.
     */
    int page = 1;
    /**
     * Last non-empty key sent; LoadMoreTask searches it again for the next page.
     */
    String keyword = "";

    /**
     * Backing list of the results; SearchResultCallback replaces it with the first result list it
     * receives.
     */
    List<Topic> searchTopics =new ArrayList<>();
    List<Topic> defeatedTopics =new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        // Runs after initViews so that defeatedAdapter exists when the hot topics arrive.
        loadDefaultTopics();
    }

    private void initViews() {
        TextView backImageBtn = (TextView)findViewById(R.id.search_back_btn);
        backImageBtn.setOnClickListener(this);

        searchEdit =(ClearEditText)findViewById(R.id.search_edt);
        defeatedLayout = (LinearLayout)findViewById(R.id.search_defeatedlinear_id);
        searchRecyclerView = (UltimateRecyclerView)findViewById(R.id.search_recycler_view);
        defeatedRecyclerView = (UltimateRecyclerView)findViewById(R.id.defeated_recycler_view);

        linearLayoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());

        defeatedLayoutManager = new LinearLayoutManager(this);
        defeatedRecyclerView.setLayoutManager(defeatedLayoutManager);
        defeatedRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());
        defeatedAdapter = new SearchResultAdapter(this,defeatedTopics);
        defeatedRecyclerView.setAdapter(defeatedAdapter);
        // Only the search list pages. The hot-topic list is filled once. Load-more is turned off
        // once the list has its adapter, which it changes.
        defeatedRecyclerView.disableLoadmore();

        searchRecyclerView.enableLoadmore();
        searchRecyclerView.setOnLoadMoreListener(new PageLoadMoreListener(this));

        
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void loadDefaultTopics() {
        // Without a network only a toast is shown, and nothing retries the hot-topic request
        // later.
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showLong(this, getString(R.string.app_net_error));
            return;
        }

        RemoteApi.getInstance(this).getHotTopics(new DefaultTopicsCallback(this));
    }

    /**
     * isLoadMore is handed to SearchResultCallback, which appends the page when it is true and
     * replaces the list when it is false.
     */
    void doSearch(boolean isLoadMore , String key){

        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showLong(this, getString(R.string.app_net_error));
        }else if (StringUtils.isEmpty(key)) {
            if(searchAdapter != null) {
                searchAdapter.clear(searchTopics);
            }
            messageHandler.sendEmptyMessage(showResult);
        }else {
            // Example: typing abc on a fresh screen requests page 1, the callback then sets page
            // to 2, and the next load-more asks for page 2 of abc.
            keyword = key;
            RemoteApi.getInstance(this).getTopicList(new SearchResultCallback(this,isLoadMore), page, key);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_back_btn:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive later find null adapters and take their create-new-adapter path.
        searchTopics.clear();
        searchTopics = null;
        searchAdapter = null;
        defeatedAdapter = null;
    }

    /**
     * Created along with the activity, like uiHandler; doSearch and SearchResultCallback send
     * showResult or showEmpty here.
     */
    Handler messageHandler = new UiMessageHandler(this);

}
