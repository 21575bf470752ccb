package app.payment.dialog

/** The paid trip's dialog, under the name DismissHandler reads it by. */
typealias PaymentBottomSheetFragment = PayTravelDialogFragment
