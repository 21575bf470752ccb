package app.repository

import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Wraps one private preferences file; every key used here belongs to that file.
 */
class SessionStorage(val context: Context) {

    val preferences = context.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
    val sharedPreferences get() = preferences

    val isLoggedIn: Boolean
        get() = preferences.getBoolean("userLogin", false)

    /**
     * A missing token reads as an empty string, which is also what clearSession writes.
     */
    val token: String
        get() = preferences.getString("token", "") ?: ""

    /**
     * -1 means no user, both when nothing is stored and after clearSession.
     */
    val userId: Int
        get() = preferences.getInt("userId", -1)

    val seenStories: HashSet<String>
        get() = Gson().fromJson<HashSet<String>>(preferences.getString("stories.seen", null),
            object : TypeToken<HashSet<String?>?>() {}.type) ?: HashSet()

    /** The api token the requests send (the stored token, empty when logged out). */
    fun deviceName(): String = token

    /** The same token, as the shop and card requests ask for it. */
    fun token(): String = token

    fun getDeviceId(): String {
        val default = Settings.Secure.getString(context.contentResolver, "android_id")
        // A stored device id wins; otherwise the system android_id is used.
        return preferences.getString("deviceId", default) ?: Settings.Secure.getString(
            context.contentResolver, "android_id")
    }

    fun saveSession(
        token: String,
        userId: Int,
        userName: String,
        isEsia: Boolean,
        isTrusted: Boolean,
        gender: String?,
        birthday: Long?
    ) {
        preferences.edit().apply {
            putBoolean("userLogin", true)
            putBoolean("userLoginEsia", isEsia)
            putBoolean("userLoginEsiaTrusted", isTrusted)
            putString("token", token)
            putInt("userId", userId)
            putString("userName", userName)
            // Gender and birthday are written only on the first login after a clear, so later
            // logins do not overwrite them.
            if (preferences.getString("userGender", null) == null) putString("userGender", gender)
            if (preferences.getString("userBirthday", null) == null) {
                val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                // birthday is given in seconds
                putString(
                    "userBirthday",
                    birthday?.let { sdf.format(Date(it * 1000)) }
                )
            }
        }.apply()
    }

    /** Signs out: the cabinet's name for [clearSession]. */
    fun clear() = clearSession()

    fun clearSession() {
        preferences.edit().apply {
            putBoolean("userLogin", false)
            putBoolean("userLoginEsia", false)
            putBoolean("userLoginEsiaTrusted", false)
            putString("token", "")
            putInt("userId", -1)
            putString("userName", "")
            // Removing the saved device id makes getDeviceId fall back to android_id again.
            putString("deviceId", null)
            putString("shared_preferences_digital_card_number", "")
            putString("userGender", null)
            putString("userBirthday", null)
        }.apply()
    }

    fun setPushToken(value: String) {
        preferences.edit().putString("pushToken", value).apply()
    }

    /** The digital account is linked once its card number is saved. */
    fun isDigitalAccAuthorized(): Boolean =
        !preferences.getString("shared_preferences_digital_card_number", null).isNullOrEmpty()

    fun setDigitalCardNumber(value: String) {
        preferences.edit().putString("shared_preferences_digital_card_number", value).apply()
    }

    fun setDigitalSystems(value: String?) {
        preferences.edit().putString("shared_preferences_digital_systems", value).apply()
    }

    /** The user's digital health systems, their ids comma-separated (the my-health answers). */
    var digitalSystems: String?
        @JvmName("digitalSystemsValue") get() = preferences.getString("shared_preferences_digital_systems", "")
        @JvmName("putDigitalSystems") set(value) = setDigitalSystems(value)

    /** True once a list display mode (the filter sheet's first/second option) was stored. */
    fun isModeSaved(): Boolean = preferences.contains("displayMode")

    /** The push token, as the sign-in screens write it (setPushToken). */
    @set:JvmName("assignPushToken")
    var pushToken: String
        get() = preferences.getString("pushToken", "") ?: ""
        set(value) = setPushToken(value)

    /** The digital card number, as the card screen writes it (setDigitalCardNumber). */
    @set:JvmName("assignDigitalCardNumber")
    var digitalCardNumber: String
        get() = preferences.getString("shared_preferences_digital_card_number", "") ?: ""
        set(value) = setDigitalCardNumber(value)
}
