/*
 * Hosts the picker. It reads friends, chats and limits from the launching Intent and shows a pick
 * strip above a two-page pager. The tabs jump to page 0 (friends) or page 1 (chats) without
 * animation. On done it returns the picked friends and chat with RESULT_OK.
 */
package friendpicker.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kakao.sdk.v2.partner.friend.R

class PickerActivity : FragmentActivity() {
    lateinit var friendPicker: FriendPicker
    lateinit var chatPicker: ChatPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        val single = intent.getBooleanExtra(EXTRA_SINGLE_SELECTION, false)
        // Single selection forces a limit of 1, and otherwise a missing limit becomes
        // Int.MAX_VALUE. Both pickers are built before super.onCreate, so they already exist if
        // fragments restored there look them up.
        friendPicker = FriendPicker(this, extra(EXTRA_FRIENDS), if (single) 1 else intent.getIntExtra(EXTRA_MAX_SELECTION, Int.MAX_VALUE), single)
        chatPicker = ChatPicker(extra(EXTRA_CHATS))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kakao_sdk_activity_picker)
        findViewById<RecyclerView>(R.id.picked_list)!!.adapter = friendPicker.pickedAdapter
        val pager = findViewById<ViewPager2>(R.id.pager)!!
        pager.adapter = PickerPagerAdapter(supportFragmentManager, lifecycle)
        findViewById<View>(R.id.friends_tab)!!.setOnClickListener { pager.setCurrentItem(0, false) }
        findViewById<View>(R.id.chats_tab)!!.setOnClickListener { pager.setCurrentItem(1, false) }
        findViewById<View>(R.id.done)!!.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_FRIENDS, ArrayList(friendPicker.selectedFriends)).putExtra(EXTRA_CHAT, chatPicker.selectedChat))
            finish()
        }
    }

    /**
     * A missing extra, or one that is not an ArrayList, yields an empty list. Element types are
     * not checked.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <T> extra(name: String) = intent.getSerializableExtra(name) as? ArrayList<T> ?: arrayListOf()

    companion object {
        const val EXTRA_FRIENDS = "friends"
        const val EXTRA_CHATS = "chats"
        const val EXTRA_CHAT = "chat"
        const val EXTRA_MAX_SELECTION = "max_selection"
        const val EXTRA_SINGLE_SELECTION = "single_selection"
    }
}
