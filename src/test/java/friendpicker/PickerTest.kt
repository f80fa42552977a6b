package friendpicker

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.ChatItem.Chat
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.ui.PickerActivity.Companion.EXTRA_CHAT
import friendpicker.ui.PickerActivity.Companion.EXTRA_CHATS
import friendpicker.ui.PickerActivity.Companion.EXTRA_FRIENDS
import friendpicker.ui.PickerActivity.Companion.EXTRA_MAX_SELECTION
import friendpicker.ui.PickerActivity.Companion.EXTRA_SINGLE_SELECTION
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerTest {
    private val red = 0xFFFF0000.toInt()
    private val redPng = File.createTempFile("red", ".png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(red) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.toURI().toString()
    private fun RecyclerView.image(row: Int) = (findViewHolderForAdapterPosition(row)!!.itemView as ViewGroup).getChildAt(0) as ImageView
    private fun RecyclerView.checks() = (0 until childCount).map { getChildAt(it).findViewById<CheckBox>(R.id.check_box)!!.isChecked }

    /** Waits for the image loader to set a bitmap on the image of [row]. */
    private fun RecyclerView.loaded(row: Int): Bitmap {
        repeat(200) { idle(); (image(row).drawable as? BitmapDrawable)?.let { return it.bitmap }; Thread.sleep(10) }
        throw AssertionError("no image")
    }

    @Test
    fun rowTapsPickUpToTheLimitOrReplaceInSingleSelection() {
        val activity = start { putExtra(EXTRA_FRIENDS, friends).putExtra(EXTRA_MAX_SELECTION, 2) }
        activity.list(0).tap(0, 1, 2)
        assertEquals(listOf(true, true, false), activity.list(0).checks())
        assertEquals("You can pick up to 2 friends.", ShadowToast.getTextOfLatestToast())
        activity.list(0).tap(0)
        assertEquals(listOf(friends[1]), activity.friendPicker.selectedFriends)
        val single = start { putExtra(EXTRA_FRIENDS, friends).putExtra(EXTRA_SINGLE_SELECTION, true) }
        single.list(0).tap(0, 1)
        assertEquals(listOf(false, true, false), single.list(0).checks())
    }

    @Test
    fun stripShowsImageOrPlaceholderAndATapRemovesTheFriend() {
        val activity = start { putExtra(EXTRA_FRIENDS, arrayListOf(friends[0].copy(profileImageUrl = redPng), friends[1])) }
        activity.list(0).tap(0, 1)
        val strip = activity.findViewById<RecyclerView>(R.id.picked_list)!!
        assertEquals(red, strip.loaded(1).getPixel(4, 4))
        assertEquals(true, strip.image(0).drawable is ColorDrawable)
        strip.tap(0)
        assertEquals(listOf(true, false), activity.list(0).checks())
    }

    @Test
    fun selectAllStopsAtTheLimitAndUncheckingClears() {
        val activity = start { putExtra(EXTRA_FRIENDS, friends).putExtra(EXTRA_MAX_SELECTION, 2) }
        val toggle = (activity.list(0).parent as ViewGroup).getChildAt(0)
        toggle.performClick()
        assertEquals(listOf(friends[1], friends[0]), activity.friendPicker.selectedFriends)
        toggle.performClick()
        assertEquals(0, activity.friendPicker.selectedFriends.size)
    }

    @Test
    fun chatTapPicksOneChatAndATapOnItLetsItGo() {
        val activity = start { putExtra(EXTRA_CHATS, chats) }
        activity.list(1).tap(0, 1)
        assertEquals(listOf(false, true), activity.list(1).checks())
        activity.list(1).tap(1)
        assertEquals(null, activity.chatPicker.selectedChat)
    }

    @Test
    fun thumbnailComposesImagesPaddedWithTheDefaultOrFallsBack() {
        val list = start { putExtra(EXTRA_CHATS, arrayListOf(chats[0].copy(profileImageUrls = listOf(redPng, "file:/no")), chats[1])) }.list(1)
        val thumbnail = list.loaded(0)
        val profile = 0xFFB0B8C4.toInt()
        assertEquals(listOf(red, profile, profile), listOf(thumbnail.getPixel(24, 48), thumbnail.getPixel(72, 24), thumbnail.getPixel(72, 72)))
        assertEquals(0xFF708090.toInt(), list.loaded(1).getPixel(4, 4))
    }

    @Test
    fun newListReachesTheAdapterAsOneRemovalAndOneInsertion() {
        val adapter = start { putExtra(EXTRA_CHATS, chats) }.chatPicker.adapter
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes += "all" }
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "removed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "inserted $start" }
        })
        adapter.items = listOf(chats[1], Chat(3, "New", 1, listOf()))
        assertEquals(listOf("inserted 2", "removed 0"), changes)
    }

    @Test
    fun buttonsSwitchPagesAndNoExtrasGiveEmptyLists() {
        val activity = start {}
        assertEquals(listOf(0, 0), listOf(activity.list(1).adapter!!.itemCount, activity.list(0).adapter!!.itemCount))
        assertEquals(listOf("ChatListFragment", "FriendListFragment"), activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }.sorted())
    }

    @Test
    fun doneReturnsThePickedFriendsAndChat() {
        val result = pickAndFinish()
        assertEquals(listOf(friends[2], friends[0]), result.getSerializableExtra(EXTRA_FRIENDS))
        assertEquals(chats[1], result.getSerializableExtra(EXTRA_CHAT))
    }
}
