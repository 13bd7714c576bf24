package com.evvavex.mk.mvp.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeProbeTest extends AppTestBase {
    @Test
    public void probe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("home shown", () -> main.findViewById(R.id.swipe_target) != null);
        RecyclerView rv = main.findViewById(R.id.swipe_target);
        waitUntil("rows", () -> rv.getAdapter().getItemCount() > 1);
        for (int i = 0; i < 30; i++) { waitUntil("x", () -> true); Thread.sleep(50); }
        System.out.println("PROBE count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) System.out.println("PROBE type " + i + " " + rv.getAdapter().getItemViewType(i));
    }
}
