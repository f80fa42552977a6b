/*
 * Shows the picked friends as a list, each row with a profile image, nickname and click listener.
 * New friends enter through addFriends, which inserts them at the front. Each holder carries a
 * PickedFriendRemover as its removal callback; it deletes the row from the shared pickedFriends,
 * notifies this adapter, then calls removeFriendCallback.
 */
package friendpicker.ui

import friendpicker.util.AvatarColorResolver
import friendpicker.util.ImageLoaderHolder
import friendpicker.databinding.PickedFriendBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.FriendItem
import com.kakao.sdk.v2.partner.friend.R

/**
 * Adapter backing the list of picked friends.
 *
 * Each view holder gets a [PickedFriendRemover] that removes the friend from
 * the list and reports it to [removeFriendCallback].
 */
class FriendPickerAdapter(
    val pickedFriends: MutableList<FriendItem.User>,
    val removeFriendCallback: (FriendItem.User) -> Unit
) : RecyclerView.Adapter<FriendPickerAdapter.PickedFriendViewHolder>() {

    class PickedFriendViewHolder(
        val binding: PickedFriendBinding,
        val removeFriendCallback: (FriendItem.User) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickedFriendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.kakao_sdk_item_picked_friend, parent, false)
        val binding = PickedFriendBinding.bind(view)
        /**
         * The holder gets the remover bound to this adapter, not removeFriendCallback itself, so
         * the row leaves the list before the outer callback runs.
         */
        return PickedFriendViewHolder(binding, PickedFriendRemover(this))
    }

    override fun onBindViewHolder(holder: PickedFriendViewHolder, position: Int) {
        val friend = pickedFriends[position]
        with(holder.binding) {
            // The placeholder colour comes from the uuid's hash code and is shown until the
            // profile image loads.
            val colorResId =
                AvatarColorResolver.resolve(friend.uuid.hashCode(), root.context).resourceId
            val request = ImageLoaderHolder.imageLoader.from(holder.itemView.context)
                .load(friend.profileImageUrl)
            request.placeholderRes = colorResId
            request.into(profileIv)
            pickedNicknameTv.text = friend.nickname
            root.setOnClickListener(PickedFriendClickListener(holder, friend))
        }
    }

    override fun getItemCount(): Int {
        return pickedFriends.size
    }

    /**
     * Prepends [friends] preserving their original order and skipping anyone
     * already present in the picked list.
     */
    fun addFriends(friends: List<FriendItem.User>) {
        // Only friends already in pickedFriends are skipped, by equality; repeats inside friends
        // itself are not filtered. Example: picked [C] and friends [A, C, B] give insertList [A,
        // B], and the list becomes [A, B, C].
        val insertList = mutableListOf<FriendItem.User>()
        friends.forEach {
            if (!pickedFriends.contains(it)) {
                insertList.add(it)
            }
        }
        pickedFriends.addAll(0, insertList)
        // If every friend was already picked, this notifies an empty range.
        notifyItemRangeInserted(0, insertList.size)
    }
}
