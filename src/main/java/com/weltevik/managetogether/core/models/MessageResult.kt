package com.weltevik.managetogether.core.models

/** One loaded page of the messages list; it is handed on as it came, with the filters it was loaded with. */
class MessageResult
