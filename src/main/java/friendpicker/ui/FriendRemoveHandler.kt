package friendpicker.ui

import com.kakao.sdk.partner.friend.model.FriendItem

/**
 * Deletion callback for the owning [FriendPicker].
 */
class FriendRemoveHandler(private val picker: FriendPicker) : (FriendItem.User) -> Unit {
    override fun invoke(user: FriendItem.User) {
        // Removing a friend from the picked list is routed as a deselect.
        picker.onDeselect(user)
    }
}
