package payment

/** The paid trip's dialog (app.payment.dialog.PayTravelDialogFragment). */
typealias PaymentResultDialog = app.payment.dialog.PayTravelDialogFragment
