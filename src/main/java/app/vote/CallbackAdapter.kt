/*
 * Adapts one stored target object to four callbacks: an RxJava Consumer, a keyboard content-commit
 * listener, a TabLayoutMediator tab strategy and a Play services success listener. In accept, the
 * integer type chosen at construction decides which handler class the target is cast to before the
 * value is passed on. The other three callbacks ignore type and each expects one fixed kind of
 * target, so a target that does not match its cast throws ClassCastException when that callback
 * fires.
 */
package app.vote

import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.gms.tasks.OnSuccessListener
import app.vote2.MelmeTraFragment
import app.viewmodel2.LoginViewModelHandler
import app.problem.ProblemStateHandler
import app.problem.ResponseHandler
import app.problem.ListResponseHandler
import android.content.ClipData
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.functions.Consumer

class CallbackAdapter(private val target: Any, private val type: Int) : Consumer<Any>, InputConnectionCompat.OnCommitContentListener, TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Any?> {
   override fun accept(p: Any) {
      when (type) {
         0 -> {
            ((target) as VoteEventHandler).invoke(p)
         }
         // Type codes not listed in any branch, such as 1, 2 or 6, fall through to the else branch
         // and need a ProblemStateHandler target.
         3, 4, 5, 7, 8 -> {
            (target as LoginViewModelHandler).invoke(p)
         }
         10, 14, 18, 28 -> {
            (target as (Any) -> Any?).invoke(p)
         }
         15, 16 -> {
            (target as ListResponseHandler).invoke(p)
         }
         23 -> {
            (target as (Any) -> Any?).invoke(p)
         }
         24, 25 -> {
            (target as ResponseHandler).invoke(p)
         }
         else -> {
            (target as ProblemStateHandler).invoke(p)
         }
      }
   }
   override fun onCommitContent(p1: InputContentInfoCompat, p2: Int, p3: Bundle?) : Boolean {
      // When the keyboard grants read access to the content URI, the permission is requested
      // before the view reads it, and a failed request rejects the content by returning false.
      if ((p2 and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            p1.requestPermission()
         } catch (e: Exception) {
            return false
         }
      }
      // performReceiveContent returns whatever part of the payload the view did not consume, so
      // this returns true only when the view took all of it.
      return ViewCompat.performReceiveContent((target) as View, ContentInfoCompat.Builder(ClipData(p1.description, ClipData.Item(p1.contentUri)), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(p1.linkUri).setExtras(p3).build()) == null
   }
   override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
      // target must be a MelmeTraFragment here; tab texts are read from its resources.
      val fragment: Fragment = target as MelmeTraFragment
      // Only positions 0 to 2 are configured; position 0 gets text but no icon, and any later
      // position keeps the tab's defaults.
      when (position) {
         0 -> {
            tab.text = fragment.getString(2131952862)
         }
         1 -> {
            tab.text = fragment.getString(2131952201)
            tab.setIcon(2131231640)
         }
         2 -> {
            tab.text = fragment.getString(2131952182)
            tab.setIcon(2131231558)
         }
      }
   }
   /**
    * Unlike accept, this ignores type and always expects a LoginViewModelHandler target.
    */
   override fun onSuccess(s: Any?) {
      (target as LoginViewModelHandler).invoke(s)
   }
}
