/*
 * Holds typed references to the movie detail section's views, from the booking bar and progress
 * overlay to the participant list, stall strip and synopsis, plus a Data object from the
 * movie-details response. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * frag_movie_detail_section, and bind wraps a view already inflated from that layout. The subclass
 * supplies the views and decides what setting the Data does.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;
import pk.jalnonix.model.getMovieDetailsResponse.Data;

public abstract class FragMovieDetailSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final Button btnShowEventMap;

  @NonNull
  public final HorizontalScrollView hsvStall;

  @NonNull
  public final LinearLayout llStallLayout;

  @NonNull
  public final LinearLayout llStallViewParent;

  @NonNull
  public final LinearLayout movieDetailLayout;

  @NonNull
  public final ListView movieDetailList;

  /**
   * Typed only as View, like wait and the separator fields, so callers must cast to reach anything
   * more specific.
   */
  @NonNull
  public final View movieDetailProgress;

  @NonNull
  public final TextView movieTime;

  @NonNull
  public final TextView promotionalMsg;

  @NonNull
  public final RelativeLayout rlBookNow;

  @NonNull
  public final RecyclerView rvParticipant;

  /**
   * Despite the name this is a RelativeLayout; the subclass keeps the NestedScrollView root in a
   * separate private field.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final View stallSeprator;

  @NonNull
  public final TextView summary;

  @NonNull
  public final View synopsisSepratorView;

  @NonNull
  public final TextView synopsisTV;

  @NonNull
  public final TextView topBilledText;

  @NonNull
  public final View topbilledSeprator;

  @NonNull
  public final TextView tvStallHeader;

  @NonNull
  public final View wait;

  /**
   * Set through the abstract setter and returned as is by getMainDataObject; null until a Data
   * object is set.
   */
  @Bindable
  protected Data mMainDataObject;

  /**
   * Parameters are positional and the subclass fills them from its view array in exactly this
   * order; swapping two of the same type, such as the two Buttons, would still compile but bind
   * the wrong views. _localFieldCount is the number of observables the subclass watches.
   */
  protected FragMovieDetailSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBookNow, Button btnShowEventMap,
      HorizontalScrollView hsvStall, LinearLayout llStallLayout, LinearLayout llStallViewParent,
      LinearLayout movieDetailLayout, ListView movieDetailList, View movieDetailProgress,
      TextView movieTime, TextView promotionalMsg, RelativeLayout rlBookNow,
      RecyclerView rvParticipant, RelativeLayout scrollView, View stallSeprator, TextView summary,
      View synopsisSepratorView, TextView synopsisTV, TextView topBilledText,
      View topbilledSeprator, TextView tvStallHeader, View wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookNow = btnBookNow;
    this.btnShowEventMap = btnShowEventMap;
    this.hsvStall = hsvStall;
    this.llStallLayout = llStallLayout;
    this.llStallViewParent = llStallViewParent;
    this.movieDetailLayout = movieDetailLayout;
    this.movieDetailList = movieDetailList;
    this.movieDetailProgress = movieDetailProgress;
    this.movieTime = movieTime;
    this.promotionalMsg = promotionalMsg;
    this.rlBookNow = rlBookNow;
    this.rvParticipant = rvParticipant;
    this.scrollView = scrollView;
    this.stallSeprator = stallSeprator;
    this.summary = summary;
    this.synopsisSepratorView = synopsisSepratorView;
    this.synopsisTV = synopsisTV;
    this.topBilledText = topBilledText;
    this.topbilledSeprator = topbilledSeprator;
    this.tvStallHeader = tvStallHeader;
    this.wait = wait;
  }

  /**
   * What setting the Data triggers is up to the subclass; the implementation that follows only
   * stores it.
   */
  public abstract void setMainDataObject(@Nullable Data mainDataObject);

  @Nullable
  public Data getMainDataObject() {
    return mMainDataObject;
  }

  @NonNull
  public static FragMovieDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMovieDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMovieDetailSectionBinding>inflateInternal(inflater, R.layout.frag_movie_detail_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragMovieDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMovieDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and its layout_ attributes are not
    // applied against a container.
    return ViewDataBinding.<FragMovieDetailSectionBinding>inflateInternal(inflater, R.layout.frag_movie_detail_section, null, false, component);
  }

  public static FragMovieDetailSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMovieDetailSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must have been inflated from frag_movie_detail_section.
    return (FragMovieDetailSectionBinding) bind(component, view, R.layout.frag_movie_detail_section);
  }
}
