// Stand-in for AppMetrica (analytics, not served by any registry). It sends nothing: it keeps the activation and
// the reported events in memory so that the app's calls run. See README, "Stand-ins".
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
        events.add(name);
    }
}
