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
