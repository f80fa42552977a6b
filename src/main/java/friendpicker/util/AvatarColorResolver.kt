/*
 * Picks an entry of the avatar color array by the seed mod its length, which keeps negative hashes
 * in range. For example, seed -7 with 5 entries gives index 3.
 */
package friendpicker.util

import android.content.Context
import android.util.TypedValue
import com.kakao.sdk.v2.partner.friend.R

object AvatarColorResolver {
    fun resolve(seed: Int, context: Context) = TypedValue().also { value ->
        context.resources.obtainTypedArray(R.array.kakao_sdk_avatar_colors).run {
            getValue(seed.mod(length()), value)
            recycle()
        }
    }
}
