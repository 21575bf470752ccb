package tags

/** The companion marker of a screen class, by the screen's kind number (the shrunk build's companion instance). */
class DetailsTag(val kind: Int)
