// Stand-in for Yandex MapKit runtime (MapKit is a map renderer, not served by any registry): an error a MapKit service reports. See README, "Stand-ins".
package com.yandex.runtime;

public interface Error {
}
