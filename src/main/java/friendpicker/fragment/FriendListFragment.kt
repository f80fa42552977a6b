package friendpicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.ui.PickerActivity
import friendpicker.ui.SelectionToggleHandler

class FriendListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(context).apply {
            val picker = (requireActivity() as PickerActivity).friendPicker
            orientation = LinearLayout.VERTICAL
            addView(CheckBox(context).apply {
                setText(R.string.kakao_sdk_select_all)
                setOnCheckedChangeListener { _, checked -> SelectionToggleHandler(picker)(checked) }
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = picker.listAdapter
            })
        }
}
