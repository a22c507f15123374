/*
 * Shows one image full screen. After the same cleared-memory guard used by the other screens,
 * onCreate reads the "url" extra, and Glide loads that URL into the layout's image view.
 */
package pk.jalnonix;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import pk.jalnonix.activities.BaseActivity;

public class FullImageViewActivity extends BaseActivity {
	private ImageView image;
	private String image_url = "";
	ImageLoader imageLoader = new ImageLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }else{

            setContentView(R.layout.full_imageview);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // intialization must run before addEvents, because addEvents needs both image_url and
            // the image view. The intent must carry extras, since getExtras() is dereferenced.
            intialization();
            addEvents();
        }
	}
    @Override
    protected void onResume(){
        super.onResume();
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null ){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }
    }

	private void addEvents() {
        Glide.with(this)
                .load(image_url)
                .into(image);
	}

	private void intialization() {
		image_url = getIntent().getExtras().getString("url");
		image = (ImageView) findViewById(R.id.image);
	}
}
