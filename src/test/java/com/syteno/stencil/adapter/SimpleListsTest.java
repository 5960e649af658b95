/*
 * Checks two small adapters. SimpleListAdapter marks the row whose string equals the selected
 * value and hides the separator line on the last row. TextAdapter shows the same left drawable on
 * each text row and passes the tapped row's text to its listener.
 */
package com.syteno.stencil.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tuya.smart.uiadapter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleListsTest {

    @Test
    public void simpleListMarksTheSelectedStringAndHidesTheLastLine() {
        Application app = UiTestSupport.start();
        SimpleListAdapter adapter = new SimpleListAdapter(app);
        // The second argument selects by equal string, so only the High row shows its mark.
        adapter.setData(new ArrayList<>(Arrays.asList("Low", "High", "Auto")), "High");
        FrameLayout parent = new FrameLayout(app);
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            // Each row is built fresh with no view to reuse, so no row takes state from another.
            rows[i] = adapter.getView(i, null, parent);
        }
        assertEquals("Low", ((TextView) rows[0].findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, rows[0].findViewById(R.id.selected).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.selected).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.line).getVisibility());
        // The last of the three rows hides its line, while earlier rows keep theirs.
        assertEquals(View.GONE, rows[2].findViewById(R.id.line).getVisibility());
    }

    @Test
    public void textAdapterShowsItsLeftDrawableAndReportsTheTappedText() {
        Application app = UiTestSupport.start();
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutManager(new LinearLayoutManager(app));
        TextAdapter adapter = new TextAdapter(app);
        // The drawable is set before the data and before attaching, so every row is bound with it.
        adapter.setDrawableLeftRes(R.drawable.icon_hot);
        adapter.setData(Arrays.asList("Kitchen", "Garden"));
        recycler.setAdapter(adapter);
        UiTestSupport.layout(recycler);

        // Each row view is itself the TextView.
        TextView garden = (TextView) recycler.getChildAt(1);
        assertEquals("Garden", garden.getText().toString());
        assertNotNull(garden.getCompoundDrawables()[0]);
        assertEquals(R.drawable.icon_hot, shadowOf(garden.getCompoundDrawables()[0]).getCreatedFromResId());

        List<String> taps = new ArrayList<>();
        adapter.setOnItemClickListener(taps::add);
        // The listener receives the row's text rather than its position.
        garden.performClick();
        assertEquals("[Garden]", taps.toString());
    }
}
