package com.kakao.sdk.partner.friend.model

sealed class FriendItem : Item() {
    data class User(val uuid: String, val nickname: String, val profileImageUrl: String?) : FriendItem()
}
