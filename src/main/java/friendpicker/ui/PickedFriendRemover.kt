package friendpicker.ui

import com.kakao.sdk.partner.friend.model.FriendItem

/**
 * Removal callback given to each picked-friend view holder.
 *
 * Removes the row from the adapter's internal list and forwards the removal
 * to [FriendPickerAdapter.removeFriendCallback].
 */
class PickedFriendRemover(private val adapter: FriendPickerAdapter) : (FriendItem.User) -> Unit {
    override fun invoke(user: FriendItem.User) {
        // indexOf returns -1 when the friend is absent. The callback below still fires then, so
        // removals not in the list are reported too.
        adapter.pickedFriends.indexOf(user)
            .takeIf { it > -1 }
            ?.let {
                adapter.pickedFriends.removeAt(it)
                adapter.notifyItemRemoved(it)
            }
        adapter.removeFriendCallback(user)
    }
}
