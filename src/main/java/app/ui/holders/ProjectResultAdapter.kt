package app.ui.holders

/** The results stage list is the stage list of the idea screen (stages, the active one selected). */
typealias ProjectResultAdapter = IdeaStageAdapter
