package friendpicker.ui

import com.kakao.sdk.partner.friend.model.FriendItem

/**
 * Selection callback for the owning [FriendPicker].
 *
 * When the picker has reached its [FriendPicker.maxSelection], multi-select
 * rejects the new entry (`onSelect(null)`) while single-select replaces the
 * existing entry.
 */
class FriendSelectHandler(private val picker: FriendPicker) : (FriendItem.User) -> Unit {
    override fun invoke(user: FriendItem.User) {
        // Uses >= so a list already above the limit also counts as full.
        if (picker.selectedFriends.size >= picker.maxSelection) {
            if (!picker.singleSelection) {
                picker.onSelect(null)
            } else {
                // Removing before adding keeps the list at the limit. The first selected friend is
                // the one replaced.
                picker.onDeselect(picker.selectedFriends[0])
                picker.onSelect(user)
            }
        } else picker.onSelect(user)
    }
}
