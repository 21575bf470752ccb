/*
 * Mutable screen state: entered vehicle number, service description, loading flag.
 */
package zalrovel

import app.ui.ConfigHolder

data class ZalroVelState(
    var vehicleNumber: String,
    var serviceInfo: String,
    var isLoading: Boolean
) : ConfigHolder()
