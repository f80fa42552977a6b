package friendpicker.ui

import com.kakao.sdk.partner.friend.model.ChatItem

/**
 * Deselection callback for the owning [ChatPicker].
 */
class ChatDeselectHandler(private val picker: ChatPicker) : (ChatItem.Chat) -> Unit {
    override fun invoke(chat: ChatItem.Chat) {
        // Forwards any chat, whether or not it is currently selected.
        picker.onChatDeselected(chat)
    }
}
