package friendpicker.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.ChatItem
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.databinding.ChatItemBinding
import friendpicker.util.ImageLoaderHolder

class ChatListAdapter(private val picker: ChatPicker) : ItemListAdapter<ChatListAdapter.ChatViewHolder>() {

    class ChatViewHolder(val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root), ChatPicker.ChatBitmapProvider {
        override fun fallbackBitmap(context: Context, chat: ChatItem.Chat) =
            BitmapFactory.decodeResource(context.resources, R.drawable.kakao_sdk_default_chat)!!

        override fun thumbnailCount(chat: ChatItem.Chat, loaded: Int) = minOf(chat.memberCount, 4) - loaded

        override fun nextBitmap(context: Context) = BitmapFactory.decodeResource(context.resources, R.drawable.kakao_sdk_default_profile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChatViewHolder(ChatItemBinding.bind(inflateRow(parent)))

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = items[position] as ChatItem.Chat
        with(holder.binding) {
            ImageLoaderHolder.imageLoader.from(root.context).load(chat.profileImageUrls, ChatThumbnailCallback(this, holder, chat))
            titleTv.text = chat.title
            checkBox.isChecked = chat == picker.selectedChat
            root.setOnClickListener {
                if (chat == picker.selectedChat) ChatDeselectHandler(picker)(chat) else ChatSelectHandler(picker)(chat)
            }
        }
    }
}
