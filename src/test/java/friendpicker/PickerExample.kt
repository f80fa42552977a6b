/*
 * Drives the picker activity under Robolectric with fixed friends and chats. The tests tap tab
 * buttons and visible rows, then check the check boxes, toasts, thumbnail pixels, adapter updates
 * and the returned Intent. Every tap drains the main looper, because row refreshes and image
 * callbacks arrive as posted tasks.
 */
package friendpicker

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.ChatItem.Chat
import com.kakao.sdk.partner.friend.model.FriendItem.User
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.ui.PickerActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

val friends = arrayListOf(User("u1", "Ann", null), User("u2", "Bo", null), User("u3", "Cy", null))
/**
 * The first chat has one readable image and one unreachable path. The second has only the
 * unreachable path, so its load yields no bitmaps.
 */
val chats = arrayListOf(Chat(1, "Team", 3, listOf("file:src/main/res/drawable/kakao_sdk_default_chat.png", "file:/no")), Chat(2, "Family", 2, listOf("file:/no")))

fun start(extras: Intent.() -> Unit) = Robolectric.buildActivity(PickerActivity::class.java, Intent().apply(extras)).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun View.tap() = performClick().also { idle() }

/**
 * Row numbers are child views on screen, not adapter positions.
 */
fun RecyclerView.tap(vararg rows: Int) = rows.forEach { getChildAt(it).tap() }

fun PickerActivity.list(page: Int): RecyclerView {
    findViewById<View>(if (page == 0) R.id.friends_tab else R.id.chats_tab)!!.tap()
    // The pager's fragments are found by their f<position> tag. The friend page wraps its list in
    // a layout, while the chat page is the list itself.
    val view = supportFragmentManager.findFragmentByTag("f$page")!!.view
    return view as? RecyclerView ?: (view as ViewGroup).getChildAt(1) as RecyclerView
}

fun pickAndFinish(): Intent {
    val activity = start { putExtra(PickerActivity.EXTRA_FRIENDS, friends).putExtra(PickerActivity.EXTRA_CHATS, chats) }
    // Picks Ann and Cy, then taps Team and Family, so Family is the chat left selected.
    activity.list(0).tap(0, 2)
    activity.list(1).tap(0, 1)
    activity.findViewById<View>(R.id.done)!!.tap()
    return shadowOf(activity).resultIntent
}

@RunWith(RobolectricTestRunner::class)
class PickerExample {
    @Test
    fun pick() = println("result: " + pickAndFinish().extras)
}

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    private fun RecyclerView.checks() = (0 until childCount).map { getChildAt(it).findViewById<CheckBox>(R.id.check_box)!!.isChecked }

    private fun RecyclerView.pixel(row: Int, x: Int, y: Int): Int {
        // Image loads run on real threads, so this polls up to 200 times, about 1.8 s, for a
        // bitmap. It returns 0 if none arrives.
        repeat(200) { (getChildAt(row).findViewById<ImageView>(R.id.image)!!.drawable as? BitmapDrawable)?.let { return it.bitmap.getPixel(x, y) }; Thread.sleep(9); idle() }
        return 0
    }

    @Test
    fun friendRowsPickUpToTheLimitAndTheStripAndSelectAllFollow() {
        val list = start { putExtra(PickerActivity.EXTRA_FRIENDS, friends).putExtra(PickerActivity.EXTRA_MAX_SELECTION, 2) }.list(0)
        // With a limit of 2, the third tap shows the limit toast. Tapping the strip's first row
        // then unpicks Bo. Select-all refills to the limit, and unchecking it clears every pick.
        list.tap(0, 1, 2)
        assertEquals(listOf(true, true, false), list.checks())
        assertEquals("Pick up to 2 friends.", ShadowToast.getTextOfLatestToast())
        list.rootView.findViewById<RecyclerView>(R.id.picked_list)!!.tap(0)
        assertEquals(listOf(true, false, false), list.checks())
        val selectAll = (list.parent as ViewGroup).getChildAt(0)
        selectAll.tap()
        assertEquals(listOf(true, true, false), list.checks())
        selectAll.tap()
        assertEquals(listOf(false, false, false), list.checks())
    }

    @Test
    fun oneChatAtATimeWithComposedThumbnailsAndListUpdatesOnlyForChanges() {
        val activity = start { putExtra(PickerActivity.EXTRA_CHATS, chats) }
        val list = activity.list(1)
        // Tapping the same chat twice selects it and then deselects it.
        list.tap(1, 1)
        assertEquals(listOf(false, false), list.checks())
        // Probes row 0's left half, row 0's lower-right quarter and row 1's top-left corner.
        assertEquals(listOf(0xFF708090, 0xFFB0B8C4, 0xFF708090).map { it.toInt() }, listOf(list.pixel(0, 24, 48), list.pixel(0, 72, 72), list.pixel(1, 4, 4)))
        val adapter = activity.chatPicker.adapter
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "removed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "inserted $start" }
        })
        adapter.items = listOf(chats[1], Chat(3, "New", 1, listOf()))
        assertEquals(listOf("inserted 2", "removed 0"), changes)
    }

    @Test
    fun doneReturnsThePickedFriendsAndChatAndNoExtrasGiveEmptyLists() {
        val result = pickAndFinish()
        // Cy is expected ahead of Ann in the returned list. With no extras, both pages show no
        // rows.
        assertEquals(listOf(friends[2], friends[0]), result.getSerializableExtra(PickerActivity.EXTRA_FRIENDS))
        assertEquals(chats[1], result.getSerializableExtra(PickerActivity.EXTRA_CHAT))
        assertEquals(0, start {}.list(1).childCount + start {}.list(0).childCount)
    }
}
