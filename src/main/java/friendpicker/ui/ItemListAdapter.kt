package friendpicker.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.Item
import com.kakao.sdk.v2.partner.friend.R

/** Rows of a picker's list; a new [items] list reaches them through [FriendDiffCallback]. */
abstract class ItemListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var items = listOf<Item>()
        set(value) {
            val callback = FriendDiffCallback()
            callback.oldList = field
            callback.newList = value
            field = value
            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
        }

    override fun getItemCount() = items.size

    fun inflateRow(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.kakao_sdk_item_row, parent, false)!!
}
