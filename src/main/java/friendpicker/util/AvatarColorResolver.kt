package friendpicker.util

import android.content.Context
import android.util.TypedValue
import com.kakao.sdk.v2.partner.friend.R

object AvatarColorResolver {
    fun resolve(seed: Int, context: Context): TypedValue {
        val colors = context.resources.obtainTypedArray(R.array.kakao_sdk_avatar_colors)
        val value = TypedValue()
        colors.getValue(seed.mod(colors.length()), value)
        colors.recycle()
        return value
    }
}
