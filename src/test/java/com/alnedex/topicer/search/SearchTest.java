package com.alnedex.topicer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.detail.DetailActivity;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    private static int count(UltimateRecyclerView list) {
        return list.getAdapter() == null ? 0 : ((SearchResultAdapter) list.getAdapter()).getAdapterItemCount();
    }

    @Test
    public void recommendsTopicsThenSearchesPageByPage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        UltimateRecyclerView recommended = (UltimateRecyclerView) search.findViewById(R.id.defeated_recycler_view);
        UltimateRecyclerView results = (UltimateRecyclerView) search.findViewById(R.id.search_recycler_view);
        View noResult = search.findViewById(R.id.search_defeatedlinear_id);
        assertTrue(waitUntil(() -> count(recommended) == 10));
        assertEquals(View.VISIBLE, noResult.getVisibility());

        EditText word = (EditText) search.findViewById(R.id.search_edt);
        word.setText("？");
        assertTrue(waitUntil(() -> count(results) == 10));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, noResult.getVisibility());
        loadMore(results);
        assertTrue(waitUntil(() -> count(results) == 12));

        word.setText("火星");
        assertTrue(waitUntil(() -> count(results) == 0));
        assertEquals(View.VISIBLE, noResult.getVisibility());

        word.setText("房贷");
        assertTrue(waitUntil(() -> count(results) == 1));
        rowAt(results, 0).itemView.performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A search that fails says so.
        server.stop();
        word.setText("断网");
        assertTrue(waitUntil(() -> search.getString(R.string.app_net_failed).equals(ShadowToast.getTextOfLatestToast())));

        search.findViewById(R.id.search_back_btn).performClick();
        assertTrue(search.isFinishing());
    }
}
