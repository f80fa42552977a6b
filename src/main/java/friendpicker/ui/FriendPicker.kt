/*
 * Holds the picked friends for the friend page. selectedFriends is the list that both the pick
 * strip adapter and the row check boxes read. Row taps reach FriendSelectHandler or onDeselect
 * through rowCallbacks. onSelect then adds the friend to the strip and redraws that friend's row.
 */
package friendpicker.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import com.kakao.sdk.partner.friend.model.FriendItem
import com.kakao.sdk.partner.friend.model.Item
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.databinding.FriendItemBinding
import friendpicker.util.AvatarColorResolver
import friendpicker.util.ImageLoaderHolder

class FriendPicker(private val context: Context, val friends: List<FriendItem.User>, val maxSelection: Int, val singleSelection: Boolean) {
    val selectedFriends = mutableListOf<FriendItem.User>()
    val pickedAdapter = FriendPickerAdapter(selectedFriends, FriendRemoveHandler(this))
    val listAdapter = ItemListAdapter(::bindRow).apply { items = friends }
    private val rowCallbacks = object : FriendPickerCallbacks {
        override fun onSelect(user: FriendItem.User) = FriendSelectHandler(this@FriendPicker)(user)
        override fun onDeselect(user: FriendItem.User) = this@FriendPicker.onDeselect(user)
    }

    fun onSelect(user: FriendItem.User?) {
        // A null user shows the limit toast, formatted with maxSelection, and picks nothing.
        if (user == null) {
            Toast.makeText(context, context.getString(R.string.kakao_sdk_limit, maxSelection), Toast.LENGTH_SHORT).show()
            return
        }
        pickedAdapter.addFriends(listOf(user))
        listAdapter.notifyItemChanged(friends.indexOf(user))
    }

    fun onDeselect(user: FriendItem.User) {
        // A friend who is not picked only gets its row redrawn, which resets its check box to
        // match selectedFriends.
        if (user in selectedFriends) PickedFriendRemover(pickedAdapter)(user)
        else listAdapter.notifyItemChanged(friends.indexOf(user))
    }

    fun onCheckedChange(checked: Boolean) {
        // Select-all sends each unpicked friend through FriendSelectHandler in list order.
        // Clearing walks a copy, so the loop holds even if removal shrinks selectedFriends.
        if (checked) (friends - selectedFriends.toSet()).forEach(FriendSelectHandler(this))
        else selectedFriends.toList().forEach(::onDeselect)
    }

    private fun bindRow(row: View, item: Item) = with(FriendItemBinding(row)) {
        val friend = item as FriendItem.User
        // The placeholder is an avatar color chosen by the uuid hash, so a friend keeps the same
        // color on every bind.
        ImageLoaderHolder.imageLoader.from(context).load(friend.profileImageUrl).apply {
            placeholderRes = AvatarColorResolver.resolve(friend.uuid.hashCode(), context).resourceId
        }.into(profileIv)
        nicknameTv.text = friend.nickname
        checkBox.isChecked = friend in selectedFriends
        root.setOnClickListener(FriendCheckClickListener(this, rowCallbacks, friend, singleSelection))
    }

    interface FriendPickerCallbacks {
        fun onSelect(user: FriendItem.User)
        fun onDeselect(user: FriendItem.User)
    }
}
