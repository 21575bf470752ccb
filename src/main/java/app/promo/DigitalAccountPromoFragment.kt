package app.promo

/** A screen offering the digital account; its button opens the account in IntroContainerActivity. */
typealias DigitalAccountPromoFragment = androidx.fragment.app.Fragment
