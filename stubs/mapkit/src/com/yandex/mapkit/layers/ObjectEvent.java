// Stand-in for Yandex MapKit (a map renderer, not served by any registry): an update event of a layer's object. See README, "Stand-ins".
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
