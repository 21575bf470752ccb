package app.messages

import app.api.MobileApi

/** Sends a filled form (its fields as the JSON body), e.g. an eco action's participation request. */
fun MobileApi.sendForm(form: Map<String, Any?>, token: String, xToken: String) = saveForm(HashMap(form), token, xToken)
