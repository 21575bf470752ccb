package app.shop2

/**
 * The name TaskDispatcher's subscribe hooks of the shop order request (kinds 20-26) cast their
 * target to: ShopOrderConsumer is one.
 */
interface ShopLambda : (Any?) -> Unit
