/*
 * Backs both picker lists with one row layout and leaves each row's contents to the bindRow
 * function its owner passes in.
 */
package friendpicker.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.Item
import com.kakao.sdk.v2.partner.friend.R

/** Rows shown by [bindRow]; new [items] go through [FriendDiffCallback]. */
class ItemListAdapter(private val bindRow: (View, Item) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<Item>()
        set(value) {
            // The callback must capture the old list before field is replaced.
            val callback = FriendDiffCallback().apply { oldList = field; newList = value }
            field = value
            // Dispatch runs after the assignment so observers see the new size. The tests expect
            // [Team, Family] to [Family, New] to report an insert at 2, then a removal at 0.
            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.kakao_sdk_item_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindRow(holder.itemView, items[position])
}
