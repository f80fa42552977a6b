/*
 * Tapping a row of the pick strip passes its friend to that holder's removeFriendCallback.
 */
package friendpicker.ui

import android.view.View
import com.kakao.sdk.partner.friend.model.FriendItem

class PickedFriendClickListener(
    private val holder: FriendPickerAdapter.PickedFriendViewHolder,
    private val friend: FriendItem.User
) : View.OnClickListener {
    override fun onClick(v: View) = holder.removeFriendCallback(friend)
}
