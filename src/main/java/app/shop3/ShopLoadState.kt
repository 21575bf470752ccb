package app.shop3

/** The shop orders list's load state: EMPTY when the first load brought no order at all (EmptyBoundaryCallback). */
enum class ShopLoadState { EMPTY }
