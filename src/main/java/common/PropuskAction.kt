package common

/** Bus event asking the pass screens to load the reasons list again. */
class PropuskAction
