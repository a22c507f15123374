package pk.jalnonix.common

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import pk.jalnonix.R

/**
 * Shows message as a short toast; does nothing once the fragment is detached.
 */
fun showErrorMessage(fragment: Fragment, message: String) {
    fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

/**
 * Loads url into view with Glide. The drawables stand in while loading, on error and for a null
 * url; circleCrop, centerCrop and cornerRadius shape the image when set.
 */
fun loadImageDrawable(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    errorDrawable: Drawable?,
    fallback: Drawable?,
    circleCrop: Boolean,
    centerCrop: Boolean,
    cornerRadius: Int?
) {
    var options = RequestOptions().placeholder(placeholder).error(errorDrawable).fallback(fallback)
    val transformations = mutableListOf<Transformation<Bitmap>>()
    if (centerCrop) transformations.add(CenterCrop())
    if (circleCrop) transformations.add(CircleCrop())
    if (cornerRadius != null) transformations.add(RoundedCorners(cornerRadius))
    if (transformations.isNotEmpty()) options = options.transform(MultiTransformation(transformations))
    Glide.with(view.context).load(url).apply(options).into(view)
}

/**
 * Shows text struck through.
 */
fun strikethruText(view: TextView, text: String?) {
    view.text = text
    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Shows how many seats are left, e.g. "12 Seats Left".
 */
fun availableSeats(view: TextView, seats: String?) {
    view.text = when {
        seats == null -> ""
        seats.toIntOrNull() == 1 -> "1 Seat Left"
        else -> "$seats Seats Left"
    }
}

/**
 * Colours the seats text green while seats are left, red when none are (or the count is unknown).
 */
fun setColor(view: TextView, seats: String?) {
    val color = if ((seats?.toIntOrNull() ?: 0) > 0) R.color.green_new else R.color.red_new
    view.setTextColor(ContextCompat.getColor(view.context, color))
}
