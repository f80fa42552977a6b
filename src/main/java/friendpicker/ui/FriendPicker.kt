package friendpicker.ui

import android.content.Context
import android.widget.Toast
import com.kakao.sdk.partner.friend.model.FriendItem
import com.kakao.sdk.v2.partner.friend.R

class FriendPicker(private val context: Context, val friends: List<FriendItem.User>, val maxSelection: Int, val singleSelection: Boolean) {
    val selectedFriends = mutableListOf<FriendItem.User>()
    val pickedAdapter = FriendPickerAdapter(selectedFriends, FriendRemoveHandler(this))
    val listAdapter = FriendListAdapter(this).apply { items = friends }

    /** Picks [user]; null says that the limit refused one. */
    fun onSelect(user: FriendItem.User?) {
        if (user == null) {
            Toast.makeText(context, context.getString(R.string.kakao_sdk_limit, maxSelection), Toast.LENGTH_SHORT).show()
            return
        }
        pickedAdapter.addFriends(listOf(user))
        listAdapter.notifyItemChanged(friends.indexOf(user))
    }

    /** A picked [user] leaves the strip through [PickedFriendRemover], which calls back here to uncheck the row. */
    fun onDeselect(user: FriendItem.User) {
        if (user in selectedFriends) PickedFriendRemover(pickedAdapter)(user)
        else listAdapter.notifyItemChanged(friends.indexOf(user))
    }

    fun onCheckedChange(checked: Boolean) {
        if (checked) (friends - selectedFriends.toSet()).forEach(FriendSelectHandler(this))
        else selectedFriends.toList().forEach(::onDeselect)
    }

    interface FriendPickerCallbacks {
        fun onSelect(user: FriendItem.User)
        fun onDeselect(user: FriendItem.User)
    }
}
