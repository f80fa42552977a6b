package friendpicker.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.partner.friend.model.FriendItem
import friendpicker.databinding.FriendItemBinding
import friendpicker.util.AvatarColorResolver
import friendpicker.util.ImageLoaderHolder

class FriendListAdapter(private val picker: FriendPicker) :
    ItemListAdapter<FriendListAdapter.FriendViewHolder>(), FriendPicker.FriendPickerCallbacks {

    class FriendViewHolder(val binding: FriendItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FriendViewHolder(FriendItemBinding.bind(inflateRow(parent)))

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = items[position] as FriendItem.User
        with(holder.binding) {
            val request = ImageLoaderHolder.imageLoader.from(root.context).load(friend.profileImageUrl)
            request.placeholderRes = AvatarColorResolver.resolve(friend.uuid.hashCode(), root.context).resourceId
            request.into(profileIv)
            nicknameTv.text = friend.nickname
            checkBox.isChecked = friend in picker.selectedFriends
            root.setOnClickListener(FriendCheckClickListener(this, this@FriendListAdapter, friend, picker.singleSelection))
        }
    }

    override fun onSelect(user: FriendItem.User) = FriendSelectHandler(picker)(user)

    override fun onDeselect(user: FriendItem.User) = picker.onDeselect(user)
}
