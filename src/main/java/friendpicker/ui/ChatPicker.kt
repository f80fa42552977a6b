package friendpicker.ui

import android.content.Context
import android.graphics.Bitmap
import com.kakao.sdk.partner.friend.model.ChatItem

/** The one picked chat of [chats]. */
class ChatPicker(val chats: List<ChatItem.Chat>) {
    var selectedChat: ChatItem.Chat? = null
    val adapter = ChatListAdapter(this).apply { items = chats }

    fun onChatSelected(chat: ChatItem.Chat) {
        selectedChat = chat
        adapter.notifyItemChanged(chats.indexOf(chat))
    }

    fun onChatDeselected(chat: ChatItem.Chat) {
        if (chat != selectedChat) return
        selectedChat = null
        adapter.notifyItemChanged(chats.indexOf(chat))
    }

    interface ChatBitmapProvider {
        fun fallbackBitmap(context: Context, chat: ChatItem.Chat): Bitmap
        fun thumbnailCount(chat: ChatItem.Chat, loaded: Int): Int
        fun nextBitmap(context: Context): Bitmap?
    }
}
