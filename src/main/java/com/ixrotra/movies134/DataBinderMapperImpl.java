/*
 * Resolves this module's 22 data-bound layouts to their concrete ViewDataBinding classes. Three
 * static tables drive it, all filled in static initializers, so they are complete before any
 * method runs. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout resource id into a small local id, and
 * the getDataBinder switch branches on that local id. LayoutIdLookup maps a root view's tag string
 * back to its resource id, and BrIdLookup maps binding-variable ids to their names.
 * collectDependencies hands back two further mappers that cover layouts and variables this class
 * does not list.
 */
package com.ixrotra.movies134;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.movies134.databinding.ActivityAdmAppBindingImpl;
import com.ixrotra.movies134.databinding.ActivityCameraBindingImpl;
import com.ixrotra.movies134.databinding.ActivityFormatBindingImpl;
import com.ixrotra.movies134.databinding.ActivityLauncherBindingImpl;
import com.ixrotra.movies134.databinding.ActivityLocalVideoBindingImpl;
import com.ixrotra.movies134.databinding.ActivityMainBindingImpl;
import com.ixrotra.movies134.databinding.ActivityMovieHistoryBindingImpl;
import com.ixrotra.movies134.databinding.ActivityMovieMoreBindingImpl;
import com.ixrotra.movies134.databinding.ActivityMovieShowBindingImpl;
import com.ixrotra.movies134.databinding.ActivityPasswordBindingImpl;
import com.ixrotra.movies134.databinding.ActivityPublicAlbumBindingImpl;
import com.ixrotra.movies134.databinding.ActivitySetPasswordBindingImpl;
import com.ixrotra.movies134.databinding.ActivityVideoShowBindingImpl;
import com.ixrotra.movies134.databinding.FraMain01BindingImpl;
import com.ixrotra.movies134.databinding.FraMain02BindingImpl;
import com.ixrotra.movies134.databinding.FraMain03BindingImpl;
import com.ixrotra.movies134.databinding.FraMainMyBindingImpl;
import com.ixrotra.movies134.databinding.FraPhotoBindingImpl;
import com.ixrotra.movies134.databinding.LayoutTitleBarBindingImpl;
import com.ixrotra.movies134.databinding.RecMovieImgBindingImpl;
import com.ixrotra.movies134.databinding.VbstActivityAdmImageBindingImpl;
import com.ixrotra.movies134.databinding.VbvVideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "resource id not in this mapper" and a new constant must never use 0.
   */
  private static final int LAYOUT_ACTIVITYADMAPP = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYFORMAT = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYLOCALVIDEO = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMOVIEHISTORY = 7;

  private static final int LAYOUT_ACTIVITYMOVIEMORE = 8;

  private static final int LAYOUT_ACTIVITYMOVIESHOW = 9;

  private static final int LAYOUT_ACTIVITYPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYPUBLICALBUM = 11;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 13;

  private static final int LAYOUT_FRAMAIN01 = 14;

  private static final int LAYOUT_FRAMAIN02 = 15;

  private static final int LAYOUT_FRAMAIN03 = 16;

  private static final int LAYOUT_FRAMAINMY = 17;

  private static final int LAYOUT_FRAPHOTO = 18;

  private static final int LAYOUT_LAYOUTTITLEBAR = 19;

  private static final int LAYOUT_RECMOVIEIMG = 20;

  private static final int LAYOUT_VBSTACTIVITYADMIMAGE = 21;

  private static final int LAYOUT_VBVVIDEOPROGRESS = 22;

  /**
   * R.layout ids are large, scattered ints, so a sparse array keyed by them is used instead of an
   * indexed array; its capacity of 22 matches one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout takes four matching edits: a new LAYOUT_ constant, a put here, a case in the
    // single-view getDataBinder switch and an entry in LayoutIdLookup. If any one is missing, the
    // layout is either ignored (null result) or rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_adm_app, LAYOUT_ACTIVITYADMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_format, LAYOUT_ACTIVITYFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_local_video, LAYOUT_ACTIVITYLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_movie_history, LAYOUT_ACTIVITYMOVIEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_movie_more, LAYOUT_ACTIVITYMOVIEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_movie_show, LAYOUT_ACTIVITYMOVIESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_public_album, LAYOUT_ACTIVITYPUBLICALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.fra_photo, LAYOUT_FRAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.rec_movie_img, LAYOUT_RECMOVIEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.vbst_activity_adm_image, LAYOUT_VBSTACTIVITYADMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(naifei.yscjvtb.flyuip.R.layout.vbv_video_progress, LAYOUT_VBVVIDEOPROGRESS);
  }

  /**
   * Builds a new list of exactly two mappers on every call, sized 2 so it never grows, and keeps
   * no reference to it afterwards.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdLookup, so ids 0 to 4 give a name and any other id gives null, because
   * SparseArray.get returns null for an absent key; for example, 3 gives "titleColor" and 7 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.sKeys.get(localId);
  }

  /**
   * Returns null for layouts this mapper does not own, so that case can be handled elsewhere. For
   * an owned layout it either returns the matching binding or throws, and it never returns null
   * once the local id is positive.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: the resource id of activity_main maps to 6, so control reaches the
    // LAYOUT_ACTIVITYMAIN case, and a root tag of "layout/activity_main_0" yields an
    // ActivityMainBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A tag-less root of an
      // unknown layout therefore still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is caught before the switch because every case compares against the tag,
        // and it fails with a RuntimeException instead of an IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMAPP: {
          // The literal is on the left of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the throw below instead of causing a
          // ClassCastException. This string must stay identical to the LayoutIdLookup key for the
          // same layout.
          if ("layout/activity_adm_app_0".equals(tag)) {
            return new ActivityAdmAppBindingImpl(component, view);
          }
          // Thrown when the view's resource id names this layout but its tag names another one or
          // has a different suffix. The message carries the received tag so the mismatch can be
          // seen.
          throw new IllegalArgumentException("The tag for activity_adm_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMAT: {
          if ("layout/activity_format_0".equals(tag)) {
            return new ActivityFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALVIDEO: {
          if ("layout/activity_local_video_0".equals(tag)) {
            return new ActivityLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEHISTORY: {
          if ("layout/activity_movie_history_0".equals(tag)) {
            return new ActivityMovieHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEMORE: {
          if ("layout/activity_movie_more_0".equals(tag)) {
            return new ActivityMovieMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIESHOW: {
          if ("layout/activity_movie_show_0".equals(tag)) {
            return new ActivityMovieShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICALBUM: {
          if ("layout/activity_public_album_0".equals(tag)) {
            return new ActivityPublicAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSHOW: {
          if ("layout/activity_video_show_0".equals(tag)) {
            return new ActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAPHOTO: {
          if ("layout/fra_photo_0".equals(tag)) {
            return new FraPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECMOVIEIMG: {
          if ("layout/rec_movie_img_0".equals(tag)) {
            return new RecMovieImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_movie_img is invalid. Received: " + tag);
        }
        case  LAYOUT_VBSTACTIVITYADMIMAGE: {
          if ("layout/vbst_activity_adm_image_0".equals(tag)) {
            return new VbstActivityAdmImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbst_activity_adm_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVVIDEOPROGRESS: {
          if ("layout/vbv_video_progress_0".equals(tag)) {
            return new VbvVideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because the switch has a case for each of the local ids
    // 1 to 22 and every case either returns or throws.
    return null;
  }

  /**
   * Reverses the tag-to-layout mapping: "layout/fra_photo_0" gives the resource id of fra_photo,
   * while a null tag, or a tag with a different suffix or layout name, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the HashMap lookup, which keeps null out of the key search and
    // gives it the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning tmpVal directly would auto-unbox a null Integer
    // and throw NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles the case where a layout was inflated into several root views. None of the 22 layouts
   * has a branch here, so every path returns null, except that an owned layout whose first view
   * has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is indexed, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view is examined: its tag decides whether to throw, and the other views in
    // the array are never read.
    View view = views[0];
    int bindLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (bindLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the five binding-variable names under ids 0 to 4. As a nested class, it is initialized
   * only when sKeys is first read, which is the first convertBrIdToString call, not when the outer
   * mapper loads.
   */
  private static class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(5);
    static {
      // Id 0 is mapped to "_all"; like every entry here, the id is the key and the name is the
      // value returned to callers.
      sKeys.put(0, "_all");
      // Ids 1 and 2 differ only in the case of their first letter. They are separate variables
      // with separate ids, so neither entry can be merged into the other.
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "titleColor");
      sKeys.put(4, "titleStr");
    }
  }

  /**
   * With HashMap's default load factor of 0.75, a requested capacity of 22 is rounded up to a
   * table of 32 with a resize threshold of 24. All 22 entries therefore fit without a rehash.
   */
  private static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(22);
    static {
      // Each value here must be the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps for that
      // layout, and each key must equal that layout's tag literal in getDataBinder. If they drift
      // apart, getLayoutId returns an id whose binding case rejects the very tag it came from.
      sKeys.put("layout/activity_adm_app_0", naifei.yscjvtb.flyuip.R.layout.activity_adm_app);
      sKeys.put("layout/activity_camera_0", naifei.yscjvtb.flyuip.R.layout.activity_camera);
      sKeys.put("layout/activity_format_0", naifei.yscjvtb.flyuip.R.layout.activity_format);
      sKeys.put("layout/activity_launcher_0", naifei.yscjvtb.flyuip.R.layout.activity_launcher);
      sKeys.put("layout/activity_local_video_0", naifei.yscjvtb.flyuip.R.layout.activity_local_video);
      sKeys.put("layout/activity_main_0", naifei.yscjvtb.flyuip.R.layout.activity_main);
      sKeys.put("layout/activity_movie_history_0", naifei.yscjvtb.flyuip.R.layout.activity_movie_history);
      sKeys.put("layout/activity_movie_more_0", naifei.yscjvtb.flyuip.R.layout.activity_movie_more);
      sKeys.put("layout/activity_movie_show_0", naifei.yscjvtb.flyuip.R.layout.activity_movie_show);
      sKeys.put("layout/activity_password_0", naifei.yscjvtb.flyuip.R.layout.activity_password);
      sKeys.put("layout/activity_public_album_0", naifei.yscjvtb.flyuip.R.layout.activity_public_album);
      sKeys.put("layout/activity_set_password_0", naifei.yscjvtb.flyuip.R.layout.activity_set_password);
      sKeys.put("layout/activity_video_show_0", naifei.yscjvtb.flyuip.R.layout.activity_video_show);
      sKeys.put("layout/fra_main_01_0", naifei.yscjvtb.flyuip.R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", naifei.yscjvtb.flyuip.R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", naifei.yscjvtb.flyuip.R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", naifei.yscjvtb.flyuip.R.layout.fra_main_my);
      sKeys.put("layout/fra_photo_0", naifei.yscjvtb.flyuip.R.layout.fra_photo);
      sKeys.put("layout/layout_title_bar_0", naifei.yscjvtb.flyuip.R.layout.layout_title_bar);
      sKeys.put("layout/rec_movie_img_0", naifei.yscjvtb.flyuip.R.layout.rec_movie_img);
      sKeys.put("layout/vbst_activity_adm_image_0", naifei.yscjvtb.flyuip.R.layout.vbst_activity_adm_image);
      sKeys.put("layout/vbv_video_progress_0", naifei.yscjvtb.flyuip.R.layout.vbv_video_progress);
    }
  }
}
