/*
 * Builds each animation frame from public alpha, pivot, rotation and translation fields, turning
 * them into the Transformation's matrix and alpha. Subclasses call applyMatrix from their own
 * frame logic. applyTransformation first moves alpha between fromValue and toValue when both are
 * set, and initialize stores the size that the scale correction divides by.
 */
package app.animation2

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation
import mathutil.FloatMath

internal abstract class TransformAnimation : Animation() {
    private var parentWidth = 0
    private var parentHeight = 0
    protected val camera = Camera()
    var alpha = 1F
    var pivotX = 0F
    var pivotY = 0F
    var rotationX = 0F
    var rotationY = 0F
    var translationX = 0F
    var translationY = 0F
    protected var cameraDepth = -8F
    /**
     * A negative fromValue or toValue means no fade; alpha is interpolated only when both are zero
     * or more.
     */
    protected var fromValue = -1F
    protected var toValue = -1F
    val scaleX = 1F
    val scaleY = 1F

    protected fun applyMatrix(transformation: Transformation) {
        val m = transformation.matrix
        val parentWidth = parentWidth.toFloat()
        val parentHeight = parentHeight.toFloat()
        val pivotX = pivotX
        val pivotY = pivotY
        val rotationX = rotationX
        val rotationY = rotationY
        // Camera rotates about the origin, so the matrix is shifted by minus the pivot before the
        // rotation and back after it; with pivot (50, 50) the view turns about that point.
        if (rotationX != 0f || rotationY != 0f) {
            with(camera) {
                // save and restore stop these rotations from piling up on the shared camera from
                // frame to frame.
                save()
                setLocation(0f, 0f, cameraDepth)
                rotateX(rotationX)
                rotateY(rotationY)
                rotateZ(-0f)
                getMatrix(m)
                restore()
                m.preTranslate(-pivotX, -pivotY)
                m.postTranslate(pivotX, pivotY)
            }
        }
        val scaleX = scaleX
        val scaleY = scaleY
        if (scaleX != 1f || scaleY != 1f) {
            // For width 200, scaleX 1.5 and pivotX 100, the shift is (300 - 200) * -0.5 = -50.
            m.postScale(scaleX, scaleY)
            // Keep the pivot point in place after scaling
            m.postTranslate(
                (parentWidth * scaleX - parentWidth) * -(pivotX / parentWidth),
                (parentHeight * scaleY - parentHeight) * -(pivotY / parentHeight)
            )
        }
        m.postTranslate(translationX, translationY)
        transformation.alpha = alpha
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        val fromValue = fromValue
        if (fromValue >= 0 && toValue >= 0) {
            alpha = FloatMath.interpolate(toValue, fromValue, interpolatedTime, fromValue)
        }
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        this.parentWidth = width
        this.parentHeight = height
    }
}
