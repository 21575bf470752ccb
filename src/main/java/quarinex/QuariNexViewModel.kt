package quarinex

/** The live-address and auth screens' view model, as the DI dispatcher names it. */
typealias QuariNexViewModel = AuthViewModel
