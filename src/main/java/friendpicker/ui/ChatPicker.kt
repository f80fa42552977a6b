/*
 * Keeps the single chosen chat for the chat page and binds each chat row. A row's thumbnail is
 * loaded from its member image URLs through a callback fed by the default-image provider below.
 * Its check box mirrors the selection, and a tap goes to the select or deselect handler. Selection
 * changes refresh only the affected row, found by its index in chats.
 */
package friendpicker.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.kakao.sdk.partner.friend.model.ChatItem
import com.kakao.sdk.partner.friend.model.Item
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.databinding.ChatItemBinding
import friendpicker.util.ImageLoaderHolder

class ChatPicker(val chats: List<ChatItem.Chat>) {
    var selectedChat: ChatItem.Chat? = null
    val adapter = ItemListAdapter(::bindRow).apply { items = chats }
    private val rowImages = object : ChatBitmapProvider {
        override fun fallbackBitmap(context: Context, chat: ChatItem.Chat) =
            BitmapFactory.decodeResource(context.resources, R.drawable.kakao_sdk_default_chat)!!

        // Images still wanted to reach min(members, 4). A 3-member chat with 1 loaded image needs
        // 2 more, and a 10-member chat with 4 loaded needs none.
        override fun thumbnailCount(chat: ChatItem.Chat, loaded: Int) = minOf(chat.memberCount, 4) - loaded

        override fun nextBitmap(context: Context) = BitmapFactory.decodeResource(context.resources, R.drawable.kakao_sdk_default_profile)
    }

    fun onChatSelected(chat: ChatItem.Chat) {
        selectedChat = chat
        adapter.notifyItemChanged(chats.indexOf(chat))
    }

    fun onChatDeselected(chat: ChatItem.Chat) {
        // Ignores any chat that is not the current selection, so it cannot clear a different chat.
        if (chat != selectedChat) return
        selectedChat = null
        adapter.notifyItemChanged(chats.indexOf(chat))
    }

    private fun bindRow(row: View, item: Item) = with(ChatItemBinding(row)) {
        val chat = item as ChatItem.Chat
        ImageLoaderHolder.imageLoader.from(row.context).load(chat.profileImageUrls, ChatThumbnailCallback(this, rowImages, chat))
        titleTv.text = chat.title
        checkBox.isChecked = chat == selectedChat
        root.setOnClickListener {
            if (chat == selectedChat) ChatDeselectHandler(this@ChatPicker)(chat) else ChatSelectHandler(this@ChatPicker)(chat)
        }
    }

    interface ChatBitmapProvider {
        fun fallbackBitmap(context: Context, chat: ChatItem.Chat): Bitmap
        fun thumbnailCount(chat: ChatItem.Chat, loaded: Int): Int
        fun nextBitmap(context: Context): Bitmap?
    }
}
