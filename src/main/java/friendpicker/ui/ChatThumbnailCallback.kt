package friendpicker.ui

import friendpicker.image.ChatImageComposer
import friendpicker.databinding.ChatItemBinding
import android.graphics.Bitmap
import com.kakao.sdk.partner.friend.model.ChatItem

/**
 * Completion callback for a chat item's loaded profile images.
 *
 * The loaded bitmaps are padded with extra bitmaps from the view holder up to
 * the thumbnail count, composed into a single thumbnail and applied to the
 * item view. Without loaded bitmaps a fallback image is used.
 */
class ChatThumbnailCallback(
    private val binding: ChatItemBinding,
    private val provider: ChatPicker.ChatBitmapProvider,
    private val chat: ChatItem.Chat
) : (List<Bitmap>?) -> Unit {
    override fun invoke(bitmaps: List<Bitmap>?) {
        // A null list takes the fallback image; an empty list still goes through padding and
        // composition.
        val composed = if (bitmaps == null) {
            provider.fallbackBitmap(binding.root.context, chat)
        } else {
            val merged = bitmaps.toMutableList()
            // The value from thumbnailCount is the number of padding attempts, not a total. A null
            // from nextBitmap adds nothing, so merged can end up shorter.
            repeat(provider.thumbnailCount(chat, bitmaps.size)) {
                provider.nextBitmap(binding.root.context)?.let(merged::add)
            }
            ChatImageComposer.compose(
                binding.root.context,
                chat.id,
                merged
            )
        }
        binding.thumbnail.setImageBitmap(composed)
    }
}
