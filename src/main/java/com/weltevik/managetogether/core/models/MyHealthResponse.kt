/*
 * Health reply: a status flag, plus a nullable error message and a nullable data payload.
 */
package com.weltevik.managetogether.core.models

data class MyHealthResponse(
    var status: Boolean,
    var message: MyHealthMessageError?,
    var data: MyHealthData?
)
