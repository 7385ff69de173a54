/*
 * Checks that a tap on a row reports that row's adapter position through OnHourClick. The adapter
 * is used on its own in a bare RecyclerView rather than inside a page.
 */
package com.free.fishingmap.Hourly_Data;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.free.fishingmap.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HourlyAdapterTest {

    @Test
    public void aTapReportsTheRowsPosition() throws Exception {
        final List<Integer> tapped = new ArrayList<>();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new HourlyAdapter(Launch.sample().hourly, RuntimeEnvironment.getApplication(),
                new HourlyAdapter.OnHourClick() {
                    @Override
                    public void onClick(int position) {
                        tapped.add(position);
                    }
                }));
        // The list isn't attached to a window, so it is measured and laid out by hand; 2000 px of
        // height leaves room for row 3, whose holder would otherwise be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Collections.singletonList(3), tapped);
    }
}
