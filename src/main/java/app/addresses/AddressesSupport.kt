package app.addresses

import com.weltevik.managetogether.core.models.CompanyData

// A loaded organization address under the names of the address row (WorkerDetails).
val CompanyData.latitude: Double? get() = lat
val CompanyData.longitude: Double? get() = lon
val CompanyData.title: String get() = address
val CompanyData.addressId: Int? get() = address_id
val CompanyData.primaryText: String? get() = time_beg
val CompanyData.secondaryText: String? get() = time_end
val CompanyData.chipIds: List<Int> get() = work_days

/** The api the organization's address requests go through. */
val app.repository.AppRepository.api: app.api.MobileApi get() = apiService

/** The session the requests take their api token from. */
val app.repository.AppRepository.preferences: app.repository.SessionStorage get() = prefRepository

/** The api token of the session (empty when logged out). */
fun app.repository.SessionStorage.token(): String = token

/** The device name every request sends as "D". */
fun app.repository.AppRepository.Companion.appInfo(): String = app.repository.AppRepository.deviceName()

/** The chip group of an address row: the working days picked for the address. */
val app.binding.MultiTabBinding.layoutChips: app.binding.ChipGroupBinding get() = extraField as app.binding.ChipGroupBinding
val app.binding.VariantBinding.layoutChips: app.binding.ChipGroupBinding get() = tertiary as app.binding.ChipGroupBinding
val app.binding.ChipGroupBinding.chipGroup: com.google.android.material.chip.ChipGroup get() = rootView as com.google.android.material.chip.ChipGroup
