package friendpicker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.ChatItem.Chat
import com.kakao.sdk.partner.friend.model.FriendItem.User
import com.kakao.sdk.v2.partner.friend.R
import friendpicker.ui.PickerActivity
import friendpicker.ui.PickerActivity.Companion.EXTRA_CHAT
import friendpicker.ui.PickerActivity.Companion.EXTRA_CHATS
import friendpicker.ui.PickerActivity.Companion.EXTRA_FRIENDS
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

val friends = arrayListOf(User("u1", "Ann", null), User("u2", "Bo", null), User("u3", "Cy", null))
val chats = arrayListOf(Chat(1, "Team", 3, listOf()), Chat(2, "Family", 2, listOf()))

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun start(extras: Intent.() -> Unit) =
    Robolectric.buildActivity(PickerActivity::class.java, Intent(getApplication(), PickerActivity::class.java).apply(extras)).setup().get()

fun PickerActivity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

/** Switches to [page] with its button and returns its list. */
fun PickerActivity.list(page: Int): RecyclerView {
    click(if (page == 0) R.id.friends_tab else R.id.chats_tab)
    val view = supportFragmentManager.findFragmentByTag("f$page")!!.view
    return view as? RecyclerView ?: (view as ViewGroup).getChildAt(1) as RecyclerView
}

fun RecyclerView.tap(vararg rows: Int) = rows.forEach { findViewHolderForAdapterPosition(it)!!.itemView.performClick(); idle() }

/** The host's part: starts the picker, picks two friends and a chat, and taps Done. */
fun pickAndFinish(): Intent {
    val activity = start { putExtra(EXTRA_FRIENDS, friends).putExtra(EXTRA_CHATS, chats) }
    activity.list(0).tap(0, 2)
    activity.list(1).tap(1)
    activity.click(R.id.done)
    return shadowOf(activity).resultIntent
}

@RunWith(RobolectricTestRunner::class)
class PickerExample {
    @Test
    fun pick() {
        val result = pickAndFinish()
        println("picked friends: " + result.getSerializableExtra(EXTRA_FRIENDS))
        println("picked chat: " + result.getSerializableExtra(EXTRA_CHAT))
    }
}
