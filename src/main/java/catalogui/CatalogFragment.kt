package catalogui

/** The shop's catalogue, whose category chips CallbackDispatcher follows: app.shop3.ShopFragment. */
typealias CatalogFragment = app.shop3.ShopFragment
