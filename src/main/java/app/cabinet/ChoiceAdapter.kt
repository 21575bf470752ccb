package app.cabinet

/** The checkable rows' adapter (its holders are SettingsViewHolder): YearSelectionAdapter. */
typealias ChoiceAdapter = YearSelectionAdapter
