/*
 * Checks that every listed layout inflates through data binding into its generated Impl class,
 * with every public view field found. It also checks that the binder mapper refuses a view whose
 * tag names another layout or has no tag, returns null for layouts without a binding, and maps
 * tags to layout ids.
 */
package com.ixrotra.movies134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import naifei.yscjvtb.flyuip.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Each name must exist in R.layout and have a binding; a missing name fails at getField.
     */
    private static final String[] LAYOUTS = {"activity_adm_app", "activity_camera", "activity_format",
            "activity_launcher", "activity_local_video", "activity_main", "activity_movie_history",
            "activity_movie_more", "activity_movie_show", "activity_password", "activity_public_album",
            "activity_set_password", "activity_video_show", "fra_main_01", "fra_main_02", "fra_main_03",
            "fra_main_my", "fra_photo", "layout_title_bar", "rec_movie_img", "vbst_activity_adm_image",
            "vbv_video_progress"};

    /**
     * A Material theme lets layouts that use Material widgets inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void everyLayoutGetsItsBindingWithItsViews() throws Exception {
        for (String name : LAYOUTS) {
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder cls = new StringBuilder();
            // Snake case becomes the class name: rec_movie_img gives RecMovieImg, so
            // RecMovieImgBindingImpl is expected.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, cls + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields sit on the abstract parent, so a null one means its id is
            // absent from the layout.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void viewsWithoutTheirLayoutsTagAreRefused() {
        View view = inflater.inflate(R.layout.fra_main_02, null);
        // A tag naming fra_main_01 on the view inflated from fra_main_02 must be rejected with
        // IllegalArgumentException.
        view.setTag("layout/fra_main_01_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fra_main_02));
        view.setTag(null);
        assertThrows(RuntimeException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fra_main_02));
        // item_move has no binding, so the mapper returns null instead of throwing.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_move));
        assertEquals(R.layout.fra_photo, new DataBinderMapperImpl().getLayoutId("layout/fra_photo_0"));
        // A tag the mapper does not know maps to layout id 0.
        assertEquals(0, new DataBinderMapperImpl().getLayoutId("layout/item_move_0"));
    }
}
