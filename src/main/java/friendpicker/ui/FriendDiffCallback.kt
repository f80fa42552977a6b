/*
 * Tells DiffUtil how the old and new picker item lists differ. Item identity is decided by equal
 * hash codes, while content equality needs the same subtype plus the same key field: title, uuid
 * or id.
 */
package friendpicker.ui

import androidx.recyclerview.widget.DiffUtil
import com.kakao.sdk.partner.friend.model.ChatItem
import com.kakao.sdk.partner.friend.model.FriendItem
import com.kakao.sdk.partner.friend.model.Item

/**
 * DiffUtil callback comparing friend and chat picker items.
 *
 * [oldList] and [newList] must be set before the callback is used.
 */
class FriendDiffCallback : DiffUtil.Callback() {

    /**
     * Both lists must be assigned before DiffUtil calls any method here; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var oldList: List<Item>
    lateinit var newList: List<Item>

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Any subtype not listed falls to else and never counts as unchanged, so such rows are
        // always rebound.
        return when (oldItem) {
            is Item.Header -> newItem is Item.Header && oldItem.title == newItem.title
            is Item.Divider -> newItem is Item.Divider
            is Item.EmptySearchResult -> newItem is Item.EmptySearchResult
            is FriendItem.User -> newItem is FriendItem.User && oldItem.uuid == newItem.uuid
            is ChatItem.Chat -> newItem is ChatItem.Chat && oldItem.id == newItem.id
            else -> false
        }
    }
}
