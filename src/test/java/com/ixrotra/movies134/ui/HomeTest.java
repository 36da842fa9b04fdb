/*
 * Checks the home tab's movie rows and the pages they open. On first start the bundled movies fill
 * the header and three rows of six. After the main activity is finished and the tab is shown
 * again, the same six come back and the DAO still holds exactly six rows, so the bundle is not
 * stored twice. The converter test pins that a null analysis list and an empty one survive a round
 * trip as different values.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.entitys.MovieEntity;
import com.ixrotra.movies134.ui.mime.movie.MovieMoreActivity;
import com.ixrotra.movies134.ui.mime.movie.MovieShowActivity;
import com.ixrotra.movies134.utils.MovieAnalysisConverter;

import org.junit.Test;

import java.util.ArrayList;

import naifei.yscjvtb.flyuip.R;

public class HomeTest extends AppTest {
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartLoadsTheBundledMoviesAndLaterStartsReadThemBack() throws Exception {
        View home = tab(0);
        RecyclerView[] rows = {home.findViewById(R.id.recycler_view_01), home.findViewById(R.id.recycler_view_02),
                home.findViewById(R.id.recycler_view_03)};
        // Only the third row is waited on; the first two must already hold six when it does.
        waitFor(() -> rows[2].getAdapter().getItemCount() == 6);
        assertEquals("影片一", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(6, rows[0].getAdapter().getItemCount());
        assertEquals(6, rows[1].getAdapter().getItemCount());

        main.finish();
        View again = tab(0);
        assertEquals(6, ((RecyclerView) again.findViewById(R.id.recycler_view_01)).getAdapter().getItemCount());
        // The sleep and idle give background work from the second start time to finish, so a
        // second load of the bundle would show up in the count.
        Thread.sleep(300);
        idle();
        assertEquals(6, DatabaseManager.getInstance(app).getMovieDao().count());
    }

    @Test
    public void theHeaderAndEachRowsMoreOpenMoviePages() throws Exception {
        View home = tab(0);
        RecyclerView row = home.findViewById(R.id.recycler_view_03);
        waitFor(() -> row.getAdapter().getItemCount() == 6);
        home.findViewById(R.id.iv_image_main).performClick();
        MovieShowActivity page = open(next(main));
        assertEquals("影片一", text(page, R.id.tv_title_center));
        assertTrue(text(page, R.id.tv_info).contains("导演一"));
        assertEquals("影片一的剧情简介(占位文字)。", text(page, R.id.tv_synopsis));
        assertEquals("看点\n影片一的看点(占位文字)。", text(page, R.id.tv_analysis));

        // A row item passes the whole MovieEntity as the serializable movie extra; position 2 is
        // the third movie.
        clickItem(row, 2);
        assertEquals("影片三", ((MovieEntity) next(main).getSerializableExtra("movie")).getTitle());

        home.findViewById(R.id.iv_more_02).performClick();
        MovieMoreActivity more = open(next(main));
        assertEquals("热门推荐", text(more, R.id.tv_title_center));
        RecyclerView all = more.findViewById(R.id.recycler);
        assertEquals(6, all.getAdapter().getItemCount());
        // The more page lists all six movies, and its last item opens the sixth movie's detail
        // page.
        clickItem(all, 5);
        assertEquals("影片六", text(open(next(more)), R.id.tv_title));
    }

    @Test
    public void analysisConverterKeepsNullAndEmptyApart() {
        // toJson(null) must come back as null rather than an empty list, and an empty list must
        // not turn into null.
        assertNull(MovieAnalysisConverter.fromJson(MovieAnalysisConverter.toJson(null)));
        assertEquals(new ArrayList<>(), MovieAnalysisConverter.fromJson(MovieAnalysisConverter.toJson(new ArrayList<>())));
    }
}
