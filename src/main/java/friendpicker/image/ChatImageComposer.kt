/*
 * Draws a 96-pixel square chat thumbnail: a background color chosen from the chat id, then up to
 * four bitmaps tiled according to how many there are.
 */
package friendpicker.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import friendpicker.util.AvatarColorResolver

object ChatImageComposer {
    fun compose(context: Context, chatId: Long, bitmaps: List<Bitmap>): Bitmap {
        val thumbnail = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(thumbnail)
        canvas.drawColor(AvatarColorResolver.resolve(chatId.hashCode(), context).data)
        // Scaling by 48 lets the cell rects use units of half a side, so Rect(1, 0, 2, 1) covers
        // pixels 48 to 96 across and 0 to 48 down.
        canvas.scale(48f, 48f)
        // Cells in half sides: one whole, two halves, a half and two quarters, or four quarters.
        val cells = when (bitmaps.size) {
            1 -> listOf(Rect(0, 0, 2, 2))
            2 -> listOf(Rect(0, 0, 1, 2), Rect(1, 0, 2, 2))
            3 -> listOf(Rect(0, 0, 1, 2), Rect(1, 0, 2, 1), Rect(1, 1, 2, 2))
            else -> listOf(Rect(0, 0, 1, 1), Rect(1, 0, 2, 1), Rect(0, 1, 1, 2), Rect(1, 1, 2, 2))
        }
        // zip stops at the shorter list. Bitmaps past the fourth are dropped, and an empty list
        // leaves only the color. A null source rect stretches each whole bitmap into its cell.
        bitmaps.zip(cells).forEach { (bitmap, cell) -> canvas.drawBitmap(bitmap, null, cell, null) }
        return thumbnail
    }
}
