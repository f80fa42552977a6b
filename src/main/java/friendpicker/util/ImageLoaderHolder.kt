package friendpicker.util

object ImageLoaderHolder {
    var imageLoader = ImageLoader()
}
