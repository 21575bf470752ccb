package app.adapters

/** The pager of two fixed pages or of one page a filter; the moderation screen takes its type 1 (addresses, workers). */
typealias PagerAdapter = app.points.PointsPagerAdapter
