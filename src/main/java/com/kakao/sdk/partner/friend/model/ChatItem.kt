package com.kakao.sdk.partner.friend.model

sealed class ChatItem : Item() {
    data class Chat(val id: Long, val title: String, val memberCount: Int, val profileImageUrls: List<String>) : ChatItem()
}
