package pk.jalnonix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images from URLs into views in the background, with memory and disk caching (Glide does
 * the fetching and caching). Each load is tied to the target view and its screen, so the context
 * given here (often an activity that is not created yet) is not needed.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Shows the image cropped to a circle. The placeholder, also cropped to a circle, stays when
     * url is empty or cannot be loaded.
     */
    public void DisplayImageRounded(String url, ImageView imageView, Bitmap placeHolder) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeHolder != null) {
            Drawable roundPlaceHolder = new BitmapDrawable(imageView.getResources(),
                    RoundedImageView.getCroppedBitmap(placeHolder, Math.min(placeHolder.getWidth(), placeHolder.getHeight())));
            options = options.placeholder(roundPlaceHolder).error(roundPlaceHolder);
        }
        Glide.with(imageView).load(url == null || url.equals("") ? null : url).apply(options).into(imageView);
    }
}
