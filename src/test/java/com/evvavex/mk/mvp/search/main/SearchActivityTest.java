/*
 * Exercises SearchActivity as the app reaches it, from the home tab's search bar or through
 * HomeIndexFragment.startSearch, replaying the started intent and reading the activity's view
 * fields directly. open builds the screen and waits for hot words, search types a word and presses
 * the search button, row waits until a list row is laid out, and title reads a text view in that
 * row. next reads started activities from the application shadow, so it sees navigations from
 * every activity in the test, and each read consumes one. Search history in LocalDataManager
 * outlives a screen, which the history tests rely on.
 */
package com.evvavex.mk.mvp.search.main;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.home.HomeIndexFragment;
import com.evvavex.mk.mvp.main.MainActivity;

import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    /**
     * Reads the application-wide queue rather than one activity's, so it catches intents from the
     * launcher activity and the search screen alike; each call removes the intent it returns.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** As the home tab's search bar starts it, with the bar's hint word. */
    static SearchActivity open(String hint) {
        // Starting from a throwaway activity makes the intent, hint included, exactly what
        // startSearch builds.
        HomeIndexFragment.startSearch(Robolectric.buildActivity(Activity.class).setup().get(), hint);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        // Hot words load asynchronously, and many assertions count or click them, so open returns
        // only once some are shown.
        waitUntil("hot words", () -> a.xcflayoutHot.getChildCount() > 0);
        return a;
    }

    static void search(SearchActivity a, String word) {
        // The condition is always true, so the only effect is whatever waitUntil does before its
        // first check, placed between two consecutive searches.
        waitUntil("clicks enabled again", () -> true);
        a.edtSearch.setText(word);
        a.tvSearch.performClick();
    }

    static View row(RecyclerView rv, int i) {
        // A row exists only after the data arrives and a layout pass runs, so this polls for the
        // holder at position i instead of reading it at once.
        waitUntil("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String title(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    @Test
    public void homeSearchBarOpensWithHintAndHotTags() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mFragments[0] is the home tab; its view exists only after the fragment is created, which
        // this wait covers.
        waitUntil("home tab", () -> main.mFragments[0].getView() != null);
        main.mFragments[0].getView().findViewById(R.id.rl_search).performClick();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        assertEquals("搜索漫画", a.edtSearch.getHint().toString());
        // Fetches the hot list from the same API by blocking, so the screen is compared with
        // whatever the server returns rather than with fixed titles.
        List<BookListModel> hot = ApiClient.create(ComicApiService.class).getHotSearch().blockingFirst().getData().getList();
        waitUntil("hot words", () -> a.xcflayoutHot.getChildCount() == hot.size());
        assertEquals(hot.get(1).getTitle(), ((TextView) a.xcflayoutHot.getChildAt(1)).getText().toString());
        a.xcflayoutHot.getChildAt(1).performClick();
        // The id is turned into a String to match the extra's type.
        assertEquals(hot.get(1).getId() + "", next().getStringExtra(ComicDetaiActivity.COMIC_ID));
    }

    @Test
    public void typedWordListsMatchesByButtonOrEnter() {
        SearchActivity a = open("搜索漫画");
        search(a, "剑");
        waitUntil("results", () -> a.rlSearchRight.getVisibility() == View.VISIBLE);
        // 剑 matches 青竹剑心, which comes back as the first result.
        assertEquals("青竹剑心", title(a.mRecyclerView, 0, R.id.tv_title));
        a.edtSearch.setText("猫咪");
        // The Enter path is tried with the field focused, as it is while typing, instead of
        // pressing the button.
        shadowOf(a).setCurrentFocus(a.edtSearch);
        a.edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits for the first title to change rather than for the result panel, which is already
        // visible from the previous search.
        waitUntil("enter results", () -> "猫咪咖啡馆".equals(title(a.mRecyclerView, 0, R.id.tv_title)));
        row(a.mRecyclerView, 0).findViewById(R.id.ll_root).performClick();
        // 猫咪咖啡馆 carries id 3 on the server these tests run against.
        assertEquals("3", next().getStringExtra(ComicDetaiActivity.COMIC_ID));
    }

    @Test
    public void emptyFieldSearchesHintAndNoMatchShowsSuggestions() {
        // The hint 没有这部 matches nothing, so a search that falls back to the hint lands on the
        // no-result panel.
        SearchActivity a = open("没有这部");
        // A field of only spaces is refused with a toast, whereas a truly empty field searches the
        // hint instead.
        search(a, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        search(a, "");
        waitUntil("no result", () -> a.rlDefaultNocontent.getVisibility() == View.VISIBLE);
        assertEquals("没有找到“没有这部”，看看这些吧", a.tvSearchNocontentRelate.getText().toString());
        // Searching the hint also copies it into the field.
        assertEquals("没有这部", a.edtSearch.getText().toString());
        // The no-result panel repeats the hot words, so both tag layouts hold the same number of
        // children.
        assertEquals(a.xcflayoutHot.getChildCount(), a.xcflayoutNoHot.getChildCount());
        String first = title(a.rvNocontent, 0, R.id.tv_no_title);
        row(a.rvNocontent, 0).findViewById(R.id.iv_no_image).performClick();
        // Tapping a suggestion's image passes that suggestion's title as CAPT_TITLE.
        assertEquals(first, next().getStringExtra(ComicDetaiActivity.CAPT_TITLE));
    }

    @Test
    public void searchesAreKeptSearchedAgainAndCleared() {
        // Two searches on one screen must show on a screen opened afterwards, so history is
        // stored, not kept in the activity.
        SearchActivity first = open("");
        search(first, "星海");
        search(first, "侦探");
        SearchActivity a = open("");
        assertEquals(View.VISIBLE, a.rlComicHistory.getVisibility());
        // History is newest first: 侦探 was searched last and sits at row 0, so the tap on row 1
        // searches 星海 again.
        assertEquals("侦探", title(a.historymyRecycle, 0, R.id.tv_item_history));
        row(a.historymyRecycle, 1).findViewById(R.id.tv_item_history).performClick();
        waitUntil("searched again", () -> a.rlSearchRight.getVisibility() == View.VISIBLE);
        assertEquals("星海旅人", title(a.mRecyclerView, 0, R.id.tv_title));
        a.ivHistoryDelete.performClick();
        assertEquals(View.GONE, a.rlComicHistory.getVisibility());
        // Clearing also empties the stored history, so a newly opened screen hides the panel too.
        assertEquals(View.GONE, open("").rlComicHistory.getVisibility());
    }

    @Test
    public void aWordEndingAnEarlierSearchIsKeptBesideIt() {
        // 海 ends the earlier word 星海, yet both are kept as separate entries, newest first, each
        // followed by a comma.
        LocalDataManager.getInstance().setComicHistoryString("");
        SearchActivity a = open("");
        search(a, "星海");
        search(a, "海");
        assertEquals("海,星海,", LocalDataManager.getInstance().getComicHistoryString());
    }

    @Test
    public void adOpensTheComicItsTypeNames() {
        SearchActivity a = open("");
        // The ad appears only after its own request returns; clicking it opens comic 2.
        waitUntil("ad", () -> a.ivAdSearch.getVisibility() == View.VISIBLE);
        a.ivAdSearch.performClick();
        assertEquals("2", next().getStringExtra(ComicDetaiActivity.COMIC_ID));
    }
}
