/*
 * Builds a DialogEventDetailBinding from the dialog's root view by finding each required child
 * view by resource id, in a fixed order. Each lookup runs only if the one before it found its
 * view. The mutable id always holds the id of the lookup in progress. The first missing child
 * therefore stops the chain, and its resource name goes into the exception. BINDER exposes the
 * private bind as a plain function value.
 */
package app.calendar.dialog

import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogEventDetailBinding
import com.google.android.material.tabs.TabLayout

object DialogEventDetailBinder {

	/**
	 * Wraps the private bind as a (View) -> DialogEventDetailBinding so it can be passed to code
	 * that takes a binder function, while bind itself stays hidden.
	 */
	val BINDER: (View) -> DialogEventDetailBinding = { view -> DialogEventDetailBinder.bind(view) }

	/**
	 * Returns only when every lookup succeeds; any null falls out of the nested ifs to the throw
	 * at the end. The root must be a ConstraintLayout, because it is cast when the binding is
	 * built, and a different root type fails with ClassCastException instead of the missing-view
	 * message.
	 */
	private fun bind(view: View): DialogEventDetailBinding {
		// id of the view currently being looked up, reported if it is missing
		var id = 2131361902
		// btnClose is kept as a plain View with no cast, so a view of any type with this id is
		// accepted.
		val btnClose = ViewBindings.findChildViewById<View>(view, 2131361902)
		// The first null result skips every later lookup, which leaves id holding the value that
		// failed.
		if (btnClose != null) {
			// id is set before each lookup, not after it, so that if this lookup returns null the
			// message below names exactly this id.
			id = 2131361922
			// The nullable cast lets a missing view pass through as null to the next if, but a
			// view of the wrong type throws ClassCastException here instead of producing the
			// missing-view message.
			val btnExpand = ViewBindings.findChildViewById(view, 2131361922) as CheckedTextView?
			if (btnExpand != null) {
				id = 2131361936
				val btnFavorite = ViewBindings.findChildViewById(view, 2131361936) as FrameLayout?
				if (btnFavorite != null) {
					id = 2131361984
					val btnCollapse = ViewBindings.findChildViewById(view, 2131361984) as CheckedTextView?
					if (btnCollapse != null) {
						id = 2131361997
						val btnRequest = ViewBindings.findChildViewById(view, 2131361997) as Button?
						if (btnRequest != null) {
							id = 2131361998
							val btnRegistration = ViewBindings.findChildViewById(view, 2131361998) as Button?
							if (btnRegistration != null) {
								id = 2131362011
								val btnReview = ViewBindings.findChildViewById(view, 2131362011) as Button?
								if (btnReview != null) {
									id = 2131362035
									val btnSurvey = ViewBindings.findChildViewById(view, 2131362035) as CheckedTextView?
									if (btnSurvey != null) {
										id = 2131362049
										val btnMore = ViewBindings.findChildViewById(view, 2131362049) as Button?
										if (btnMore != null) {
											id = 2131362143
											val headerLayout = ViewBindings.findChildViewById(view, 2131362143) as ConstraintLayout?
											if (headerLayout != null) {
												id = 2131362157
												val headerToolbar = ViewBindings.findChildViewById(view, 2131362157) as LinearLayout?
												if (headerToolbar != null) {
													id = 2131362158
													val headerContent = ViewBindings.findChildViewById(view, 2131362158) as LinearLayout?
													if (headerContent != null) {
														id = 2131362182
														val infoLayout = ViewBindings.findChildViewById(view, 2131362182) as ConstraintLayout?
														if (infoLayout != null) {
															id = 2131362192
															val infoScrollView = ViewBindings.findChildViewById(view, 2131362192) as NestedScrollView?
															if (infoScrollView != null) {
																id = 2131362525
																val infoTextContainer = ViewBindings.findChildViewById(view, 2131362525) as LinearLayout?
																if (infoTextContainer != null) {
																	id = 2131362529
																	val infoInfoContainer = ViewBindings.findChildViewById(view, 2131362529) as LinearLayout?
																	if (infoInfoContainer != null) {
																		id = 2131362530
																		val infoFooterContainer = ViewBindings.findChildViewById(view, 2131362530) as LinearLayout?
																		if (infoFooterContainer != null) {
																			id = 2131362706
																			val viewPager = ViewBindings.findChildViewById(view, 2131362706) as ViewPager2?
																			if (viewPager != null) {
																				id = 2131362731
																				val loadingProgressBar = ViewBindings.findChildViewById(view, 2131362731) as ProgressBar?
																				if (loadingProgressBar != null) {
																					id = 2131362907
																					val tabLayout = ViewBindings.findChildViewById(view, 2131362907) as TabLayout?
																					if (tabLayout != null) {
																						id = 2131362944
																						val recyclerView = ViewBindings.findChildViewById(view, 2131362944) as RecyclerView?
																						if (recyclerView != null) {
																							id = 2131362982
																							val titleTextView = ViewBindings.findChildViewById(view, 2131362982) as TextView?
																							if (titleTextView != null) {
																								id = 2131363001
																								val addressTextView = ViewBindings.findChildViewById(view, 2131363001) as TextView?
																								if (addressTextView != null) {
																									id = 2131363007
																									val busyTextView = ViewBindings.findChildViewById(view, 2131363007) as TextView?
																									if (busyTextView != null) {
																										id = 2131363031
																										val ddateTextView = ViewBindings.findChildViewById(view, 2131363031) as TextView?
																										if (ddateTextView != null) {
																											id = 2131363117
																											val shortTextView =
																												ViewBindings.findChildViewById(view, 2131363117) as TextView?
																											if (shortTextView != null) {
																												id = 2131363159
																												val multiDayTextView =
																													ViewBindings.findChildViewById(view, 2131363159) as TextView?
																												if (multiDayTextView != null) {
																													id = 2131363283
																													val timeTextView =
																														ViewBindings.findChildViewById(view, 2131363283) as TextView?
																													if (timeTextView != null) {
																														// Reached only when all lookups returned non-null,
																														// so every argument passed to the binding is a found
																														// child view.
																														return DialogEventDetailBinding(
																															view as ConstraintLayout,
																															btnClose,
																															btnExpand,
																															btnFavorite,
																															btnCollapse,
																															btnRequest,
																															btnRegistration,
																															btnReview,
																															btnMore,
																															headerLayout,
																															headerToolbar,
																															headerContent,
																															infoLayout,
																															infoFooterContainer,
																															viewPager,
																															loadingProgressBar,
																															tabLayout,
																															recyclerView,
																															titleTextView,
																															addressTextView,
																															busyTextView,
																															ddateTextView,
																															shortTextView,
																															multiDayTextView,
																															timeTextView
																														)
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if the btnExpand lookup returned null, id still holds the value set just
		// before that lookup, and getResourceName turns it into a readable resource name for the
		// message.
		val missingId = view.getResources().getResourceName(id)
		// The error is raised as a NullPointerException that carries the missing view's name, so
		// callers get this exception instead of a partially built binding.
		throw NullPointerException("Missing required view with ID: " + missingId)
	}
}
