/*
 * A pager that shows one zoomable image for each entry of the urls list. onCreate builds an
 * ImageLoader on the application context and attaches an ImagePagerAdapter. That inner class reads
 * urls and imageLoader from the enclosing activity for every page it creates.
 */
package pk.jalnonix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewSliderActivity extends Activity {
	
	ArrayList<String> urls = new ArrayList<String>();
	public ImageLoader imageLoader ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.view_slider_activity);
	    imageLoader = new ImageLoader(getApplicationContext());
	
	    ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
	    PagerAdapter adapter = new ImagePagerAdapter();
	    pager.setAdapter(adapter);
	}
	
	
	private class ImagePagerAdapter extends PagerAdapter {
		
	    public int getCount() {
	        // The page count follows the size of urls, so an empty list gives a pager with no
	        // pages.
	        return urls.size();
	    }


	    public Object instantiateItem(ViewGroup container, int position) {
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View view = inflater.inflate(R.layout.gallery_view, null);
	        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.thumbnail_gallery_image);
	        
	        imageView.setMaxZoom(4f); 
	        
	        // Zoom is capped at 4x before the image is requested; the loader fills the view with
	        // the image for the URL at this page index.
	        imageLoader.DisplayImage(urls.get(position), imageView);

	        container.addView(view, 0);
	        // The view itself is the page key, which is why isViewFromObject compares by identity
	        // and destroyItem casts the key back to a View to remove it.
	        return view;
	    }


		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

		}

	}
}
