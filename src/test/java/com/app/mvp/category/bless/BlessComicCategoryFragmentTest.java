package com.app.mvp.category.bless;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlessComicCategoryFragmentTest extends AppTestBase {

    @Test
    public void probe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        View root = main.mFragments[1].getView();
        RecyclerView list = root.findViewById(R.id.swipe_target);
        waitUntil("list", () -> list.getAdapter().getItemCount() > 1);
        RecyclerView grid = root.findViewById(R.id.rv_select);
        System.out.println("PROBE list=" + list.getAdapter().getItemCount() + " grid=" + grid.getAdapter().getItemCount() + " gridchildren=" + grid.getChildCount() + " listchildren=" + list.getChildCount() + " h=" + list.getHeight());
        for (int i = 0; i < grid.getChildCount(); i++) System.out.println("PROBE cell " + ((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText());
    }
}
