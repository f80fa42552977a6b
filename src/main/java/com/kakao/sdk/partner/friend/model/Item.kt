/*
 * Row models for the picker lists. Being Serializable, they can travel in Intent extras. As data
 * classes they compare by value, which selection lookups rely on.
 */
package com.kakao.sdk.partner.friend.model

import java.io.Serializable

sealed class Item : Serializable {
    data class Header(val title: String) : Item()
    data object Divider : Item()
    data object EmptySearchResult : Item()
}

sealed class FriendItem : Item() {
    data class User(val uuid: String, val nickname: String, val profileImageUrl: String?) : FriendItem()
}

sealed class ChatItem : Item() {
    data class Chat(val id: Long, val title: String, val memberCount: Int, val profileImageUrls: List<String>) : ChatItem()
}
