package com.lormetor.richislands.widget;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutManagerTest {

    /** Items 20 px high, of the given widths in px. */
    private static class SizedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] widths;

        SizedAdapter(int... widths) {
            this.widths = widths;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(widths[position], 20));
        }

        @Override
        public int getItemCount() {
            return widths.length;
        }
    }

    @Test
    public void itemsThatDoNotFitGoOnTheNextRow() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setLayoutManager(new FlowLayoutManager());
        // Each item takes 10 px more to its right and below.
        recycler.addItemDecoration(new SpaceItemDecoration(10));
        // With the gap: 40 + 60 fill the first row exactly; 40 starts the second, 80 no longer
        // fits beside it, and 30 no longer fits beside the 80.
        recycler.setAdapter(new SizedAdapter(30, 50, 30, 70, 20));

        // wrap_content height inside a 100 px wide parent.
        recycler.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 100, recycler.getMeasuredHeight());

        int[][] expectedLeftTop = {{0, 0}, {40, 0}, {0, 30}, {0, 60}, {0, 90}};
        assertEquals(5, recycler.getChildCount());
        for (int i = 0; i < expectedLeftTop.length; i++) {
            View child = recycler.getChildAt(i);
            assertEquals("left of item " + i, expectedLeftTop[i][0], child.getLeft());
            assertEquals("top of item " + i, expectedLeftTop[i][1], child.getTop());
        }
        // Four rows of 20 px plus the 10 px gap below each.
        assertEquals(120, recycler.getMeasuredHeight());
    }
}
