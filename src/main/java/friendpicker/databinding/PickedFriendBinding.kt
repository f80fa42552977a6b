package friendpicker.databinding

import android.view.View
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
