/*
 * Exercises the categories tab of MainActivity, where a grid of filter cells sits in row 0 of the
 * tab's list and the bless texts follow as rows with a copy button. Tests tap cells to filter,
 * pull to refresh and to load more, copy a text, toggle its lines and retry after losing the
 * network. State is read from attached views only.
 */
package com.app.mvp.category.bless;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the grid and all seven texts of the first choice be laid out at once, since
 * the helpers read only attached children.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class BlessComicCategoryFragmentTest extends AppTestBase {

    private View root;
    private RecyclerView list;
    private RecyclerView grid;

    /** Starts the main screen and taps the categories tab. */
    private void openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // The fragment's view exists once tab 1 has been tapped.
        root = main.mFragments[1].getView();
        list = root.findViewById(R.id.swipe_target);
    }

    /** Waits for the grid and the seven bless texts of the first choice. */
    private void waitShown() {
        // Seven text rows mean the first load finished; the grid is looked up only after that.
        waitUntil("bless texts", () -> texts().size() == 7);
        grid = root.findViewById(R.id.rv_select);
    }

    /** The bless texts shown under the grid (row 0 is the grid). */
    private List<String> texts() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows with a copy button are texts; the grid row has none and is skipped.
            if (row.findViewById(R.id.bt_copy) != null) l.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        return l;
    }

    private void tapCell(String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Matches the first cell with the title, so of the three "全部" cells only the first
            // row's could be reached this way.
            if (((TextView) cell.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                cell.performClick();
                return;
            }
        }
        // Fails the test at once when no cell carries the title instead of tapping nothing.
        throw new AssertionError("no cell " + title);
    }

    private boolean selected(int cell) {
        // A cell counts as selected while its iv_title_bg background shows.
        return grid.getChildAt(cell).findViewById(R.id.iv_title_bg).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabShowsCategoryGridAndBlessTexts() {
        openTab();
        waitShown();
        // Three rows of seven cells, each opening with "全部" and padded with blank cells, give 21
        // children; the "全部" cells 0, 7 and 14 start selected.
        assertEquals(21, grid.getChildCount());
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < 21; i++) cells.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("全部", "春节", "中秋", "生日", "", "", "", "全部", "长辈", "朋友", "同事", "", "", "",
                "全部", "短信", "贺卡", "", "", "", ""), cells);
        assertTrue(selected(0) && selected(7) && selected(14) && !selected(1));
        assertEquals("新春快乐，身体健康，万事如意！", texts().get(0));
    }

    @Test
    public void tappingCellFiltersAndPullsReloadAndPage() {
        openTab();
        waitShown();
        tapCell("春节");
        // "春节" narrows the seven texts to three and moves the first row's selection from cell 0 to
        // cell 1.
        waitUntil("spring festival texts", () -> texts().size() == 3);
        assertTrue(selected(1) && !selected(0));
        assertEquals("感谢一年来的关照，祝新年工作顺利！", texts().get(2));
        // Choices in different rows combine: "春节" with "长辈" leaves one text.
        tapCell("长辈");
        waitUntil("elders at spring festival", () -> texts().equals(Arrays.asList("新春快乐，身体健康，万事如意！")));

        SmartRefreshLayout pull = root.findViewById(R.id.mPtrFrameLayout);
        // A refresh keeps both choices (cells 1 and 8) and reloads the same single text.
        pull(pull, true);
        assertTrue(pull.isRefreshing());
        waitUntil("refreshed", () -> !pull.isRefreshing());
        assertEquals(1, texts().size());
        assertTrue(selected(1) && selected(8));

        // Loading past the last page shows the toast "没有更多数据了" and adds no rows.
        pull(pull, false);
        waitUntil("next page", () -> !pull.isLoading());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, texts().size());
    }

    @Test
    public void copyButtonCopiesAndTextTogglesLines() {
        openTab();
        waitShown();
        // Child 1 is the first text row, since child 0 is the grid.
        View row = list.getChildAt(1);
        row.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新春快乐，身体健康，万事如意！", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        TextView text = row.findViewById(R.id.tv_title);
        // The text starts clipped at three lines; each tap switches between three and
        // Integer.MAX_VALUE lines.
        assertEquals(3, text.getMaxLines());
        text.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.performClick();
        assertEquals(3, text.getMaxLines());
    }

    @Test
    public void retryReloadsWhenNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back before the retry.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openTab();
        View noNet = root.findViewById(R.id.rl_root_nonet);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());
        // With a condition that holds at once, waitUntil runs the queued main-looper work once
        // before the check that no texts came.
        waitUntil("idle", () -> true);
        assertEquals(0, texts().size());

        // Putting the network back is not enough by itself; the retry button hides the no-net view
        // and reloads.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        root.findViewById(R.id.iv_neterror_ag).performClick();
        assertEquals(View.GONE, noNet.getVisibility());
        waitShown();
    }

    @Test
    public void blankCellIsIgnoredAndAnEmptyChoiceSaysSo() {
        openTab();
        waitShown();
        // Child 4 is a blank cell of the first row; tapping it leaves cell 0 selected and does not
        // select cell 4.
        grid.getChildAt(4).performClick();
        waitUntil("idle", () -> true);
        assertTrue(selected(0) && !selected(4));
        tapCell("生日");
        waitUntil("birthday texts", () -> texts().size() == 2);
        tapCell("同事");
        // "生日" with "同事" matches nothing: the list empties and the toast "没有此类作品" shows.
        waitUntil("nothing for colleagues' birthdays", () -> texts().isEmpty());
        assertEquals("没有此类作品", ShadowToast.getTextOfLatestToast());
    }
}
