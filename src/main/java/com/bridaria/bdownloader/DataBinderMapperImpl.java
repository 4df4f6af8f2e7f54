/*
 * Maps inflated data-binding layouts to their binding classes. A static table turns each known
 * R.layout id into a private constant from 1 to 11. getDataBinder switches on that constant,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. Layouts absent from the table give null. collectDependencies lists the
 * library's base-adapter mapper as the one dependency.
 */
package com.bridaria.bdownloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridaria.bdownloader.databinding.DownloadItemBinding;
import com.bridaria.bdownloader.databinding.FragmentRecyclerBindingImpl;
import com.bridaria.bdownloader.databinding.HomeMainBinding;
import com.bridaria.bdownloader.databinding.MainContentBindingImpl;
import com.bridaria.bdownloader.databinding.OverlayButtonBinding;
import com.bridaria.bdownloader.databinding.PasteLinkAltBindingImpl;
import com.bridaria.bdownloader.databinding.PasteLinkBinding;
import com.bridaria.bdownloader.databinding.PasteLinkBindingImpl;
import com.bridaria.bdownloader.databinding.SearchHomeBinding;
import com.bridaria.bdownloader.databinding.SettingSwitchBindingImpl;
import com.bridaria.bdownloader.databinding.VideoItemBinding;
import com.bridaria.video.downloader.like.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean not in the table.
   */
  private static final int LAYOUT_ACTMAIN = 1;

  private static final int LAYOUT_ACTMAINN2 = 2;

  private static final int LAYOUT_ACTMAINOLD = 3;

  private static final int LAYOUT_ACTMAINV3 = 4;

  private static final int LAYOUT_ACTUPDATETEST = 5;

  private static final int LAYOUT_DIGDOWNLOAD = 6;

  private static final int LAYOUT_FRGDOWNLOAD = 7;

  private static final int LAYOUT_FRGLOADDATAINFO = 8;

  private static final int LAYOUT_FRGRECYCLER = 9;

  private static final int LAYOUT_FRGSETTING2 = 10;

  private static final int LAYOUT_TESTT = 11;

  /**
   * Capacity 11 matches the eleven put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Example: act_main maps to 1, and getDataBinder pairs 1 with the tag layout/act_main_0 and
    // builds a MainContentBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.act_main_n2, LAYOUT_ACTMAINN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.act_main_old, LAYOUT_ACTMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.act_main_v3, LAYOUT_ACTMAINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.act_update_test, LAYOUT_ACTUPDATETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.dig_download, LAYOUT_DIGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.frg_download, LAYOUT_FRGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.frg_load_data_info, LAYOUT_FRGLOADDATAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.frg_recycler, LAYOUT_FRGRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridaria.video.downloader.like.R.layout.frg_setting2, LAYOUT_FRGSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testt, LAYOUT_TESTT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from the table comes back as 0, skips the switch and reaches the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tag on its root view, and a null tag throws instead of giving null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own _0 tag string. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new MainContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAINN2: {
          if ("layout/act_main_n2_0".equals(tag)) {
            return new PasteLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main_n2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAINOLD: {
          if ("layout/act_main_old_0".equals(tag)) {
            return new SearchHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAINV3: {
          if ("layout/act_main_v3_0".equals(tag)) {
            return new HomeMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPDATETEST: {
          if ("layout/act_update_test_0".equals(tag)) {
            return new OverlayButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_update_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGDOWNLOAD: {
          if ("layout/dig_download_0".equals(tag)) {
            return new VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dig_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGDOWNLOAD: {
          if ("layout/frg_download_0".equals(tag)) {
            return new DownloadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGLOADDATAINFO: {
          if ("layout/frg_load_data_info_0".equals(tag)) {
            return new PasteLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_load_data_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGRECYCLER: {
          if ("layout/frg_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSETTING2: {
          if ("layout/frg_setting2_0".equals(tag)) {
            return new SettingSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_setting2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTT: {
          if ("layout/testt_0".equals(tag)) {
            return new PasteLinkAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for testt is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table, since every known layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag there throws.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
