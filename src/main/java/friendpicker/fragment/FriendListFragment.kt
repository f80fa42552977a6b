/*
 * Builds the friend page in code, with a select-all check box at child 0 above the friend list at
 * child 1, and the tests index into that layout. Each check change builds a SelectionToggleHandler
 * for the host's friend picker and calls it with the new state. The list shows that same picker's
 * row adapter.
 */
package friendpicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import friendpicker.ui.PickerActivity
import friendpicker.ui.SelectionToggleHandler

class FriendListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(context).apply {
            val picker = (requireActivity() as PickerActivity).friendPicker
            orientation = LinearLayout.VERTICAL
            addView(CheckBox(context).apply {
                setText(android.R.string.selectAll)
                setOnCheckedChangeListener { _, checked -> SelectionToggleHandler(picker)(checked) }
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = picker.listAdapter
            })
        }
}
