package bitmaps

import android.graphics.Bitmap

/** A pool that bitmaps are handed back to and taken from (the shape of Glide's BitmapPool that AppHelper fills). */
interface BitmapStore {
    fun put(pic: Bitmap)
    fun get(big: Int, big2: Int, config: Bitmap.Config): Bitmap
    fun getDirty(big: Int, big2: Int, config: Bitmap.Config): Bitmap
    fun clearMemory()
    fun trimMemory(len: Int)
}
