package friendpicker.ui

import friendpicker.databinding.FriendItemBinding
import android.view.View
import com.kakao.sdk.partner.friend.model.FriendItem

/**
 * Row-level checkbox listener for friend lists.
 *
 * Delegates to [FriendPicker.FriendPickerCallbacks.onSelect] or
 * [FriendPicker.FriendPickerCallbacks.onDeselect] based on the current
 * `checkBox.isChecked` state.
 */
class FriendCheckClickListener(
    private val binding: FriendItemBinding,
    private val callbacks: FriendPicker.FriendPickerCallbacks,
    private val friend: FriendItem.User,
    singleSelection: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The checkbox's current state decides the action. The listener keeps no selection state
        // of its own.
        if (!binding.checkBox.isChecked) callbacks.onSelect(friend)
        else callbacks.onDeselect(friend)
    }
}
