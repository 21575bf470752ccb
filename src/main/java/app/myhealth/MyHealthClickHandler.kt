package app.myhealth

import com.weltevik.managetogether.core.models.LinkMyHealth

/** Click target of the my-health results: fragment opens the link of the tapped result. */
class MyHealthClickHandler {
    var fragment: ((LinkMyHealth?) -> Unit)? = null
}
