// Stand-in for Yandex MapKit runtime (MapKit is a map renderer, not served by any registry): the network could not be reached. See README, "Stand-ins".
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public interface NetworkError extends Error {
}
