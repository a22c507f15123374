/*
 * Static helper that loads the image at url into an ImageView with Glide, using the view's own
 * context.
 */
package pk.jalnonix.Utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DataBindingGlideImageLoader {

    public static void loadImage(ImageView view, String url) {

        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }

}
