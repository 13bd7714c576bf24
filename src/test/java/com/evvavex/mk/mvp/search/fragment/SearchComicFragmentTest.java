/*
 * Drives SearchActivity1 under Robolectric the way a caller reaches it: a plain activity calls
 * SearchActivity1.start, and the intent that call started is replayed to build the real screen.
 * Each test then waits for the asynchronous answers before it reads lists, views and the stored
 * comic history. The helpers chain: search builds the screen, shown counts adapter data, tapFirst
 * lays a list out and clicks its first row, and assertOpensDetail reads the navigation that click
 * caused. The history string in LocalDataManager is shared state, so the tests that assert on it
 * set it first.
 */
package com.evvavex.mk.mvp.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.search.main.SearchActivity1;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** SearchComicFragment as its host SearchActivity1 shows it for the keyword the host is started with. */
public class SearchComicFragmentTest extends AppTestBase {

    /**
     * Building from the captured intent exercises exactly the extras start puts on it;
     * getNextStartedActivity also removes that intent from the queue, so later reads see only
     * newer navigations.
     */
    private static SearchActivity1 search(String keyword) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity1.start(from, keyword);
        return Robolectric.buildActivity(SearchActivity1.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Counts the adapter's data rather than laid-out rows, so it works before any layout pass; any
     * adapter other than a BaseQuickAdapter fails the cast with ClassCastException.
     */
    private static int shown(Activity a, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData().size();
    }

    private static void tapFirst(RecyclerView list, int child) {
        // Robolectric runs no layout pass here by itself, so without this exact 1080 by 1920
        // measure and layout, findViewHolderForAdapterPosition(0) returns null and the click
        // throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(child).performClick();
    }

    private static void assertOpensDetail(Activity a, String comicId) {
        // Takes the next started intent off this activity's queue, so consecutive calls check
        // navigations in the order they happened.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(comicId, detail.getStringExtra(ComicDetaiActivity.COMIC_ID));
    }

    @Test
    public void searchesTheKeywordKeepsItInHistoryAndOpensAResult() {
        // Empties the history so the expected value below comes from this one search alone.
        LocalDataManager.getInstance().setComicHistoryString("");
        SearchActivity1 a = search("星海");
        // Results arrive asynchronously; the wait ends once the result list holds exactly one
        // item.
        waitUntil("the results", () -> shown(a, R.id.swipe_target) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_search_right).getVisibility());
        // Each searched word is stored with a trailing comma, so one search on an empty history
        // leaves 星海 followed by one comma.
        assertEquals("星海,", LocalDataManager.getInstance().getComicHistoryString());
        tapFirst(a.findViewById(R.id.swipe_target), R.id.ll_root);
        assertOpensDetail(a, "1");
    }

    @Test
    public void showsHotTagsTheAdAndHistoryWhichCanBeCleared() {
        LocalDataManager.getInstance().setComicHistoryString("龙骨,");
        // An empty keyword leaves the screen in its start state, with hot tags, the ad and history
        // instead of results.
        SearchActivity1 a = search("");
        ViewGroup hot = a.findViewById(R.id.xcflayout_hot);
        waitUntil("the hot tags", () -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        assertOpensDetail(a, "1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_ad_search).getVisibility());
        // The first hot tag and the ad open different comics, ids 1 and 2, so each click is
        // checked against the intent it just started.
        click(a.findViewById(R.id.iv_ad_search));
        assertOpensDetail(a, "2");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_comic_history).getVisibility());
        // The single stored entry 龙骨 gives exactly one history row.
        assertEquals(1, shown(a, R.id.my_recycle));
        click(a.findViewById(R.id.iv_history_delete));
        assertEquals(View.GONE, a.findViewById(R.id.rl_comic_history).getVisibility());
        // Clearing leaves no history string at all: the getter returns null.
        assertNull(LocalDataManager.getInstance().getComicHistoryString());
    }

    @Test
    public void namesRelatedWorksAndSuggestsOthersWhenNothingMatches() {
        SearchActivity1 related = search("林夕");
        TextView name = related.findViewById(R.id.tv_related);
        waitUntil("the related works", () -> name.getVisibility() == View.VISIBLE);
        assertEquals("与“林夕”相关的作品", name.getText().toString());

        // A keyword with no match switches to the no-content panel, whose list holds suggested
        // comics instead of results.
        SearchActivity1 none = search("没有这部");
        waitUntil("the suggestions", () -> shown(none, R.id.rv_nocontent) > 0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_default_nocontent).getVisibility());
        assertEquals("没有找到“没有这部”，看看这些吧", ((TextView) none.findViewById(R.id.tv_search_nocontent_relate)).getText().toString());
        tapFirst(none.findViewById(R.id.rv_nocontent), R.id.iv_no_image);
        // Only the screen that opens is checked here, not which comic it names.
        assertEquals(ComicDetaiActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }
}
