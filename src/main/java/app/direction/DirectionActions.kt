package app.direction

/** The screen's clicks (0 rates a group, 1 sends an idea, 3 opens the crowd page, 4 closes) are ViewModelLambda's kinds. */
typealias DirectionClickAction = ViewModelLambda

/** The idea rows' like clicks (kinds 0 and 1) are DirectionActionLambda's kinds. */
typealias DirectionStageClickListener = DirectionActionLambda
