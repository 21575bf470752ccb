package problemmap

/** The problems' (messages') map screen of ViewModelProviderLambda's last branch: MessagesMapFragment. */
typealias ProblemMapFragment = app.koin.modules.MessagesMapFragment
