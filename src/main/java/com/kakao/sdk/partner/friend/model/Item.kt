package com.kakao.sdk.partner.friend.model

import java.io.Serializable

sealed class Item : Serializable {
    data class Header(val title: String) : Item()
    data object Divider : Item()
    data object EmptySearchResult : Item()
}
