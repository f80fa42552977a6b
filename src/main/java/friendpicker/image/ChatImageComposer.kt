package friendpicker.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import friendpicker.util.AvatarColorResolver

/** Composes a chat's images into one square thumbnail. */
object ChatImageComposer {
    private const val SIZE = 96
    private const val HALF = SIZE / 2

    fun compose(context: Context, chatId: Long, bitmaps: List<Bitmap>): Bitmap {
        val thumbnail = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(thumbnail)
        canvas.drawColor(AvatarColorResolver.resolve(chatId.hashCode(), context).data)
        val left = Rect(0, 0, HALF, SIZE)
        val topRight = Rect(HALF, 0, SIZE, HALF)
        val bottomRight = Rect(HALF, HALF, SIZE, SIZE)
        val cells = when (bitmaps.size) {
            1 -> listOf(Rect(0, 0, SIZE, SIZE))
            2 -> listOf(left, Rect(HALF, 0, SIZE, SIZE))
            3 -> listOf(left, topRight, bottomRight)
            else -> listOf(Rect(0, 0, HALF, HALF), topRight, Rect(0, HALF, HALF, SIZE), bottomRight)
        }
        bitmaps.zip(cells).forEach { (bitmap, cell) -> canvas.drawBitmap(bitmap, null, cell, null) }
        return thumbnail
    }
}
