package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoaderUtils {
    fun loadImage(context: Context?, url: String, imageView: ImageView) {
        if (context == null) return
        Glide.with(context).load(url).into(imageView)
    }
}
