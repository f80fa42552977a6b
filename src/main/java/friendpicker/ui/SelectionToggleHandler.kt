package friendpicker.ui

/**
 * Toggle callback; routes to [FriendPicker.onCheckedChange].
 */
class SelectionToggleHandler(private val picker: FriendPicker) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Passes the new checked state through unchanged.
        picker.onCheckedChange(checked)
    }
}
