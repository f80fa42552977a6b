/*
 * Loads images off the main thread. Each list load starts its own thread, decodes every URL it can
 * and skips failures. It then posts the bitmaps back to the main looper, or null if none decoded.
 * A Request shows its placeholder first and swaps in the bitmap only on success. The context
 * passed to from is ignored.
 */
package friendpicker.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

class ImageLoader {
    fun from(context: Context) = this

    fun load(url: String?) = Request(url)

    fun load(urls: List<String?>, callback: (List<Bitmap>?) -> Unit) = thread {
        val bitmaps = urls.mapNotNull { runCatching { URL(it).openStream().use(BitmapFactory::decodeStream) }.getOrNull() }
        Handler(Looper.getMainLooper()).post { callback(bitmaps.ifEmpty { null }) }
    }

    inner class Request(private val url: String?) {
        var placeholderRes = 0

        fun into(view: ImageView) {
            view.setImageResource(placeholderRes)
            load(listOf(url)) { bitmaps -> bitmaps?.let { view.setImageBitmap(it[0]) } }
        }
    }
}

object ImageLoaderHolder {
    var imageLoader = ImageLoader()
}
