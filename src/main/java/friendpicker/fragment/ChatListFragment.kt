/*
 * Shows the chat page as a bare vertical list whose adapter belongs to the host's chat picker. The
 * host must be PickerActivity with that picker already assigned, or the cast or the lateinit
 * access throws.
 */
package friendpicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import friendpicker.ui.PickerActivity

class ChatListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = (requireActivity() as PickerActivity).chatPicker.adapter
        }
}
