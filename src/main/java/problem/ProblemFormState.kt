package problem

/** The problem form screen's state: the form view model's ProblemLoadTask (loading or content mode). */
typealias ProblemFormState = app.problem.ProblemLoadTask
