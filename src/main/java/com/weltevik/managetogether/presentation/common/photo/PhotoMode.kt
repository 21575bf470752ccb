package com.weltevik.managetogether.presentation.common.photo

/**
 * The camera screen's four controls in binding order: ONE takes the picture, TWO closes the
 * screen, THREE focuses at the centre, FOUR switches between the back and front camera.
 */
enum class PhotoMode { ONE, TWO, THREE, FOUR }
