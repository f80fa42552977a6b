/*
 * Wraps inflated row views and finds their children once per wrapper. A missing id throws at
 * construction because of the non-null assertion. Friend and chat rows read the same three ids,
 * since both bind the one row layout that ItemListAdapter inflates. The pickers make a new wrapper
 * on every bind.
 */
package friendpicker.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.kakao.sdk.v2.partner.friend.R

class PickedFriendBinding(val root: View) {
    val profileIv: ImageView = root.findViewById(R.id.profile_iv)!!
    val pickedNicknameTv: TextView = root.findViewById(R.id.picked_nickname_tv)!!

    companion object {
        fun bind(view: View) = PickedFriendBinding(view)
    }
}

class FriendItemBinding(val root: View) {
    val profileIv: ImageView = root.findViewById(R.id.image)!!
    val nicknameTv: TextView = root.findViewById(R.id.text)!!
    val checkBox: CheckBox = root.findViewById(R.id.check_box)!!
}

class ChatItemBinding(val root: View) {
    val thumbnail: ImageView = root.findViewById(R.id.image)!!
    val titleTv: TextView = root.findViewById(R.id.text)!!
    val checkBox: CheckBox = root.findViewById(R.id.check_box)!!
}
