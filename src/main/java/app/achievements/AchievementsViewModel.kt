package app.achievements

/** The cabinet's view model under the name the settings screen's kind asks for (achievements.AchievementsViewModel). */
typealias AchievementsViewModel = achievements.AchievementsViewModel
