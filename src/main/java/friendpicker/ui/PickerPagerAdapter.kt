package friendpicker.ui

import friendpicker.fragment.ChatListFragment
import friendpicker.fragment.FriendListFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * [FragmentStateAdapter] that drives the selection body's `ViewPager2`.
 *
 * Exactly two pages are supported: [FriendListFragment] (position `0`) and
 * [ChatListFragment] (position `1`). Any other position throws
 * [IllegalStateException].
 */
class PickerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager, lifecycle
) {

    override fun getItemCount(): Int {
        // This count must match the cases in createFragment. ViewPager2 only asks for positions
        // below it.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // A new fragment is created on every call. FragmentStateAdapter keeps and restores the
        // instances it creates.
        return when (position) {
            0 -> FriendListFragment()
            1 -> ChatListFragment()
            else -> throw IllegalStateException("Tab Picker can only have two tabs. (FriendPicker, ChatPicker)")
        }
    }
}
