package app.problemform

/** The form's photo-date click (kind 10) is ProblemFormAction's; the form's observer names it MapSearchAction. */
typealias MapSearchAction = ProblemFormAction
