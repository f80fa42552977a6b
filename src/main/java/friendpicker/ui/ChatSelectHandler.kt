package friendpicker.ui

import com.kakao.sdk.partner.friend.model.ChatItem

/**
 * Selection callback for the owning [ChatPicker].
 *
 * The previously selected chat, if any, is deselected before the new one is
 * selected so only one chat item can be active at a time.
 */
class ChatSelectHandler(private val picker: ChatPicker) : (ChatItem.Chat) -> Unit {
    override fun invoke(chat: ChatItem.Chat) {
        // The previous chat is deselected first so only one stays active. Selecting the already
        // selected chat deselects it and then selects it again.
        picker.selectedChat?.let { picker.onChatDeselected(it) }
        picker.onChatSelected(chat)
    }
}
