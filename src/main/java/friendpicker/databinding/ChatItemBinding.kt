package friendpicker.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.kakao.sdk.v2.partner.friend.R

class ChatItemBinding(val root: View) {
    val thumbnail: ImageView = root.findViewById(R.id.image)!!
    val titleTv: TextView = root.findViewById(R.id.text)!!
    val checkBox: CheckBox = root.findViewById(R.id.check_box)!!
}
